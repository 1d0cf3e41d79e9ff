/*
 * Shows a help screen of four buttons (tutorial, FAQ, community, ask a question) and reports each
 * tap to listeners as a string event. onCreateView inflates the layout, and onViewCreated then
 * gives each button a title, a detail line, a tinted icon and a click listener. Three listeners
 * get their target from InformationManager and pass it to launcherHelper. The tutorial listener
 * may start TutorialActivity instead. After its action, each listener sends one companion constant
 * through send into the PublishSubject exposed as observable, so outside code should subscribe
 * before the user taps.
 */
package com.solravel.library.android.informationandhelp.help

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dradetra.app.android.soundeffects.info.TutorialActivity
import com.mikepenz.iconics.IconicsDrawable
import com.solravel.library.android.informationandhelp.R
import com.solravel.library.android.informationandhelp.common.helpers.launcherHelper
import com.solravel.library.android.informationandhelp.common.managers.InformationManager
import com.solravel.library.android.informationandhelp.components.PreferenceButton
import com.solravel.library.android.informationandhelp.components.PreferenceHeader

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class HelpFragment : Fragment() {
    private val _compositeDisposable: CompositeDisposable= CompositeDisposable()
    /**
     * A PublishSubject keeps no past values, so a subscriber only receives taps made after it
     * subscribes.
     */
    private var _subject:PublishSubject<String> = PublishSubject.create<String>()
    /**
     * Declared nullable, but the getter always returns _subject. Exposing it as Observable means
     * outside code can only listen, while send is the only path that emits.
     */
    val observable: Observable<String>?
        get() = _subject
    /**
     * Emits on the calling thread; here that is the main thread, because only the click listeners
     * call it.
     */
    private fun send(event:String){
        _subject.onNext(event)
    }
    /**
     * colorId is a color resource id that resources turns into a color. The fragment must be
     * attached, since activity!! throws when there is no host activity.
     */
    private fun createIconColorId(icon :String, colorId: Int) : Drawable {
        return IconicsDrawable(activity!!, icon).color(resources.getColor(colorId)).sizeDp(38)
    }
    /**
     * Like createIconColorId, but takes a packed color value that is used as is; both give a 38dp
     * icon.
     */
    private fun createIconColor(icon :String, color: Int) : Drawable {
        return IconicsDrawable(activity!!, icon).color(color).sizeDp(38)
    }
    override fun onAttach(context: Context?) {
        super.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    /**
     * Runs after onCreateView, so requireView() returns the inflated fragment_help layout with all
     * four buttons present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Header
        requireView().findViewById<PreferenceHeader>(R.id.helpCategoryHeader).title = (
            getString(
                R.string.help_preference_assistant_category_title
            )
        )
        requireView().findViewById<PreferenceButton>(R.id.tutorialButton).title = getString(R.string.help_preference_tutorial_title)
        requireView().findViewById<PreferenceButton>(R.id.tutorialButton).detail = getString(R.string.help_preference_tutorial_detail)
        requireView().findViewById<PreferenceButton>(R.id.tutorialButton).icon = createIconColorId("gmd_video_library",R.color.help_tutorial_icon_color)
        requireView().findViewById<PreferenceButton>(R.id.tutorialButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // TutorialActivity starts only when myTutorial() returns true. The transition call
                // and TUTORIAL_EVENT on the next lines run either way.
                if (InformationManager.getInstance(activity!!).myTutorial()) startActivity(Intent(activity, TutorialActivity::class.java))
                activity!!.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                send(TUTORIAL_EVENT)
            }
        })

        requireView().findViewById<PreferenceButton>(R.id.faqButton).title = getString(R.string.help_preference_faq_title)
        requireView().findViewById<PreferenceButton>(R.id.faqButton).detail = getString(R.string.help_preference_faq_detail)
        requireView().findViewById<PreferenceButton>(R.id.faqButton).icon = createIconColorId("gmd_live_help",R.color.help_faq_icon_color)
        requireView().findViewById<PreferenceButton>(R.id.faqButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The FAQ target comes from InformationManager, and launcherHelper opens it with
                // the host activity.
                launcherHelper(
                    activity!!, InformationManager.getInstance(activity!!).myFaq
                )
                send(FAQ_EVENT)
            }
        })

        requireView().findViewById<PreferenceButton>(R.id.communityButton).title = getString(R.string.help_preference_community_title)
        requireView().findViewById<PreferenceButton>(R.id.communityButton).detail = getString(R.string.help_preference_community_detail)
        requireView().findViewById<PreferenceButton>(R.id.communityButton).icon = createIconColorId("faw_users",R.color.help_community_icon_color)
        requireView().findViewById<PreferenceButton>(R.id.communityButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Same pattern as FAQ, but uses the myCommunity target and then sends
                // COMMUNITY_EVENT.
                launcherHelper(
                    activity!!, InformationManager.getInstance(activity!!).myCommunity
                )
                send(COMMUNITY_EVENT)
            }
        })
        requireView().findViewById<PreferenceButton>(R.id.askAQuestionButton).title = getString(R.string.help_preference_ask_a_question_title)
        requireView().findViewById<PreferenceButton>(R.id.askAQuestionButton).detail = getString(R.string.help_preference_ask_a_question_detail)
        requireView().findViewById<PreferenceButton>(R.id.askAQuestionButton).icon = createIconColorId("faw_question_circle",R.color.help_ask_a_question_icon_color)
        requireView().findViewById<PreferenceButton>(R.id.askAQuestionButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Uses the askAQuestion target, then sends ASK_A_QUESTION_EVENT.
                launcherHelper(
                    activity!!, InformationManager.getInstance(activity!!).askAQuestion
                )
                send(ASK_A_QUESTION_EVENT)
            }
        })

    }
    /**
     * The event strings sent through observable; subscribers compare received values with these
     * constants to tell which button was tapped.
     */
    companion object {
        const val HELP_SENDER:String= "help_sender"
        const val TUTORIAL_EVENT:String= "tutorial_event"
        const val FAQ_EVENT:String= "faq_event"
        const val COMMUNITY_EVENT:String= "community_event"
        const val ASK_A_QUESTION_EVENT:String= "ask_a_question_event"
    }
}
