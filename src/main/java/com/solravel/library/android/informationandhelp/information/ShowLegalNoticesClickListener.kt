/*
 * Opens the given legal notices bottom sheet each time the view it is set on is clicked.
 */
package com.solravel.library.android.informationandhelp.information

import android.view.View

import com.solravel.library.android.informationandhelp.information.sheets.LegalNoticesSheet

internal class ShowLegalNoticesClickListener(private val bottomSheet: LegalNoticesSheet) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheet.show()
    }
}
