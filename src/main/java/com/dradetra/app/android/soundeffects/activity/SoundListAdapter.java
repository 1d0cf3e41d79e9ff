/*
 * Adapter for the sound list: each row shows a sound's translated name and a checkbox that is
 * checked when any of the nine keyboard slots holds that sound's id. A click on a row's right-hand
 * area opens the slot-assignment dialog through the owning SoundsFragment.
 */
package com.dradetra.app.android.soundeffects.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetra.app.android.soundeffects.R;
import com.dradetra.app.android.soundeffects.SoundEffects;
import com.dradetra.app.android.soundeffects.sounds.Sound;

import java.util.List;

public class SoundListAdapter extends BaseAdapter implements
		View.OnClickListener {

	/**
	 * onClick casts this to SoundsFragment, so the adapter has to be built with one.
	 */
	private Fragment mFragment;
	private List<Sound> mSounds;

	public SoundListAdapter(Fragment fragment, List<Sound> sounds) {
		mSounds = sounds;
		mFragment = fragment;
	}

	@Override
	public int getCount() {
		return mSounds.size();
	}

	@Override
	public Object getItem(int position) {
		return mSounds.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, since rows come straight from mSounds by index.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// TODO CACHE THE CONTROLS ?
		LayoutInflater inflater = mFragment.getActivity().getLayoutInflater();
		// A new row is inflated on every call; convertView is not reused.
		View row = inflater.inflate(R.layout.item_sound, parent, false);

		Sound sound = mSounds.get(position);

		TextView title = (TextView) row.findViewById(R.id.title);
		title.setText(sound.getTranslated());

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(SoundEffects.getContext());
		CheckBox selected = (CheckBox) row.findViewById(R.id.selected);

		selected.setChecked(false);
		// Scans slots 0 to 8; the box stays checked once any slot matches, e.g. when
		// "attr_button_4" equals the sound's id.
		for (int i = 0; i < 9; i++) {
			if (preferences.getInt("attr_button_" + i, -1) == sound.getId()) {
				selected.setChecked(true);
			}
		}

		LinearLayout selectedButton = (LinearLayout) row
				.findViewById(R.id.right_item);
		// The tag carries the row's Sound to onClick, which only needs its id for the dialog.
		selectedButton.setTag(sound);
		selectedButton.setOnClickListener(this);

		return row;
	}

	@Override
	public void onClick(View v) {
		Sound sound = (Sound) v.getTag();
		((SoundsFragment) mFragment).openDialog(sound.getId());
	}
}
