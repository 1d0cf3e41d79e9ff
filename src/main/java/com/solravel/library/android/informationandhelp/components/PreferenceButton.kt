/*
 * Compound row view that inflates the preference button layout and copies title, detail and icon
 * into its child views on every assignment. The click listener is registered on both the row and
 * its inner button, so a tap on either view runs it. The defaults do not run the setters, so the
 * child views show the layout's own content until a property is set.
 */
package com.solravel.library.android.informationandhelp.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.solravel.library.android.informationandhelp.R

import kotlinx.android.synthetic.main.preference_button.view.*

class PreferenceButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyle: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.preference_button, this, true)
    }

    var title: String = ""
        set(value) {
            field = value
            // this.title returns the field assigned one line above, so it equals value.
            this.titleTextView.text = this.title
        }
    var detail: String = ""
        set(value) {
            field = value
            this.detailTextView.text = value
        }
    var icon: Drawable? = null
        set(value) {
            field = value
            this.iconImageView.setImageDrawable(value)
        }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // The same listener, or null, goes to the inner button, so both views stay in step.
        this.button.setOnClickListener(l)
    }
}
