/*
 * Shows sounds in a RecyclerView; each row has a play icon, its translated title and a checkbox
 * showing its paired flag. The row and its right-hand button report taps to one callback, with a
 * ModeType saying which was hit. Both views carry a Click tag, so the callback can read the bound
 * sound from the tapped view.
 */
package com.dradetra.app.android.soundeffects.sounds.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.SoundEffectsApplication
import com.dradetra.app.android.soundeffects.common.models.Sound
import com.mikepenz.iconics.IconicsDrawable

class SoundsAdapter(
        private val _sounds: List<Pair<Sound, Boolean>>,
        private val _onClickListener : (ModeType, View) -> Unit): RecyclerView.Adapter<SoundsAdapter.MyViewHolder>() {
    /**
     * Tag object that holds the sound bound to a row; the sound is set before the tag is attached.
     */
    inner class Click {
        lateinit var sound: Sound
    }

    override fun getItemCount(): Int {
        return _sounds.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false)
        // Set once per holder; the current sound comes from the tag, which each bind replaces.
        view.setOnClickListener {_onClickListener(ModeType.Item, it) }
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val sound = _sounds[position].first
        val selected = _sounds[position].second

        val click = Click()
        click.sound = sound

        holder.imageView.setImageDrawable(IconicsDrawable(SoundEffectsApplication.context, "cmd-play").color(Color.parseColor("#0c9005")).sizeDp(36))
        holder.titleTextView.text = sound.translated
        // The checkbox only mirrors the pair's Boolean, and nothing here writes it back.
        holder.selectedCheckBox.isChecked = selected
        holder.selectedButton.tag = click
        // Unlike the row's listener, the button's listener is attached again on every bind.
        holder.selectedButton.setOnClickListener({_onClickListener(ModeType.Button, it) })
        holder.itemView.tag = click
    }


    inner class MyViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.imageView)
        var titleTextView: TextView = view.findViewById(R.id.textView)
        var selectedCheckBox: CheckBox = view.findViewById(R.id.checkBox)
        var selectedButton: LinearLayout = view.findViewById(R.id.right_item)
    }
}
