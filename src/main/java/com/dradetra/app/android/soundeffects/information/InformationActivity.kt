/*
 * Hosts an InformationFragment under a toolbar whose navigation arrow follows the layout
 * direction, and turns the fragment's string events into analytics sends. onCreate injects first,
 * so analyticsManager is set before it tracks the screen and before the subscription uses it. Each
 * string the fragment's observable emits is looked up in the shared analytics map, and only keys
 * found there produce a send. The subscription is held in a composite disposable that onDestroy
 * clears.
 */
package com.dradetra.app.android.soundeffects.information

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager
import com.mikepenz.iconics.IconicsDrawable
import com.solravel.library.android.analytics.events.Builder
import com.solravel.library.android.analytics.events.EventBuilder
import com.solravel.library.android.analytics.events.Social
import com.solravel.library.android.analytics.events.SocialBuilder
import com.solravel.library.android.informationandhelp.information.InformationFragment
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class InformationActivity : AppCompatActivity() {

    companion object {
        private const val NAME_ACTIVITY = "Information"

        /**
         * Filled once in the companion's init and shared by every instance. It maps the key
         * strings the fragment emits to prebuilt builders, and a key with no entry is silently
         * skipped.
         */
        private val analytics = mutableMapOf<String, Builder>()

        init {
            analytics["share_event"] = EventBuilder("information", "launch", "Share")
            analytics["facebook_page_event"] = SocialBuilder("information", Social.FACEBOOK)
            analytics["twitter_feed_event"] = SocialBuilder("information", Social.TWITTER)
            analytics["instagram_page_event"] = SocialBuilder("information", Social.INSTAGRAM)
            analytics["pinterest_page_event"] = SocialBuilder("information", Social.PINTEREST)
            analytics["youtube_channel_event"] = SocialBuilder("information", Social.YOUTUBE)
            analytics["about_app_event"] = EventBuilder("information", "launch", "About App")
            analytics["about_event"] = EventBuilder("information", "launch", "About")
            analytics["information_event"] = EventBuilder("information", "launch", "Information")
            analytics["terms_event"] = EventBuilder("information", "launch", "Terms")
            analytics["copyright_event"] = EventBuilder("information", "launch", "Copyright")
            analytics["privacy_event"] = EventBuilder("information", "launch", "Privacy")
            analytics["cookie_event"] = EventBuilder("information", "launch", "Cookie")
            analytics["legal_faq_event"] = EventBuilder("information", "launch", "Legal FAQ")
            analytics["disclaimer_event"] = EventBuilder("information", "launch", "Disclaimer")
            analytics["rate_app_event"] = EventBuilder("information", "launch", "Rate App")
            analytics["contact_event"] = EventBuilder("information", "launch", "Contact")
        }
    }

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // rest of creation runs.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_information)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // In right-to-left layouts the arrow points forward, so it still faces the way out. Both
        // branches give the same white, action-bar-sized icon.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            findViewById<Toolbar>(R.id.toolbar).navigationIcon = IconicsDrawable(this, "gmd-arrow-forward").apply {
                color(Color.WHITE)
                actionBar()
            }
        } else {
            findViewById<Toolbar>(R.id.toolbar).navigationIcon = IconicsDrawable(this, "gmd-arrow-back").apply {
                color(Color.WHITE)
                actionBar()
            }
        }

        // NAME_ACTIVITY is both the tracked screen name and the log tag used below.
        analyticsManager.trackScreen(NAME_ACTIVITY, this)

        //events
        val fragment = supportFragmentManager.findFragmentById(R.id.information_fragment) as InformationFragment
        // If the fragment exposes no observable, nothing is subscribed or added to the disposable.
        // For example, an emitted "terms_event" sends the Terms EventBuilder, while an unknown
        // string only skips.
        fragment.observable?.subscribe {
            analytics[it]?.let { builder ->
                Log.d(NAME_ACTIVITY, it)
                analyticsManager.send(builder)
            }
        }?.let {
            _compositeDisposable.add(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing disposes the subscription, so the fragment's events stop reaching this finished
        // activity's analyticsManager.
        _compositeDisposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The toolbar arrow arrives as android.R.id.home, and handling it closes this
            // activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
