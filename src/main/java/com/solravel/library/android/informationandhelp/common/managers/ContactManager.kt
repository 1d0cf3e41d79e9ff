/*
 * Keeps one shared instance, built on the first getInstance call from the activity's application
 * context. sendMail addresses and titles an email intent from InformationManager data, aims it at
 * a matching Gmail activity, and starts it only if one is found; otherwise nothing happens.
 */
package com.solravel.library.android.informationandhelp.common.managers

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo

/**
 * Control all contact action for application
 */
class ContactManager private constructor(context: Activity){

    //region Properties
    private val _context = context.applicationContext
    //endregion

    //region Managing sender methods
    /**
     * Method to open Gmail and send a message to developpeuse
     * Not working with all mail exchange application
     */
    fun sendMail(activity: Activity, option: String = ""){

        val information = InformationManager.getInstance(activity).getInformation()
        val myContactUrl = InformationManager.getInstance(activity).myContactUrl
        val appName = InformationManager.getInstance(activity).appName

        val intentEmail = Intent(Intent.ACTION_SEND)
        intentEmail.type = "text/html"
        intentEmail.putExtra(Intent.EXTRA_EMAIL, arrayOf(myContactUrl))

        if (option.isNotEmpty())
            // With option "bug" the subject is appName, then "[bug] ", then the information text,
            // with no space before the bracket.
            intentEmail.putExtra(Intent.EXTRA_SUBJECT, appName + "[$option] " + information)
        else
            intentEmail.putExtra(Intent.EXTRA_SUBJECT, appName + " " + information)

        val resInfoList = _context.packageManager.queryIntentActivities(intentEmail, 0)
        var resInfo: ResolveInfo? = null

        for (info in resInfoList) {
            // A later match replaces an earlier one, so the intent ends up aimed at the last
            // matching activity in the list.
            if (info.activityInfo.packageName.endsWith(".gm")) {
                resInfo = info
            } else {
                if (info.activityInfo.name.toLowerCase().contains("gmail")) {
                    resInfo = info
                }
            }

            if (resInfo != null) {
                intentEmail.setClassName(resInfo.activityInfo.packageName,
                    resInfo.activityInfo.name)
            }
        }

        if (resInfo != null) {
            activity.startActivity(intentEmail)
        }
    }
    //endregion

    //region Singleton
    companion object{

        @Volatile
        private var instance: ContactManager? = null

        /**
         * The volatile field lets the fast path skip the lock, and the second check inside it
         * stops two threads each building an instance; activities passed on later calls are
         * ignored.
         */
        fun getInstance(activity: Activity): ContactManager =
            instance ?: synchronized(ContactManager::class.java){
                instance ?: ContactManager(activity).also { instance = it }
            }
    }
    //endregion
}
