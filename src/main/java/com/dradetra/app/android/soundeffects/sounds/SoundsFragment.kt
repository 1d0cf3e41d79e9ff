/*
 * Shows a sound list filtered by a category spinner, with a banner ad below. It takes its view
 * model from the host activity. In onViewCreated it subscribes to three streams: categories
 * rebuild the spinner and send selections back into the category subject, sounds rebuild the list
 * adapter and route its clicks, and category moves the spinner. Those subscriptions are cleared in
 * onDestroyView. onResume reports the screen for analytics.
 */
package com.dradetra.app.android.soundeffects.sounds

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.common.managers.ads.AdsManager
import com.dradetra.app.android.soundeffects.sounds.adapters.ModeType
import com.dradetra.app.android.soundeffects.sounds.adapters.SoundsAdapter
import com.dradetra.app.android.soundeffects.sounds.modals.SoundDialogFragment

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_sounds.*

import javax.inject.Inject

class SoundsFragment : Fragment() {

    @Inject lateinit var adsManager: AdsManager
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val _compositeDisposable = CompositeDisposable()
    private lateinit var _viewModel: SoundsViewModel

    companion object {
        private const val NAME_SCREEN = "Sounds"
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach, so adsManager and viewModelFactory are set before
        // onCreate reads the factory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the same view model instance outlives this fragment's view
        // and is shared with any other fragment of that activity.
        _viewModel = ViewModelProviders.of(activity!!, viewModelFactory)
                .get(SoundsViewModelImpl::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sounds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted category list replaces the spinner adapter and its listener; the spinner
        // shows each category's translated text.
        _compositeDisposable.add(_viewModel.outputs.categories.subscribe { categories ->
            val descriptions = categories.map { it.translated }
            val adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, descriptions)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinner.adapter = adapter
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                    // The selected position goes into the shared category subject, which the
                    // subscription further down also uses to set the spinner position.
                    _viewModel.inputsOutputs.category.onNext(index)
                }
            }
        })

        // A new adapter is built for every emitted list; each clicked view carries a
        // SoundsAdapter.Click tag holding its sound.
        _compositeDisposable.add(_viewModel.outputs.sounds.subscribe { sounds ->
            val adapter = SoundsAdapter(sounds) { mode, view ->
                val sound = (view.tag as SoundsAdapter.Click).sound
                // A tap on the row plays the sound; a tap on its button opens the detail dialog
                // for that sound's id.
                if (mode == ModeType.Item) {
                    _viewModel.inputs.play.onNext(sound)
                } else if (mode == ModeType.Button) {
                    openDialog(sound.id)
                }
            }
            recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        })

        // This subscription comes after the categories one. If categories already holds a list,
        // its replay has installed the spinner adapter before this replayed index calls
        // setSelection.
        _compositeDisposable.add(_viewModel.inputsOutputs.category.subscribe { position ->
            spinner.setSelection(position)
        })

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = DefaultItemAnimator()

        adsManager.initBanner(adView)
    }

    internal fun openDialog(soundId: Int) {
        val dialog = SoundDialogFragment.newInstance(soundId)
        // Shown through this fragment's fragment manager under the tag "dialog".
        dialog.show(fragmentManager!!, "dialog")
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so each return to this screen is tracked again.
        _viewModel.inputs.active.onNext(Pair(NAME_SCREEN, activity!!))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose: the composite stays usable, so onViewCreated can add new
        // subscriptions when the view is recreated.
        _compositeDisposable.clear()
    }

}
