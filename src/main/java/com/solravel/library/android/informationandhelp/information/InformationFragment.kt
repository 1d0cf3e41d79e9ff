/*
 * Shows an information bottom sheet that fills an about-app box with version and device details
 * and wires preference buttons and social icon buttons to external links, a share flow, a mail
 * flow and a legal notices sheet. All of the wiring happens in onViewCreated, after onCreateView
 * has inflated the layout. Each click on the share, social, about, rate and contact buttons first
 * hands the work to a launcher, share or contact helper, then pushes a string event constant into
 * a PublishSubject. Callers read those events through observable to learn what the user tapped.
 * Link targets and the app name come from the InformationManager singleton, fetched through the
 * host activity. The legal notices sheet reports choices through its own stream, whose
 * subscription is kept in a CompositeDisposable and cleared in onDestroy.
 */
package com.solravel.library.android.informationandhelp.information

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.iconics.IconicsDrawable
import com.solravel.library.android.informationandhelp.R
import com.solravel.library.android.informationandhelp.common.helpers.launcherHelper
import com.solravel.library.android.informationandhelp.common.managers.ContactManager
import com.solravel.library.android.informationandhelp.common.managers.InformationManager
import com.solravel.library.android.informationandhelp.common.managers.ShareManager
import com.solravel.library.android.informationandhelp.components.AboutAppComponent
import com.solravel.library.android.informationandhelp.components.PreferenceButton
import com.solravel.library.android.informationandhelp.components.PreferenceHeader
import com.solravel.library.android.informationandhelp.information.sheets.LegalNoticesEvent
import com.solravel.library.android.informationandhelp.information.sheets.LegalNoticesSheet
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Needs a host activity whenever it touches views or links, because nearly every step dereferences
 * activity!!, which throws a NullPointerException if the fragment is not attached at that moment.
 */
class InformationFragment : BottomSheetDialogFragment() {

    /**
     * These are the event strings pushed through observable. A subscriber identifies the tapped
     * entry by comparing the received string with these values, so changing a value changes what
     * existing subscribers match against.
     */
    companion object {
        const val INFORMATION_SENDER = "information_sender"
        const val ABOUT_APP_EVENT = "about_app_event"
        const val ABOUT_EVENT = "about_event"
        const val SHARE_EVENT = "share_event"
        const val FACEBOOK_PAGE_EVENT = "facebook_page_event"
        const val TWITTER_FEED_EVENT = "twitter_feed_event"
        const val INSTAGRAM_PAGE_EVENT = "instagram_page_event"
        const val YOUTUBE_CHANNEL_EVENT = "youtube_channel_event"
        const val SNAPCHAT_FEED_EVENT = "snapchat_feed_event"
        const val TWITCH_FEED_EVENT = "twitch_feed_event"
        const val VK_PAGE_EVENT = "vk_page_event"
        const val RATE_APP_EVENT = "rate_app_event"
        const val CONTACT_EVENT = "contact_event"
        const val LEGAL_FAQ_EVENT = "legal_faq_event"
        const val DISCLAIMER_EVENT = "disclaimer_event"
        const val PINTEREST_PAGE_EVENT = "pinterest_page_event"
        const val COOKIE_EVENT = "cookie_event"
        const val PRIVACY_EVENT = "privacy_event"
        const val COPYRIGHT_EVENT = "copyright_event"
        const val TERMS_EVENT = "terms_event"
        const val INFORMATION_EVENT = "information_event"
    }

    /**
     * Holds the subscription to the legal notices sheet's click stream so that onDestroy can
     * release it.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * PublishSubject delivers only events emitted after a subscriber joins. A caller that
     * subscribes to observable after a tap never receives that tap's event, and nothing is
     * replayed.
     */
    private var _subject: PublishSubject<String> = PublishSubject.create()

    /**
     * Observable.
     */
    val observable: Observable<String>?
        get() = _subject

    /**
     * Send a event.
     */
    private fun send(event: String) = _subject.onNext(event)

    /**
     * Builds a 38dp Iconics drawable from an icon name, tinted with a color resource that is
     * resolved to an int through resources first. The preference button icons use it.
     */
    private fun createIconColorId(icon: String, colorId : Int): Drawable =
        IconicsDrawable(activity!!, icon).color(resources.getColor(colorId)).sizeDp(38)

    /**
     * Works like createIconColorId but takes an already resolved color int. The social icon
     * buttons pass Color.WHITE.
     */
    private fun createIconColor(icon: String, color : Int): Drawable =
        IconicsDrawable(activity!!, icon).color(color).sizeDp(38)

    /**
     * Only delegates to the superclass.
     */
    override fun onAttach(context: Context?) = super.onAttach(context)

    /**
     * Inflates with attachToRoot false because the fragment machinery adds the returned view
     * itself. Attaching here as well would give the view a parent twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_information, container, false)

    /**
     * Runs once per created view and relies on onCreateView having returned the layout. Every
     * requireView() lookup below searches that inflated hierarchy and throws if the view is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every label, icon and listener is set anew here, so they reflect the values current at
        // view creation.
        super.onViewCreated(view, savedInstanceState)

        ////////////////////////////////////////////////////////////////////////////////////////////
        /// ABOUT APP
        ////////////////////////////////////////////////////////////////////////////////////////////
        val version = InformationManager.getInstance(activity!!).versionName
        val code = InformationManager.getInstance(activity!!).getVersionCode()
        // Build.VERSION.RELEASE is the user-visible Android release string and Build.MODEL is the
        // end-user device name. Both describe the device running the app, not the app itself.
        val androidVersion = Build.VERSION.RELEASE
        val deviceModel = Build.MODEL

        // With a versionName of "2.1" and a version code of 30, this line sets "Version : 2.1
        // (30)".
        requireView().findViewById<AboutAppComponent>(R.id.aboutAppBox).version = "Version : $version ($code)"
        requireView().findViewById<AboutAppComponent>(R.id.aboutAppBox).deviceVersion = "Device : $deviceModel"
        requireView().findViewById<AboutAppComponent>(R.id.aboutAppBox).androidVersion = "Android Version : $androidVersion"
        // getIdentifier looks up a mipmap named ic_launcher in the host activity's package, so the
        // box shows the embedding app's launcher icon. If no such resource exists it returns 0,
        // and getDrawable then throws Resources.NotFoundException.
        requireView().findViewById<AboutAppComponent>(R.id.aboutAppBox).icon = resources.getDrawable(resources.getIdentifier("ic_launcher", "mipmap", activity!!.packageName))

        ////////////////////////////////////////////////////////////////////////////////////////////
        /// SHARE CATEGORY
        ////////////////////////////////////////////////////////////////////////////////////////////
        // Category
        requireView().findViewById<PreferenceHeader>(R.id.shareCategory).title = getString(R.string.information_preference_share_category_title)

        // Share
        requireView().findViewById<PreferenceButton>(R.id.share).title = getString(R.string.information_preference_share_title)
        // Title and detail come from string resources, so they follow the device locale.
        requireView().findViewById<PreferenceButton>(R.id.share).detail = getString(R.string.information_preference_share_detail)
        // Icon
        requireView().findViewById<PreferenceButton>(R.id.share).icon = createIconColorId("faw_share_alt_square", R.color.information_share_icon_color)
        // Action
        requireView().findViewById<PreferenceButton>(R.id.share).setOnClickListener {
            // The share flow is started before the event is emitted, so subscribers hear about the
            // tap only after the share request has been issued.
            ShareManager.getInstance(activity!!).launch(activity!!)
            send(SHARE_EVENT)
        }

        ////////////////////////////////////////////////////////////////////////////////////////////
        /// SUBSCRIBE CATEGORY
        ////////////////////////////////////////////////////////////////////////////////////////////
        // Category
        requireView().findViewById<PreferenceHeader>(R.id.subscribeCategory).title = getString(R.string.information_preference_subscribe_category_title)

        // Facebook
        // Icon
        requireView().findViewById<AppCompatImageButton>(R.id.facebook).setImageDrawable(createIconColor("cmd_facebook", Color.WHITE))
        //Action
        requireView()
            .findViewById<AppCompatImageButton>(R.id.facebook)
            .setOnClickListener {
                // The three-argument launcherHelper form receives the package name of the matching
                // native app together with the profile link from InformationManager. Each social
                // button below repeats this pattern with its own package name, link property and
                // event constant.
                launcherHelper(activity!!, "com.facebook.katana", InformationManager.getInstance(activity!!).myFacebook)
                send(FACEBOOK_PAGE_EVENT)
            }

        // Twitter
        // Icon
        requireView().findViewById<AppCompatImageButton>(R.id.twitter).setImageDrawable(createIconColor("cmd_twitter", Color.WHITE))
        //Action
        requireView()
            .findViewById<AppCompatImageButton>(R.id.twitter)
            .setOnClickListener {
                launcherHelper(activity!!, "com.twitter.android", InformationManager.getInstance(activity!!).myTwitter)
                send(TWITTER_FEED_EVENT)
            }

        // Instagram
        // Icon
        requireView().findViewById<AppCompatImageButton>(R.id.instagram).setImageDrawable(createIconColor("cmd_instagram", Color.WHITE))
        //Action
        requireView()
            .findViewById<AppCompatImageButton>(R.id.instagram)
            .setOnClickListener {
                launcherHelper(activity!!, "com.instagram.android", InformationManager.getInstance(activity!!).myInstagram)
                send(INSTAGRAM_PAGE_EVENT)
            }

        // Pinterest
        // Icon
        requireView().findViewById<AppCompatImageButton>(R.id.pinterest).setImageDrawable(createIconColor("cmd_pinterest", Color.WHITE))
        //Action
        requireView()
            .findViewById<AppCompatImageButton>(R.id.pinterest)
            .setOnClickListener {
                launcherHelper(activity!!, "com.pinterest", InformationManager.getInstance(activity!!).myPinterest)
                send(PINTEREST_PAGE_EVENT)
            }

        // Youtube
        // Icon
        requireView().findViewById<AppCompatImageButton>(R.id.youtube).setImageDrawable(createIconColor("faw_youtube", Color.WHITE))
        //Action
        requireView()
            .findViewById<AppCompatImageButton>(R.id.youtube)
            .setOnClickListener {
                launcherHelper(activity!!, "com.google.android.youtube", InformationManager.getInstance(activity!!).myYoutube)
                send(YOUTUBE_CHANNEL_EVENT)
            }

        // Snapchat
        // Icon
        requireView().findViewById<AppCompatImageButton>(R.id.snapchat).setImageDrawable(createIconColor("faw_snapchat_square", Color.WHITE))
        //Action
        requireView()
            .findViewById<AppCompatImageButton>(R.id.snapchat)
            .setOnClickListener {
                launcherHelper(activity!!, "com.snapchat.android", InformationManager.getInstance(activity!!).mySnapchat)
                send(SNAPCHAT_FEED_EVENT)
            }

        // Twitch
        // Icon
        requireView().findViewById<AppCompatImageButton>(R.id.twitch).setImageDrawable(createIconColor("faw_twitch", Color.WHITE))
        //Action
        requireView()
            .findViewById<AppCompatImageButton>(R.id.twitch)
            .setOnClickListener {
                launcherHelper(activity!!, "tv.twitch.android.app", InformationManager.getInstance(activity!!).myTwitch)
                send(TWITCH_FEED_EVENT)
            }

        // VK
        // Icon
        requireView().findViewById<AppCompatImageButton>(R.id.vk).setImageDrawable(createIconColor("faw_vk", Color.WHITE))
        //Action
        requireView()
            .findViewById<AppCompatImageButton>(R.id.vk)
            .setOnClickListener {
                // This is the last icon button in the subscribe row. The categories that follow
                // use PreferenceButton with a title, a detail and a tinted icon instead.
                launcherHelper(activity!!, "com.vkontakte.android", InformationManager.getInstance(activity!!).myVk)
                send(VK_PAGE_EVENT)
            }

        ////////////////////////////////////////////////////////////////////////////////////////////
        /// ABOUT CATEGORY
        ////////////////////////////////////////////////////////////////////////////////////////////
        // Category
        requireView().findViewById<PreferenceHeader>(R.id.aboutCategory).title = getString(R.string.information_preference_about_category_title)

        // About App
        val aboutAppTitle = getString(R.string.information_preference_about_app_title).replace("@@".toRegex(), InformationManager.getInstance(activity!!).appName)
        // aboutAppTitle replaces the "@@" placeholder in the title string with the app name, so
        // "About @@" with app name "Notes" becomes "About Notes". The replacement goes through a
        // regex replace, where a '$' or a backslash in the app name is read as a group reference
        // or an escape rather than as text.
        requireView().findViewById<PreferenceButton>(R.id.aboutApp).title = aboutAppTitle
        requireView().findViewById<PreferenceButton>(R.id.aboutApp).detail = getString(R.string.information_preference_about_app_detail)
        // Icon
        requireView().findViewById<PreferenceButton>(R.id.aboutApp).icon = createIconColorId("faw_square", R.color.information_about_app_icon_color)
        // Action
        requireView().findViewById<PreferenceButton>(R.id.aboutApp).setOnClickListener {
            // The two-argument launcherHelper form gets only a link, with no native package to
            // prefer. The about, rate and legal notice entries all use this form.
            launcherHelper(activity!!, InformationManager.getInstance(activity!!).myAboutApp)
            send(ABOUT_APP_EVENT)
        }

        // About
        requireView().findViewById<PreferenceButton>(R.id.about).title = getString(R.string.information_preference_about_title)
        // The about entry mirrors about app but opens myAbout and emits ABOUT_EVENT, so
        // subscribers can tell the two entries apart.
        requireView().findViewById<PreferenceButton>(R.id.about).detail = getString(R.string.information_preference_about_detail)
        // Icon
        requireView().findViewById<PreferenceButton>(R.id.about).icon = createIconColorId("cmd_account_box", R.color.information_about_icon_color)
        // Action
        requireView().findViewById<PreferenceButton>(R.id.about).setOnClickListener {
            launcherHelper(activity!!, InformationManager.getInstance(activity!!).myAbout)
            send(ABOUT_EVENT)
        }

        ////////////////////////////////////////////////////////////////////////////////////////////
        /// GENERAL CATEGORY
        ////////////////////////////////////////////////////////////////////////////////////////////
        // Category
        requireView().findViewById<PreferenceHeader>(R.id.generalCategory).title = getString(R.string.information_preference_general_category_title)

        // Rate App
        requireView().findViewById<PreferenceButton>(R.id.store).title = getString(R.string.information_preference_rate_app_title)
        // The detail text is fixed to the Google Play string, while the link opened on tap comes
        // from InformationManager.myStore.
        requireView().findViewById<PreferenceButton>(R.id.store).detail = getString(R.string.information_preference_rate_app_google_play_detail)
        // Icon
        requireView().findViewById<PreferenceButton>(R.id.store).icon = createIconColorId("cmd_google_play", R.color.information_google_play_icon_color)
        // Action
        requireView().findViewById<PreferenceButton>(R.id.store).setOnClickListener {
            launcherHelper(activity!!, InformationManager.getInstance(activity!!).myStore)
            send(RATE_APP_EVENT)
        }

        // Contact
        requireView().findViewById<PreferenceButton>(R.id.contact).title = getString(R.string.information_preference_contact_title)
        requireView().findViewById<PreferenceButton>(R.id.contact).detail = getString(R.string.information_preference_contact_detail)
        // Icon
        requireView().findViewById<PreferenceButton>(R.id.contact).icon = createIconColorId("cmd_email", R.color.information_contact_icon_color)
        // Action
        requireView().findViewById<PreferenceButton>(R.id.contact).setOnClickListener {
            // Contact goes through ContactManager.sendMail with the activity rather than through
            // launcherHelper. CONTACT_EVENT is emitted after that call returns.
            ContactManager.getInstance(activity!!).sendMail(activity!!)
            send(CONTACT_EVENT)
        }

        ////////////////////////////////////////////////////////////////////////////////////////////
        /// LEGAL NOTICES Category
        ////////////////////////////////////////////////////////////////////////////////////////////

        val sheet = LegalNoticesSheet(activity!!)
        // The sheet is created once per view and is passed to the legal notices button's listener
        // below. Its click stream is subscribed here, before that listener is set, and the lambda
        // runs for every LegalNoticesEvent the sheet emits.
        val disposable = sheet.onClickListener.subscribe { event: LegalNoticesEvent? ->
            when (event) {
                // Each legal event opens its matching link from InformationManager and then emits
                // the string constant of the same name. For example, PRIVACY opens myPrivacy and
                // sends PRIVACY_EVENT.
                LegalNoticesEvent.INFORMATION -> {
                    launcherHelper(activity!!, InformationManager.getInstance(activity!!).myInformation)
                    send(INFORMATION_EVENT)
                }
                LegalNoticesEvent.TERMS -> {
                    launcherHelper(activity!!, InformationManager.getInstance(activity!!).myTerms)
                    send(TERMS_EVENT)
                }
                LegalNoticesEvent.COPYRIGHT -> {
                    launcherHelper(activity!!, InformationManager.getInstance(activity!!).myCopyright)
                    send(COPYRIGHT_EVENT)
                }
                LegalNoticesEvent.PRIVACY -> {
                    launcherHelper(activity!!, InformationManager.getInstance(activity!!).myPrivacy)
                    send(PRIVACY_EVENT)
                }
                LegalNoticesEvent.COOKIE -> {
                    launcherHelper(activity!!, InformationManager.getInstance(activity!!).myCookie)
                    send(COOKIE_EVENT)
                }
                LegalNoticesEvent.LEGAL_FAQ -> {
                    launcherHelper(activity!!, InformationManager.getInstance(activity!!).myLegalFaq)
                    send(LEGAL_FAQ_EVENT)
                }
                // The else branch after DISCLAIMER handles a null event, which the nullable lambda
                // parameter allows, and any enum value not listed here. In those cases it opens
                // nothing and emits no event.
                LegalNoticesEvent.DISCLAIMER -> {
                    launcherHelper(activity!!, InformationManager.getInstance(activity!!).myDisclaimer)
                    send(DISCLAIMER_EVENT)
                }
                else -> {
                }
            }
        }
        // Adding the disposable ties the subscription to the fragment's lifetime. Without it, the
        // sheet could keep calling back into a destroyed fragment, where activity!! would throw.
        _compositeDisposable.add(disposable)

        // Category
        requireView().findViewById<PreferenceHeader>(R.id.legalNoticesCategory).title = getString(R.string.information_preference_legal_notices_category_title)

        // Legal
        requireView().findViewById<PreferenceButton>(R.id.legalNotices).title = getString(R.string.information_preference_legal_notices_category_title)
        // The button reuses the legal notices category title string, so the header and the button
        // show the same text.
        requireView().findViewById<PreferenceButton>(R.id.legalNotices).detail = getString(R.string.information_preference_legal_notices_detail)
        // Icon
        requireView().findViewById<PreferenceButton>(R.id.legalNotices).icon = createIconColorId("gmd_info", R.color.information_legal_faq_icon_color)
        // Action
        requireView().findViewById<PreferenceButton>(R.id.legalNotices).setOnClickListener(ShowLegalNoticesClickListener(sheet))
    }

    /**
     * clear() disposes every held subscription but leaves the CompositeDisposable usable.
     * dispose(), by contrast, would make any later add dispose its argument immediately.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Dispose all subscriptions
        _compositeDisposable.clear()
    }

}
