/*
 * Pager adapter over a title-to-fragment map, taking titles from its keys and fragments from its
 * values in iteration order; positions wrap modulo its size, and POSITION_NONE rebuilds all pages
 * on each data change.
 */
package com.dradetra.app.android.soundeffects.common.utils;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class ViewPagerAdapter extends FragmentPagerAdapter {

	private Map<String, Fragment> mListFragment;

	private int mId;

	private FragmentManager mFragmentManager;

	public void setMap(Map<String, Fragment> list) {
		mListFragment = list;

	}

	public ViewPagerAdapter(FragmentManager fragments) {
		this(fragments, null, 0);
	}

	public void addFragment(Fragment fragment, String title) {
		// With a LinkedHashMap, a repeated title replaces the fragment but keeps its first
		// position.
		mListFragment.put(title, fragment);
	}

	public ViewPagerAdapter(FragmentManager fragments,
			Context context, int id) {
		super(fragments);

		mFragmentManager = fragments;
		mId = id;
		mListFragment = new LinkedHashMap<String, Fragment>();
	}

	public ViewPagerAdapter(FragmentManager fragments,
			Context context, int id, Map<String, Fragment> list) {
		super(fragments);
		mFragmentManager = fragments;
		mId = id;
		mListFragment = list;

	}

	@Override
	public String getPageTitle(int position) {
		int size = mListFragment.size();
		// Position 4 of 3 pages gives index 1; an empty map divides by zero and throws.
		String title = mListFragment.keySet().toArray(new String[0])[position
				% size];

		return title;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment f = mListFragment.values().toArray(new Fragment[0])[position
				% mListFragment.size()];

		return f;
	}

	@Override
	public int getCount() {
		return mListFragment.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public void setId(int i) {
		mId = i;
	}

	@Override
	public long getItemId(int position) {
		// FragmentPagerAdapter tags fragments by this id, so setId makes it create fresh fragments
		// instead of reusing the old ones.
		return mId + position;
	}

}
