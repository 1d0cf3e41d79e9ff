/*
 * Backs a list over a fixed set of categories. Count, item and id come straight from the list and
 * its positions, and each row shows the category's translated title.
 */
package com.dradetra.app.android.soundeffects.sounds.adapters

import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.SoundEffectsApplication
import com.dradetra.app.android.soundeffects.common.models.Category

class CategoryListAdapter(private val mFragment: Fragment, private val mCategories: List<Category>): BaseAdapter() {

    override fun getCount(): Int {
        return mCategories.size
    }

    override fun getItem(position: Int): Any {
        return mCategories[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a new row on every call without reusing convertView. The fragment must be attached,
     * because activity!! throws otherwise.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SoundEffectsApplication.context)
        val view = mFragment.activity!!.layoutInflater.inflate(R.layout.item_category, parent, false)
        val category = mCategories[position]
        view.findViewById<TextView>(R.id.title).text = category.translated
        return view
    }
}
