package com.solravel.library.android.informationandhelp.common.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Launch url from an application (id)
 * If application is not installed
 * Launch an open browser
 *
 * @param context application or activity context
 * @param app application id
 * @param urls first => url opened in the application, second => fallback url
 */
fun launcherHelper(context: Context, app: String, urls: Pair<String, String>){

    var intent: Intent

    // getPackageInfo throws when the app is not installed, so the fallback url is opened by any
    // app that can handle it.
    try {
        context.packageManager.getPackageInfo(app, 0)
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(urls.first))
        intent.`package` = app

    } catch (e: Exception) {
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(urls.second))
    }

    // NEW_TASK lets this start an activity from a non-Activity context such as the application
    // context.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    context.startActivity(intent)

}

/**
 * Launch a url in intent
 *
 * @param context application or activity context
 */
fun launcherHelper(context: Context, url: String){

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)

}
