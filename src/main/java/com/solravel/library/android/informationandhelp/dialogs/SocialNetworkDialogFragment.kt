/*
 * Builds a dialog with eight social-network buttons, where each click opens a configured address
 * through `launcherHelper` with a fixed app package and then emits a matching event string.
 * `onCreateDialog` inflates the layout in a themed context, paints every icon white, wires the
 * click listeners and wraps the view in an `AlertDialog` with a cancel button. Clicks reach
 * callers only through `events`, so a caller must subscribe before the user taps to receive
 * anything.
 */
package com.solravel.library.android.informationandhelp.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.DialogFragment

import com.solravel.library.android.informationandhelp.R
import com.solravel.library.android.informationandhelp.common.helpers.launcherHelper
import com.solravel.library.android.informationandhelp.common.managers.InformationManager
import com.solravel.library.android.informationandhelp.common.utils.createIconColor

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class SocialNetworkDialogFragment : DialogFragment() {

	companion object {

		/**
		 * Attaches an empty `Bundle` as arguments, so `arguments` is non-null even though nothing
		 * reads it here.
		 */
		fun newInstance(): SocialNetworkDialogFragment {
			val fragment = SocialNetworkDialogFragment()
			val args = Bundle()
			fragment.arguments = args
			return fragment
		}

		/**
		 * Event strings pushed on `events`, one per button, so subscribers can tell which network
		 * was opened.
		 */
		const val YOUTUBE_CHANNEL_EVENT = "youtube_channel_event"
		const val SNAPCHAT_FEED_EVENT = "snapchat_feed_event"
		const val TWITCH_FEED_EVENT = "twitch_feed_event"
		const val TWITTER_FEED_EVENT = "twitter_feed_event"
		const val INSTAGRAM_PAGE_EVENT = "instagram_page_event"
		const val PINTEREST_PAGE_EVENT = "pinterest_page_event"
		const val VK_PAGE_EVENT = "vk_page_event"
		const val FACEBOOK_PAGE_EVENT = "facebook_page_event"
	}

	/**
	 * Cleared in `onDestroy`, which disposes whatever it holds while leaving the container
	 * reusable.
	 */
	private val _compositeDisposable = CompositeDisposable()
	/**
	 * A `PublishSubject` replays nothing, so a subscriber sees only clicks made after it
	 * subscribed.
	 */
	private var _subject = PublishSubject.create<String>()

	/**
	 * Typed as `Observable` so callers are handed only the subscribing side of the subject.
	 */
	val events: Observable<String>
		get() = _subject

	/**
	 * Called from the click listeners, so events arrive on the thread that handles the clicks.
	 */
	private fun send(event: String) {
		_subject.onNext(event)
	}

	@SuppressLint("RestrictedApi")
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Wrapping the context with the fragment's `theme` makes the inflated buttons use the
		// dialog's styling.
		val themeContext = ContextThemeWrapper(context, theme)
		val inflater = themeContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// The parent is null because the view is passed to the `AlertDialog` through `setView`.
		val rootView = inflater.inflate(R.layout.dialog_social_network, null)
		val facebookView = rootView.findViewById<AppCompatImageButton>(R.id.facebook)
		facebookView.setImageDrawable(createIconColor("cmd_facebook", Color.WHITE, 28))
		facebookView.setOnClickListener {
			// `activity!!` throws if the fragment is detached, and the event is sent only after
			// `launcherHelper` returns without throwing.
			launcherHelper(activity!!, "com.facebook.katana", InformationManager.getInstance(activity!!).myFacebook)
			send(FACEBOOK_PAGE_EVENT)
		}

		val twitterView = rootView.findViewById<AppCompatImageButton>(R.id.twitter)
		twitterView.setImageDrawable(createIconColor("cmd_twitter", Color.WHITE, 28))
		twitterView.setOnClickListener {
			launcherHelper(activity!!, "com.twitter.android", InformationManager.getInstance(activity!!).myTwitter)
			send(TWITTER_FEED_EVENT)
		}

		val instagramView = rootView.findViewById<AppCompatImageButton>(R.id.instagram)
		instagramView.setImageDrawable(createIconColor("cmd_instagram", Color.WHITE, 28))
		instagramView.setOnClickListener {
			launcherHelper(activity!!, "com.instagram.android", InformationManager.getInstance(activity!!).myInstagram)
			send(INSTAGRAM_PAGE_EVENT)
		}

		val pinterestView = rootView.findViewById<AppCompatImageButton>(R.id.pinterest)
		pinterestView.setImageDrawable(createIconColor("cmd_pinterest", Color.WHITE, 28))
		pinterestView.setOnClickListener {
			launcherHelper(activity!!, "com.pinterest", InformationManager.getInstance(activity!!).myPinterest)
			send(PINTEREST_PAGE_EVENT)
		}

		val youtubeView = rootView.findViewById<AppCompatImageButton>(R.id.youtube)
		// The YouTube, Snapchat, Twitch and VK icons use the `faw_` prefix, whereas the first four
		// use `cmd_`.
		youtubeView.setImageDrawable(createIconColor("faw_youtube", Color.WHITE, 28))
		youtubeView.setOnClickListener {
			launcherHelper(activity!!, "com.google.android.youtube",
					InformationManager.getInstance(activity!!).myYoutube)
			send(YOUTUBE_CHANNEL_EVENT)
		}

		val snapchatView = rootView.findViewById<AppCompatImageButton>(R.id.snapchat)
		snapchatView.setImageDrawable(createIconColor("faw_snapchat_square", Color.WHITE, 28))
		snapchatView.setOnClickListener {
			launcherHelper(activity!!, "com.snapchat.android", InformationManager.getInstance(activity!!).mySnapchat)
			send(SNAPCHAT_FEED_EVENT)
		}

		val twitchView = rootView.findViewById<AppCompatImageButton>(R.id.twitch)
		twitchView.setImageDrawable(createIconColor("faw_twitch", Color.WHITE, 28))
		twitchView.setOnClickListener {
			launcherHelper(activity!!, "tv.twitch.android.app", InformationManager.getInstance(activity!!).myTwitch)
			send(TWITCH_FEED_EVENT)
		}

		val vkView = rootView.findViewById<AppCompatImageButton>(R.id.vk)
		vkView.setImageDrawable(createIconColor("faw_vk", Color.WHITE, 28))
		vkView.setOnClickListener {
			launcherHelper(activity!!, "com.vkontakte.android", InformationManager.getInstance(activity!!).myVk)
			send(VK_PAGE_EVENT)
		}


		// The empty negative-button lambda adds no action of its own, since an `AlertDialog`
		// button dismisses the dialog by default.
		return AlertDialog.Builder(context!!)
				.setView(rootView)
				.setNegativeButton(R.string.dialog_cancel_button) { d, w ->
				}.create()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Runs after `super.onDestroy()`, so the base fragment teardown has finished before the
		// disposables are cleared.
		_compositeDisposable.clear()
	}
}
