/*
 * Shows two swipeable pages, a sounds list and a keyboard, in a ViewPager linked to a TabLayout,
 * recolouring the tab icons whenever the selected page changes. Dependencies are injected through
 * Dagger before super.onCreate. On creation the activity records app-open analytics and subscribes
 * to analytics events; each event can show one of three promotional dialogs, whose own events are
 * reported back to the analytics manager. Every subscription goes into one CompositeDisposable,
 * which is cleared in onDestroy. The options menu opens the help or information screens.
 */
package com.dradetra.app.android.soundeffects.home

import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.common.managers.ads.AdsManager
import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager
import com.dradetra.app.android.soundeffects.common.managers.analytics.DialogType
import com.dradetra.app.android.soundeffects.common.utils.ViewPagerAdapter
import com.dradetra.app.android.soundeffects.help.HelpActivity
import com.dradetra.app.android.soundeffects.information.InformationActivity
import com.dradetra.app.android.soundeffects.keyboard.KeyboardFragment
import com.dradetra.app.android.soundeffects.sounds.SoundsFragment
import com.mikepenz.iconics.IconicsDrawable
import com.solravel.library.android.informationandhelp.dialogs.RateAppDialogFragment
import com.solravel.library.android.informationandhelp.dialogs.ShareAppDialogFragment
import com.solravel.library.android.informationandhelp.dialogs.SocialNetworkDialogFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_main.*
import javax.inject.Inject

class HomeActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var adsManager: AdsManager

    /**
     * Gives fragments attached to this activity the dispatching injector, so they receive their
     * dependencies from the same Dagger graph.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    /**
     * Index 0 is Sounds and index 1 is Keyboard; the tab index lookups and the page listener in
     * onCreate depend on this order.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(SoundsFragment(), "Sounds")
        adapter.addFragment(KeyboardFragment(), "Keyboard")
        viewPager.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injecting before super.onCreate sets the fields before any fragments restored by
        // super.onCreate ask for injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setSupportActionBar(toolbar)
        // The action bar exists after setSupportActionBar, so the !! is expected to pass.
        supportActionBar!!.setTitle(R.string.app_name)

        // ViewPager and fragment
        toolbar.setNavigationIcon(R.mipmap.ic_launcher)
        setupViewPager(viewPager)
        // One tab is created per adapter page, so getTabAt(0) and getTabAt(1) resolve only after
        // this call.
        tabLayout.setupWithViewPager(viewPager)

        // Icons
        val musicIcon = IconicsDrawable(this, "cmd-library-music").sizeDp(48)
        val keyboardIcon = IconicsDrawable(this, "cmd-keyboard").sizeDp(48)
        // White marks the keyboard tab as active, matching currentItem = 1 below.
        tabLayout.getTabAt(0)!!.icon = musicIcon.color(Color.parseColor("#666666"))
        tabLayout.getTabAt(1)!!.icon = keyboardIcon.color(Color.WHITE)

        // Volume keys control the music stream used by the sound effects
        setVolumeControlStream(AudioManager.STREAM_MUSIC)
        // The page listener is added after this line, so this first selection does not fire
        // onPageSelected and launches no interstitial; the icon colours above cover that case.
        viewPager.currentItem = 1

        // Ads
        adsManager.initInterstitial(this)

        // Page change
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {

                // Selecting Sounds, for example swiping from 1 to 0, whitens the music icon, greys
                // the keyboard icon and requests an interstitial each time.
                if (position == 0) {
                    tabLayout.getTabAt(0)!!.icon = musicIcon.color(Color.WHITE)
                    tabLayout.getTabAt(1)!!.icon = keyboardIcon.color(Color.parseColor("#666666"))
                    adsManager.launchInterstitial(this@HomeActivity)
                } else {
                    tabLayout.getTabAt(0)!!.icon = musicIcon.color(Color.parseColor("#666666"))
                    tabLayout.getTabAt(1)!!.icon = keyboardIcon.color(Color.WHITE)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Analytics requests
        analyticsManager.incNumberOpenApp()
        analyticsManager.firstLaunchWithCurrentVersion()

        // On each event the manager is asked which dialog is due; a value that matches none of the
        // three DialogType cases shows nothing.
        _compositeDisposable.add(analyticsManager.getEvents()
                .subscribe({
                    val dialogToOpen = analyticsManager.isOpenDialog()
                    if (dialogToOpen === DialogType.SocialNetwork) {
                        val dialogFragment = SocialNetworkDialogFragment.newInstance()
                        dialogFragment.show(supportFragmentManager, "socialNetworkDialog")

                        // This inner subscription joins the same container, so it is disposed
                        // together with the outer one.
                        _compositeDisposable.add(dialogFragment
                                .events
                                .subscribe({ analyticsManager.validFollowSocialNetwork() }))

                    } else if (dialogToOpen === DialogType.ShareApp) {
                        val dialogFragment = ShareAppDialogFragment.newInstance()
                        dialogFragment.show(supportFragmentManager, "shareAppDialog")
                        _compositeDisposable.add(dialogFragment
                                .events
                                .subscribe({  analyticsManager.validShareApp() }))

                    } else if (dialogToOpen === DialogType.RateApp) {
                        val dialogFragment = RateAppDialogFragment.newInstance()
                        dialogFragment.show(supportFragmentManager, "rateAppDialog")
                        _compositeDisposable.add(dialogFragment
                                .events
                                .subscribe({ analyticsManager.validRateApp() }))
                    }
                }))

    }

    /**
     * The property initialiser runs at construction, so the container already exists when onCreate
     * uses it, even though it is declared further down.
     */
    private val _compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every collected subscription, so no callback can show a dialog on this
        // destroyed activity's fragment manager.
        _compositeDisposable.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.main, menu)

        val help = menu.findItem(R.id.help)
        help.icon = IconicsDrawable(this, "gmd-help").color(Color.WHITE).actionBar()

        val about = menu.findItem(R.id.about)
        about.icon = IconicsDrawable(this, "gmd-info").color(Color.WHITE).actionBar()


        // Returning true makes the inflated menu visible.
        return true
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help) {
            startActivity(Intent(this, HelpActivity::class.java))
            return true
        } else if (item.itemId == R.id.about) {
            startActivity(Intent(this, InformationActivity::class.java))
            return true
        }
        // Any other item returns false without being passed to the superclass handler.
        return false
    }
}
