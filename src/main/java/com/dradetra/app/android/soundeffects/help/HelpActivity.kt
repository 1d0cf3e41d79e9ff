/*
 * Shows the help screen in a toolbar layout and turns the help fragment's string events into
 * analytics events. On create it injects its fields, sets up the toolbar and a back arrow that
 * follows the layout direction, and records a screen view. It then subscribes to the
 * HelpFragment's observable, looks up each emitted id in the companion table and sends the match,
 * dropping unknown ids. The subscription is stored in a CompositeDisposable that onDestroy clears,
 * and the toolbar's home button finishes the activity.
 */
package com.dradetra.app.android.soundeffects.help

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
import com.solravel.library.android.informationandhelp.help.HelpFragment

import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.HashMap

import javax.inject.Inject

class HelpActivity : AppCompatActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Holds the help-event subscription so that onDestroy can end it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as dagger-android requires for activities, so
        // fields are already set when super.onCreate attaches restored fragments.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        // Set the actionBar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Find the navigation icon according to device language (ltr or rtl)
        if (this.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // In right-to-left layouts the back arrow has to point right, so the forward icon is
            // used here.
            findViewById<Toolbar>(R.id.toolbar).navigationIcon = IconicsDrawable(this, "gmd-arrow-forward").color(Color.WHITE).actionBar()
        }else{
            findViewById<Toolbar>(R.id.toolbar).navigationIcon = IconicsDrawable(this, "gmd-arrow-back").color(Color.WHITE).actionBar()
        }

        // Track screen on analytics
        analyticsManager.trackScreen(NAME_ACTIVITY, this)

        // Observe on analytics fragment
        val disposable = (this.supportFragmentManager.findFragmentById(R.id.help_fragment) as HelpFragment).observable?.subscribe(Consumer<String> { eventId ->
            val event = analytics[eventId] ?: return@Consumer
            Log.d(NAME_ACTIVITY, eventId)
            analyticsManager.send(event)
        })
        // The fragment's observable may be null, and then there is no subscription, so only a real
        // disposable is added to the container.
        if (disposable != null) compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the subscription, so no help events reach analyticsManager after
        // destruction, and it leaves the container reusable.
        compositeDisposable.clear()
    }

    companion object {
        /**
         * Used both as the analytics screen name and as the log tag.
         */
        private const val NAME_ACTIVITY = "Help"
        /**
         * Keyed by the string ids that HelpFragment emits. For example, "faq_event" maps to an
         * event built from help, launch and FAQ. The subscriber ignores ids that are missing here.
         */
        private val analytics: MutableMap<String, Builder>
        // Map help fragment events to analytics events

        init {
            analytics = HashMap()
            analytics["tutorial_event"] = EventBuilder("help", "launch", "Tutorial")
            analytics["faq_event"] = EventBuilder("help", "launch", "FAQ")
            analytics["community_event"] = EventBuilder("help", "launch", "Community")
            analytics["ask_a_question_event"] = EventBuilder("help", "launch", "Ask a question")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // android.R.id.home is the toolbar's navigation arrow, and finishing closes this
            // screen.
            android.R.id.home -> {
                // Close current activity
                this.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
