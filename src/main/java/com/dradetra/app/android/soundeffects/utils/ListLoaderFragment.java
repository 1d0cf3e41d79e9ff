/*
 * Base fragment that loads list data on a background thread and then shows it. LoadTask hides the
 * after_loading view and clears the adapter, lets the subclass fill mList in doInBackgroundLoader,
 * then installs mList and shows that view again. A load starts when the view is created, on resume
 * if isRefreshToResume returns true, and on each doRefreshLoadTask call.
 */
package com.dradetra.app.android.soundeffects.utils;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dradetra.app.android.soundeffects.R;

public abstract class ListLoaderFragment extends ListFragment {

	protected BaseAdapter mList = null;
	protected LinearLayout mTextView;
	protected LinearLayout mainView;

	public View onCreateViewPreInit(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		mainView = (LinearLayout) inflater.inflate(R.layout.fragment_list,
				container, false);
		mTextView = (LinearLayout) mainView.findViewById(R.id.after_loading);
		return mainView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container, no view is built and no load starts.
		if (container == null) {
			return null;
		}
		mainView = (LinearLayout) onCreateViewPreInit(inflater, container,
				savedInstanceState);

		onCreateViewInit();
		new LoadTask().execute((Void) null);
		return mainView;
	}

	public abstract boolean isRefreshToResume();

	@Override
	public void onResume() {
		super.onResume();
		onResumeInit();
		if (isRefreshToResume()) {
			new LoadTask().execute((Void) null);
		}

	}

	protected class LoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			onPreExecuteLoader();
			mTextView.setVisibility(View.GONE);
			// Clearing the adapter removes the old rows while the load runs.
			mList = null;
			setListAdapter(mList);

		}

		@Override
		protected Void doInBackground(Void... params) {
			// This runs off the UI thread, so subclasses should build data here and change views
			// only in onPostExecuteLoader.
			doInBackgroundLoader();
			return null;
		}

		@Override
		protected void onPostExecute(final Void nothing) {
			onPostExecuteLoader();
			setListAdapter(mList);
			mTextView.setVisibility(View.VISIBLE);
		}
	}

	public abstract void onCreateViewInit();

	public abstract void onResumeInit();

	public void onPreExecuteLoader() {

	}

	public void doRefreshLoadTask() {
		new LoadTask().execute((Void) null);

	}

	public abstract void doInBackgroundLoader();

	public abstract void onPostExecuteLoader();
}
