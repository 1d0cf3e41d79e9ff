// Stand-in for ViewPagerIndicator's CirclePageIndicator (served only as an apklib, which this build can't load):
// one dot a page of the ViewPager, the current one filled, and the pager's page changes handed on to a listener.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager view) {
        mViewPager = view;
        // The library throws IllegalStateException for a pager without an adapter; this stub
        // accepts it and draws no dots without one.
        mViewPager.addOnPageChangeListener(this);
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        float radius = getHeight() / 4f;
        float left = (getWidth() - (count * 2 - 1) * 2 * radius) / 2 + radius;
        for (int i = 0; i < count; i++) {
            mPaint.setStyle(i == mViewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(left + i * 4 * radius, getHeight() / 2f, radius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
