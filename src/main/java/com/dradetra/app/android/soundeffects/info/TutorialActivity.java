/*
 * Runs a paged tutorial: onCreate builds one TutorialFragment per entry of the tutorial_title
 * array, pairing it with the same index of tutorial_detail and tutorial_image, and hands them to a
 * ViewPager through ViewPagerAdapter. A CirclePageIndicator follows the pager, and its listener
 * switches the button label between next and exit. The button moves forward one page or leaves on
 * the last one. Leaving by that button or by the back key goes through goBack, which finishes with
 * a slide-bottom animation.
 */
package com.dradetra.app.android.soundeffects.info;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.dradetra.app.android.soundeffects.R;
import com.dradetra.app.android.soundeffects.common.utils.ViewPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.LinkedHashMap;
import java.util.Map;

public class TutorialActivity extends FragmentActivity {

    private ViewPager mPager;
    private CirclePageIndicator mIndicator;
    /**
     * Keys are "tutorial0", "tutorial1" and so on; the LinkedHashMap iterates in insertion order,
     * which is the order of the arrays.
     */
    private Map<String, Fragment> mMap;
    private ViewPagerAdapter mAdapter;
    /**
     * Number of pages, set after the map is filled; the last page index is mCount - 1.
     */
    private int mCount;
    private Button mButtonNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        mButtonNext = (Button) findViewById(R.id.next);
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("TutorialActivity", "Current=" + mPager.getCurrentItem());
                Log.d("TutorialActivity", "Count=" + mCount);
                // With three titles mCount is 3, so a tap on page 2 calls goBack and a tap on page
                // 0 or 1 moves forward one page.
                if (mPager.getCurrentItem() == mCount - 1)
                    goBack();
                else
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);

            }
        });

        mMap = new LinkedHashMap<String, Fragment>();

        Resources ressource = getResources();

        String[] _titles = ressource.getStringArray(R.array.tutorial_title);
        String[] _details = ressource.getStringArray(R.array.tutorial_detail);
        TypedArray _images = getResources().obtainTypedArray(R.array.tutorial_image);

        // The loop bound comes from the title array, so the detail and image arrays need at least
        // as many entries; an image entry that is not a resource yields -1.
        for (int i = 0; i < _titles.length; i++) {
            mMap.put("tutorial" + i, TutorialFragment.newInstance(_titles[i], _details[i], _images.getResourceId(i, -1)));
        }
        // The TypedArray is recycled once the resource ids have been copied out as plain ints.
        _images.recycle();

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this, 0, mMap);

        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);
        mCount = mMap.size();

        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // The indicator is bound to the pager before its listener is set, so the listener sees the
        // pager's page changes.
        mIndicator.setViewPager(mPager);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("TutorialActivity", "onPageScrollStateChanged=" + state);
                // The label is chosen from the pager's current item whenever the scroll state
                // changes, so reaching the last page shows exit and moving back shows next.
                if (mPager.getCurrentItem() == mCount - 1) {
                    mButtonNext.setText(R.string.exit);
                } else
                    mButtonNext.setText(R.string.next);
            }
        });

    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The transition is overridden right after finish so the closing uses the slide-bottom
     * animations.
     */
    private void goBack() {
        finish();
        this.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean _result = false;
        // Back is handled on key up and returns true, so the default handling does not run as well
        // and goBack's animation plays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            _result = true;
        } else {
            _result = super.onKeyUp(keyCode, event);
        }
        return _result;
    }

}
