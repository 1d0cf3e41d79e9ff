/*
 * Builds a bottom sheet listing seven legal-notice entries under one header and reports which
 * entry the user taps. The init block inflates the layout into this view, fills in each button's
 * text and icon, and wires each click to push the matching LegalNoticesEvent and then close the
 * sheet. Only after that does it wrap this view in a BottomSheetDialog. Callers subscribe to
 * onClickListener, then call show(). Every tap both emits and dismisses.
 */
package com.solravel.library.android.informationandhelp.information.sheets

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.iconics.IconicsDrawable
import com.solravel.library.android.informationandhelp.R
import com.solravel.library.android.informationandhelp.components.PreferenceButton
import com.solravel.library.android.informationandhelp.components.PreferenceHeader

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LegalNoticesSheet @JvmOverloads constructor(context: Context) : LinearLayoutCompat(context) {
  /**
   * PublishSubject does not replay, so only observers subscribed at the time of a tap receive that
   * tap's event.
   */
  private val _onClickListener = PublishSubject.create<LegalNoticesEvent>()
  /**
   * Assigned last in init. The click lambdas call dismiss(), which reads this field, but they only
   * run on taps after construction has finished.
   */
  private val _dialog: BottomSheetDialog
  /**
   * Exposed as a read-only Observable so outside code can observe events but cannot emit them.
   */
  val onClickListener: Observable<LegalNoticesEvent>
    get() = _onClickListener

  init {
    // Passing this as the root attaches the inflated children to this view, which is what lets the
    // findViewById calls below resolve.
    inflate(context, R.layout.bottom_sheet_legal_notices, this)

    findViewById<PreferenceHeader>(R.id.legalNoticesCategory).apply {
      title = context.getString(R.string.information_preference_legal_notices_category_title)
    }
    findViewById<PreferenceButton>(R.id.information).apply {
      title = context.getString(R.string.information_preference_information_title)
      detail = context.getString(R.string.information_preference_information_detail)
      icon = createIconColorId("gmd_info", R.color.information_information_icon_color)
      // Emits before dismissing, so subscribers see the event before the dialog is asked to close.
      // The same order is used for every entry.
      setOnClickListener {
        _onClickListener.onNext(LegalNoticesEvent.INFORMATION)
        dismiss()
      }
    }
    findViewById<PreferenceButton>(R.id.terms).apply {
      title = context.getString(R.string.information_preference_terms_title)
      detail = context.getString(R.string.information_preference_terms_detail)
      icon = createIconColorId("gmd_description", R.color.information_terms_icon_color)
      setOnClickListener {
        _onClickListener.onNext(LegalNoticesEvent.TERMS)
        dismiss()
      }
    }
    findViewById<PreferenceButton>(R.id.copyright).apply {
      title = context.getString(R.string.information_preference_copyright_title)
      detail = context.getString(R.string.information_preference_copyright_detail)
      icon = createIconColorId("faw_copyright", R.color.information_copyright_icon_color)
      setOnClickListener {
        _onClickListener.onNext(LegalNoticesEvent.COPYRIGHT)
        dismiss()
      }
    }
    findViewById<PreferenceButton>(R.id.privacy).apply {
      title = context.getString(R.string.information_preference_privacy_title)
      detail = context.getString(R.string.information_preference_privacy_detail)
      icon = createIconColorId("gmd_visibility", R.color.information_privacy_icon_color)
      setOnClickListener {
        _onClickListener.onNext(LegalNoticesEvent.PRIVACY)
        dismiss()
      }
    }
    findViewById<PreferenceButton>(R.id.cookies).apply {
      title = context.getString(R.string.information_preference_cookie_title)
      detail = context.getString(R.string.information_preference_cookie_detail)
      icon = createIconColorId("gmd_room_service", R.color.information_cookie_icon_color)
      setOnClickListener {
        _onClickListener.onNext(LegalNoticesEvent.COOKIE)
        dismiss()
      }
    }
    findViewById<PreferenceButton>(R.id.legalFaq).apply {
      title = context.getString(R.string.information_preference_legal_faq_title)
      detail = context.getString(R.string.information_preference_legal_faq_detail)
      icon = createIconColorId("gmd_live_help", R.color.information_legal_faq_icon_color)
      setOnClickListener {
        _onClickListener.onNext(LegalNoticesEvent.LEGAL_FAQ)
        dismiss()
      }
    }
    findViewById<PreferenceButton>(R.id.disclaimer).apply {
      title = context.getString(R.string.information_preference_disclaimer_title)
      detail = context.getString(R.string.information_preference_disclaimer_detail)
      icon = createIconColorId("gmd_gavel", R.color.information_disclaimer_icon_color)
      setOnClickListener {
        _onClickListener.onNext(LegalNoticesEvent.DISCLAIMER)
        dismiss()
      }
    }

    // Created after all views are configured. setContentView makes this view the dialog's content,
    // so each sheet instance belongs to exactly one dialog.
    _dialog = BottomSheetDialog(context).apply {
      setContentView(this@LegalNoticesSheet)
    }
  }

  /**
   * The icon name is looked up by the Iconics library. The color resource id is resolved to a
   * color value, and the drawable is sized to 38 dp.
   */
  private fun createIconColorId(icon: String, colorId: Int): Drawable {
    return IconicsDrawable(context, icon).color(resources.getColor(colorId)).sizeDp(38)
  }

  /**
   * Delegates to the dialog built in init. The same sheet and subscriptions are reused each time
   * it is shown.
   */
  fun show() = _dialog.show()

  fun dismiss() = _dialog.dismiss()
}
