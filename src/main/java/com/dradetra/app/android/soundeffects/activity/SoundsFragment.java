/*
 * Lists the sounds of the category picked in a spinner, using the loader hooks of
 * ListLoaderFragment. A spinner selection calls doRefreshLoadTask: onPreExecuteLoader empties the
 * after_loading container, doInBackgroundLoader fetches the selected category's sounds, and
 * onPostExecuteLoader either wraps them in a SoundListAdapter or, when ManagerSounds returns null,
 * shows a rate panel (step 1) or a social share panel (step 2). A click on a panel button marks
 * that step passed and sets isUnlockCategory, so the next onResumeInit rebuilds the spinner from
 * the category list. Tapping a row plays its sound.
 */
package com.dradetra.app.android.soundeffects.activity;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.dradetra.app.android.soundeffects.R;
import com.dradetra.app.android.soundeffects.sounds.Category;
import com.dradetra.app.android.soundeffects.sounds.ManagerSocial;
import com.dradetra.app.android.soundeffects.sounds.ManagerSounds;
import com.dradetra.app.android.soundeffects.sounds.PlaySound;
import com.dradetra.app.android.soundeffects.sounds.Sound;
import com.dradetra.app.android.soundeffects.utils.ListLoaderFragment;

import java.util.ArrayList;
import java.util.List;

public final class SoundsFragment extends ListLoaderFragment {

	private List<Category> mCategory;
	private Spinner mSpinner;
	private List<Sound> mSounds;
	/**
	 * Set by the unlock buttons and cleared at the end of onCreateViewSpinner; only while true
	 * does onResumeInit rebuild the spinner.
	 */
	private boolean isUnlockCategory;

	/**
	 * Called from SoundListAdapter with the tapped sound's id.
	 */
	public void openDialog(int id) {
		// Create the fragment and show it as a dialog.
		DialogFragment newFragment = SoundDialogFragment.newInstance(id);
		newFragment.show(getFragmentManager(), "dialog");
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// TODO enable multi selected sound.
		// 1) select the sound
		// 2) push the key like a keyboard
		Log.d("SoundsFragment", "Click item1 ..........");
		// The position matches mSounds because the adapter wraps this same list in the same order.
		PlaySound.playSoundFile(((List<Sound>) mSounds).get(position));

	}

	@Override
	public void onPreExecuteLoader() {
		// Removing earlier unlock panels here keeps one load's panel from piling on another's.
		LinearLayout mylayout = (LinearLayout) mainView
				.findViewById(R.id.after_loading);
		mylayout.removeAllViewsInLayout();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void doInBackgroundLoader() {
		// The category is looked up by spinner position, so mCategory has to be in the same order
		// as the spinner's labels, as onCreateViewSpinner builds them.
		Category category = mCategory.get(mSpinner.getSelectedItemPosition());
		mSounds = ManagerSounds.getInstance().selectCategorySounds(category);
	}

	@Override
	public void onPostExecuteLoader() {
		// A null result is how a locked category is reported; a non-null list, even an empty one,
		// gets an adapter.
		if (mSounds != null) {
			mList = new SoundListAdapter(this, mSounds);
		} else {
			LayoutInflater servInflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Step 1 is checked first, so the social panel appears only once step 1 no longer
			// reports locked.
			if (ManagerSounds.getInstance().isLockCategoryStep1()) {
				// Inflate the view from a predefined XML layout
				ScrollView v = (ScrollView) servInflater.inflate(
						R.layout.fragment_rate, null);

				// * * * Add a view to your View Hierarchy * * *
				LinearLayout mylayout = (LinearLayout) mainView
						.findViewById(R.id.after_loading);
				mylayout.addView(v);
				Button button = (Button) mainView.findViewById(R.id.buttonRate);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ManagerSocial.serviceStore(getActivity());
						ManagerSounds.getInstance().setLockCategoryStep1Passed();

						// Picked up in onResumeInit, after the user returns from the store.
						isUnlockCategory = true;
					}
				});

			} else if (ManagerSounds.getInstance().isLockCategoryStep2()) {
				// Inflate the view from a predefined XML layout
				ScrollView v = (ScrollView) servInflater.inflate(
						R.layout.fragment_social, null);
				LinearLayout mylayout = (LinearLayout) mainView
						.findViewById(R.id.after_loading);
				mylayout.addView(v);
				Button button;

				button = (Button) mainView.findViewById(R.id.buttonFacebook);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ManagerSocial.serviceFacebook(getActivity());
						// Each of the four social buttons passes step 2 in the same way, whichever
						// service is used.
						ManagerSounds.getInstance().setLockCategoryStep2Passed();
						isUnlockCategory = true;
					}
				});

				button = (Button) mainView.findViewById(R.id.buttonTwitter);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ManagerSocial.serviceTwitter(getActivity());
						ManagerSounds.getInstance().setLockCategoryStep2Passed();
						isUnlockCategory = true;
					}
				});

				button = (Button) mainView.findViewById(R.id.buttonGoogle);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ManagerSocial.serviceGoogle(getActivity());
						ManagerSounds.getInstance().setLockCategoryStep2Passed();
						isUnlockCategory = true;
					}
				});

				button = (Button) mainView.findViewById(R.id.buttonMail);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ManagerSocial.serviceSendMail(getActivity(), "Unlock Sounds");
						ManagerSounds.getInstance().setLockCategoryStep2Passed();
						isUnlockCategory = true;
					}
				});

			}
		}
	}

	@Override
	public boolean isRefreshToResume() {
		return true;
	}

	@Override
	public void onResumeInit() {
		// The spinner is rebuilt only after an unlock step, so a plain resume keeps the current
		// category.
		if (isUnlockCategory == true) {
			onCreateViewSpinner();
		}
	}

	@Override
	public void onCreateViewInit() {
		onCreateViewSpinner();
	}

	/**
	 * Called from onCreateViewInit and, after an unlock, from onResumeInit; mainView has to be
	 * inflated first.
	 */
	public void onCreateViewSpinner() {
		// Get all categorys
		mCategory = ManagerSounds.getInstance().selectAllCategory();
		// Initialize the spinner
		mSpinner = (Spinner) mainView.findViewById(R.id.spinner);
		// Creating adapter for mSpinner
		List<String> list = new ArrayList<String>();
		for (Category category : mCategory) {
			list.add(category.getTranslated());
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

		mSpinner.setAdapter(dataAdapter);
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Reload the sounds of the selected category
				doRefreshLoadTask();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// INITIALIZE TO THE FIRST SOUND (Update the ListView)
		mSpinner.setSelection(0);
		// Stored in MainActivity so SoundDialogFragment can find this fragment by tag and refresh
		// it after saving.
		String tag = getTag();
		((MainActivity) getActivity()).setFragmentSounds(tag);
		isUnlockCategory = false;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

}
