/*
 * Compound view that inflates the about-app layout into itself. Its version, Android version,
 * device version and icon properties store each assigned value and push it straight into the
 * matching child view. The empty defaults do not run the setters, so the child views keep the
 * layout's own content until a property is assigned.
 */
package com.solravel.library.android.informationandhelp.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.solravel.library.android.informationandhelp.R

import kotlinx.android.synthetic.main.component_about_app.view.*

class AboutAppComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    init {
        // With attachToRoot true, the inflated views become children of this view, where the
        // setters' synthetic accessors find them.
        LayoutInflater.from(context).inflate(R.layout.component_about_app, this, true)
    }

    var version: String = ""
        set(value) {
            field = value
            this.versionTextView.text = value
        }

    var androidVersion: String = ""
        set(value) {
            field = value
            this.androidVersionTextView.text = value
        }

    var deviceVersion: String = ""
        set(value) {
            field = value
            this.deviceVersionTextView.text = value
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            // The icon getter returns the field just assigned, so the same drawable reaches the
            // image view; null clears it.
            this.logoImageView.setImageDrawable(icon)
        }
}
