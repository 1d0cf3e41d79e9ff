/*
 * Shares a short text made of a description string resource and the website link from
 * InformationManager through the system chooser. Both values are read once, when the singleton is
 * first built from whichever activity asks first. Later getInstance calls return that same
 * instance, and launch uses the activity passed to it only to start the chooser.
 */
package com.solravel.library.android.informationandhelp.common.managers

import android.app.Activity
import android.content.Intent
import com.solravel.library.android.informationandhelp.R

class ShareManager private constructor(activity: Activity) {

    private val _description: String
    private val _url: String

    init {
        val packageName = activity.packageName
        val descriptionIdentifier = activity.resources.getIdentifier("share_message_description", "string", packageName)

        // If the string resource is absent, its id is 0 and getString throws
        // Resources.NotFoundException.
        _description = activity.resources.getString(descriptionIdentifier)
        _url = InformationManager.getInstance(activity).myGetWebSiteUrl
    }

    fun launch(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        // The shared text is the description, a space, then the URL.
        intent.putExtra(Intent.EXTRA_TEXT, "$_description $_url")
        intent.type = "text/plain"
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.dialog_shares_title_intent)))
    }

    companion object {
        @Volatile
        private var instance: ShareManager? = null

        /**
         * Once an instance exists, the activity passed here is ignored.
         */
        fun getInstance(activity: Activity): ShareManager {
            if (instance == null) {
                synchronized(ShareManager::class.java) {
                    if (instance == null) {
                        instance = ShareManager(activity)
                    }
                }
            }
            return instance!!
        }
    }
}
