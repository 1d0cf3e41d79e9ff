/*
 * Measures itself as a square split into three-by-three cells; onMeasure fixes each child to a
 * cell minus margins and onLayout places children row by row. Rows are not capped, so a tenth
 * child lands below the square.
 */
package com.dradetra.app.android.soundeffects.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in a square grid of three columns, each in a square cell
 */
public class SquareGridLayout extends ViewGroup {

	private static final int COLUMNS = 3;

	public SquareGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int getCellSize() {
		// Reads the measured size, so it is valid only after setMeasuredDimension; 1000 px gives
		// 333, leaving 1 px unused.
		return Math.min(getMeasuredWidth(), getMeasuredHeight()) / COLUMNS;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// An unspecified height, as in a scroll view, sets no limit, so the width alone sets the
		// side.
		int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
		setMeasuredDimension(size, size);

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
			child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, getCellSize() - params.leftMargin - params.rightMargin), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(0, getCellSize() - params.topMargin - params.bottomMargin), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cell = getCellSize();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
			// With 360 px cells, child 4 sits in column 1, row 1, at 360 plus its margins.
			int left = (i % COLUMNS) * cell + params.leftMargin;
			int top = (i / COLUMNS) * cell + params.topMargin;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		// addView replaces params failing this check through generateLayoutParams, so the casts in
		// measure and layout hold.
		return params instanceof MarginLayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
		return new MarginLayoutParams(params);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}
}
