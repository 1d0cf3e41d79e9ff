/*
 * Dialog that assigns one sound, given by id, to keyboard slots through nine checkboxes bound to
 * the preference keys "attr_button_0" to "attr_button_8". On creation it checks every box whose
 * slot already holds this id and keeps a snapshot of those states. OK writes back only the slots
 * whose state changed, then finds the SoundsFragment through the tag MainActivity stores and
 * reloads its list. Cancel leaves the preferences untouched.
 */
package com.dradetra.app.android.soundeffects.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.dradetra.app.android.soundeffects.R;

import java.util.ArrayList;
import java.util.List;

public class SoundDialogFragment extends SherlockDialogFragment {

	/**
	 * The id is the sound id; it travels in the arguments bundle, which the framework keeps when
	 * it recreates the fragment.
	 */
	public static SoundDialogFragment newInstance(int id) {
		SoundDialogFragment frag = new SoundDialogFragment();
		Bundle args = new Bundle();
		args.putInt("id", id);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final int id = getArguments().getInt("id");

		// Box i maps to key "attr_button_" + i, the same slot numbering KeyboardFragment uses for
		// its buttons.
		final int[] listIdCheckBox = { R.id.attr_button_1, R.id.attr_button_2,
				R.id.attr_button_3, R.id.attr_button_4, R.id.attr_button_5,
				R.id.attr_button_6, R.id.attr_button_7, R.id.attr_button_8,
				R.id.attr_button_9 };

		ContextThemeWrapper context = new ContextThemeWrapper(getActivity(),
				android.R.style.Theme_Holo);
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.dialog_sound,
				(ViewGroup) getActivity().findViewById(R.id.root));

		// Snapshot of each box's initial state, parallel to listCheckBox, so OK can write only the
		// slots the user changed.
		final List<Boolean> listOldValue = new ArrayList<Boolean>();
		final List<CheckBox> listCheckBox = new ArrayList<CheckBox>();

		for (int idView : listIdCheckBox) {
			listCheckBox.add((CheckBox) layout.findViewById(idView));
		}

		int nb = 0;

		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());

		// return -1 if the key is not defined in preferences
		for (CheckBox checkBox : listCheckBox) {
			// nb advances once per box, keeping the key in step with the box's position.
			int v = preferences.getInt("attr_button_" + nb++, -1);

			if (id == v) {
				listOldValue.add(true);
				checkBox.setChecked(true);
			} else {
				listOldValue.add(false);
			}

			// Clears every box and then gives the clicked box its new state.
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					for (CheckBox checkBox : listCheckBox) {
						checkBox.setChecked(false);
					}
					buttonView.setChecked(isChecked);
				}
			});
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(layout);

		return builder.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						int i = 0;
						for (CheckBox checkBox : listCheckBox) {
							// Example for sound 42 moved from box 2 to box 5: index 2 goes from
							// true to false and gets -1, index 5 goes from false to true and gets
							// 42, and the other slots are not written.
							if (checkBox.isChecked() != listOldValue.get(i)) {
								int val = -1;
								if (checkBox.isChecked())
									val = id;

								SharedPreferences.Editor editor = preferences
										.edit();
								editor.putInt("attr_button_" + i, val);
								editor.commit();
							}

							i++;
						}

						// Refresh to see the modification
						MainActivity activity = (MainActivity) getActivity();
						// The tag is stored by SoundsFragment.onCreateViewSpinner; the hosting
						// activity has to be a MainActivity for this cast to hold.
						String tag = activity.getFragmentSounds();
						FragmentManager fm = getActivity()
								.getSupportFragmentManager();
						SoundsFragment fragment = (SoundsFragment) fm
								.findFragmentByTag(tag);
						fragment.doRefreshLoadTask();
					}
				})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								return;
							}
						}).create();
	}

}
