/*
 * Shows a nine-button sound keyboard whose buttons are filled from the shared preferences keys
 * "attr_button_0" to "attr_button_8", each holding a sound id or -1 for an empty slot.
 * onCreateView inflates the layout, collects the buttons and registers the fragment as their click
 * listener. onResume re-reads every slot so changes made elsewhere appear when the fragment
 * returns. The Sound attached to each button is then played on click.
 */
package com.dradetra.app.android.soundeffects.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dradetra.app.android.soundeffects.R;
import com.dradetra.app.android.soundeffects.SoundEffects;
import com.dradetra.app.android.soundeffects.sounds.DBSoundsHelper;
import com.dradetra.app.android.soundeffects.sounds.PlaySound;
import com.dradetra.app.android.soundeffects.sounds.Sound;

import java.util.ArrayList;
import java.util.List;

public final class KeyboardFragment extends Fragment implements
		View.OnClickListener {

	/**
	 * Slot order: the button at index i is bound to the preference key "attr_button_" + i, so
	 * index 0 uses "attr_button_0".
	 */
	private final int[] listIdButton = { R.id.buttonSample1,
			R.id.buttonSample2, R.id.buttonSample3, R.id.buttonSample4,
			R.id.buttonSample5, R.id.buttonSample6, R.id.buttonSample7,
			R.id.buttonSample8, R.id.buttonSample9 };
	private List<Button> listButton;

	protected View mainView;
	protected Button mButtonSample1;
	private SharedPreferences mPreferences;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.fragment_keyboard2, container,
				false);

		// Kept parallel to listIdButton, so onResume's index nb addresses the same button and the
		// same preference key.
		listButton = new ArrayList<Button>();
		for (int id : listIdButton) {
			Button button = (Button) mainView.findViewById(id);
			button.setOnClickListener(this);
			listButton.add(button);
		}

		// Read in onResume, so onCreateView must have run first or this field is still null.
		mPreferences = PreferenceManager
				.getDefaultSharedPreferences(SoundEffects.getContext());

		return mainView;
	}

	@Override
	public void onResume() {
		super.onResume();

		int nb = 0;
		for (nb = 0; nb < listIdButton.length; nb++) {
			// return -1 if the key is not defined in preferences
			final int id = mPreferences.getInt("attr_button_" + nb, -1);
			Log.d("KeyboardFragment", "ID = " + id);
			Button button = listButton.get(nb);
			// For example, if "attr_button_3" holds 17, the fourth button shows sound 17's
			// translated name with the styled background.
			if (id != -1) {
				Sound sound = DBSoundsHelper.getInstance().selectSoundById(id);

				button.setText(sound.getTranslated());
				button.setBackgroundResource(R.drawable.button_styled);
				// The tag carries the Sound to onClick; clearing it on an empty slot makes a click
				// on that button do nothing.
				button.setTag(sound);
			} else {
				button.setText("");
				button.setBackgroundResource(R.drawable.button);
				button.setTag(null);
			}
		}

	}

	@Override
	public void onClick(View v) {
		Sound sound = (Sound) v.getTag();
		if (sound != null) {
			PlaySound.playSoundFile(sound);
		}
	}

}
