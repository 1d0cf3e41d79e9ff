/*
 * Builds nine buttons in code, sends a tapped button's index into the view model's play subject,
 * and relabels the buttons from the view model's sounds stream. The view model comes from the
 * activity's scope, so other fragments of that activity get the same instance. Injection runs in
 * onAttach, the view model is set in onCreate before onViewCreated uses it, and onResume reports
 * the screen through active. The sounds subscription lives from onViewCreated until onDestroyView
 * clears it.
 */
package com.dradetra.app.android.soundeffects.keyboard

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.common.managers.ads.AdsManager
import com.dradetra.app.android.soundeffects.common.utils.toPx
import com.dradetra.app.android.soundeffects.utils.SquareGridLayout
import com.google.android.gms.ads.AdView
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class KeyboardFragment : Fragment() {

    companion object {
        private const val NAME_SCREEN = "Keyboard"
    }

    /**
     * Indexed by position 0 to 8, the same value each button carries as its tag.
     */
    private lateinit var _buttons: MutableList<Button>
    private lateinit var _viewModel: KeyboardViewModel

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val _compositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context?) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity!! throws if the fragment is not attached at this point.
        _viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(KeyboardViewModelImpl::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_keyboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _buttons = ArrayList<Button>()

        // One LayoutParams object with a toPx(8) margin on every side is shared by all nine
        // buttons.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            val margin = toPx(8)
            setMargins(margin, margin, margin, margin)
        }

        (0..8).forEach {
            Button(context).apply {
                layoutParams = params
                setBackgroundResource(R.drawable.button)
                setTextColor(Color.WHITE)
                setTypeface(typeface, Typeface.BOLD)
                val padding = toPx(15)
                setPadding(padding, padding, padding, padding)

                // The tag stores the loop index. Inside the click listener, it is the clicked
                // View, not this index, so the index is read back from the tag.
                tag = it

                setOnClickListener { _viewModel.inputs.play.onNext(it?.tag as Int) }
            }.let {
                _buttons.add(it)
            }
        }

        // For right-to-left layouts each group of three is added in reverse, such as 2, 1, 0 and
        // then 5, 4, 3. Button indices, and so sound positions, stay the same while their places
        // on screen mirror.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            view.findViewById<SquareGridLayout>(R.id.layout).addView(_buttons[2])
            view.findViewById<SquareGridLayout>(R.id.layout).addView(_buttons[1])
            view.findViewById<SquareGridLayout>(R.id.layout).addView(_buttons[0])
            view.findViewById<SquareGridLayout>(R.id.layout).addView(_buttons[5])
            view.findViewById<SquareGridLayout>(R.id.layout).addView(_buttons[4])
            view.findViewById<SquareGridLayout>(R.id.layout).addView(_buttons[3])
            view.findViewById<SquareGridLayout>(R.id.layout).addView(_buttons[8])
            view.findViewById<SquareGridLayout>(R.id.layout).addView(_buttons[7])
            view.findViewById<SquareGridLayout>(R.id.layout).addView(_buttons[6])
        } else {
            _buttons.forEach { view.findViewById<SquareGridLayout>(R.id.layout).addView(it) }
        }

        //events
        _viewModel.outputs.sounds.subscribe {
            // Reads positions 0 to 8 of the emitted list. An id of -1 marks an empty slot, shown
            // blank with the plain background. Any other id shows its translated text on the
            // styled background.
            for (position in 0 until _buttons.size) {
                if(it[position].id != -1) {
                    _buttons[position].text = it[position].translated
                    _buttons[position].setBackgroundResource(R.drawable.button_styled)
                } else {
                    _buttons[position].text= ""
                    _buttons[position].setBackgroundResource(R.drawable.button)
                }
            }

        }.let {
            _compositeDisposable.add(it)
        }

        //ads
        adsManager.initBanner(view.findViewById<AdView>(R.id.adView))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, emitting for example Pair("Keyboard", activity) each time the
        // screen returns.
        _viewModel.inputs.active.onNext(Pair(NAME_SCREEN, activity!!))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The buttons belong to the destroyed view, so the subscription ends here. clear() leaves
        // the container usable for a later onViewCreated.
        _compositeDisposable.clear()
    }
}
