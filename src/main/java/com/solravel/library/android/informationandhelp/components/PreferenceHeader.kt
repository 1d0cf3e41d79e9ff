/*
 * Compound header view that inflates its layout into itself and copies each assigned title into
 * the inner text view. The empty default does not run the setter.
 */
package com.solravel.library.android.informationandhelp.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.solravel.library.android.informationandhelp.R

import kotlinx.android.synthetic.main.preference_header.view.*

class PreferenceHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.preference_header, this, true)
    }

    var title: String = ""
        set(value) {
            field = value
            // this.title returns the field set just above.
            this.titleTextView.text = this.title
        }
}
