/*
 * Shows a dialog that invites the user to send a suggestion, using the shared simple layout with
 * the send-suggestion image and a description that names the app. Both buttons have empty
 * handlers, so either one only dismisses the dialog. The positive button gets its own text colour
 * once the dialog appears.
 */
package com.solravel.library.android.informationandhelp.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.solravel.library.android.informationandhelp.R
import com.solravel.library.android.informationandhelp.common.managers.InformationManager

class SendSuggestionDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): SendSuggestionDialogFragment {
            return SendSuggestionDialogFragment()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Obtain the layout inflater.
        val contextThemeWrapper = ContextThemeWrapper(context, theme)
        // Wrapping the context with the dialog theme makes the inflated layout pick up the
        // dialog's styling instead of the host activity's styling.
        val inflater = contextThemeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val dialogView = inflater.inflate(R.layout.dialog_simple, null)
        val imageView = dialogView.findViewById<ImageView>(R.id.imageView)
        imageView.setImageResource(R.drawable.send_suggestion)

        val descriptionTextView = dialogView.findViewById<AppCompatTextView>(R.id.descriptionTextView)
        // The @@ placeholder in the resource text is replaced by the app name from
        // InformationManager. The activity!! throws if the fragment is no longer attached.
        descriptionTextView.text = getString(R.string.dialog_send_suggestion_app_description).replace("@@", InformationManager.getInstance(activity!!).appName)

        // Inflate and set the layout for the dialog.
        val alertDialog = AlertDialog.Builder(context!!)

        alertDialog.setView(dialogView)

        return alertDialog
                .setPositiveButton(R.string.dialog_send_suggestion_app_positive_button) { dialog, which -> }
                .setNegativeButton(R.string.dialog_send_suggestion_app_negative_button) { dialog, which -> }
                .create().also { dialog ->
                    dialog.setOnShowListener {
                        // getButton returns a button only after the dialog is shown, which is why
                        // the colour is set inside the show listener.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.dialog_text_color_positive_button))
                    }
                }
    }
}
