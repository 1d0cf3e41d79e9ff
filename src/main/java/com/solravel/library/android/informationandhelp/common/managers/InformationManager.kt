/*
 * Loads the app's published information from a raw JSON resource named "information" into an
 * InformationModel and exposes it, together with help links from string resources and device and
 * version details, as ready-to-use strings. The constructor resolves the string resource ids by
 * name, then parses the JSON; the properties initialised with "=" read those results once, during
 * construction, in declaration order. Properties with getters compute their value on each access.
 * A single shared instance is created lazily by getInstance from the application context.
 */
package com.solravel.library.android.informationandhelp.common.managers

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.fasterxml.jackson.databind.ObjectMapper
import com.solravel.library.android.informationandhelp.common.models.InformationModel

/**
 * The constructor is private, so instances come only from getInstance in the companion object.
 */
class InformationManager private constructor(private val _context: Context) {

    /**
     * Holds the resource ids looked up by name in init; an id stays 0 when no string resource has
     * that name.
     */
    private class Identifiers {
        var appName: Int = 0
        val help = Help()

        class Help {
            var faqUrl: Int = 0
            var communityUrl: Int = 0
            var askAQuestionUrl: Int = 0
        }
    }

    private val _identifiers = Identifiers()
    private val _information: InformationModel

    /**
     * Kotlin runs init blocks and property initialisers in the order they appear, so this block
     * must stay above every property that reads _identifiers or _information.
     */
    init {
        _identifiers.appName = stringIdentifier("app_name")
        _identifiers.help.faqUrl = stringIdentifier("help_faq_url")
        _identifiers.help.communityUrl = stringIdentifier("help_community_url")
        _identifiers.help.askAQuestionUrl = stringIdentifier("help_ask_a_question_url")

        // Finds res/raw/information by name at runtime rather than through a generated R constant.
        val resId = _context.resources.getIdentifier("information", "raw", _context.packageName)
        val mapper = ObjectMapper()
        // use closes the stream even when parsing throws; a parse failure escapes the constructor,
        // so getInstance throws and leaves instance null.
        _context.resources.openRawResource(resId).use { inputStream ->
            val json = inputStream.bufferedReader().use { it.readText() }
            _information = mapper.readValue(json, InformationModel::class.java)
        }
    }

    val appName: String
        get() = _context.getString(_identifiers.appName)

    /**
     * This value and the other "=" properties are fixed when the singleton is built and do not
     * follow later changes.
     */
    val myAboutApp: String = _information.website.url

    val myAbout: String = _information.website.about

    /**
     * A policy key missing from the JSON map yields an empty string instead of null.
     */
    val myInformation: String = _information.policies["information"] ?: ""

    val myTerms: String = _information.policies["terms"] ?: ""

    val myCopyright: String = _information.policies["copyright"] ?: ""

    val myPrivacy: String = _information.policies["privacy"] ?: ""

    val myCookie: String = _information.policies["cookie"] ?: ""

    val myLegalFaq: String = _information.policies["legal_faq"] ?: ""

    val myDisclaimer: String = _information.policies["disclaimer"] ?: ""

    val myStore: String = _information.stores["google_play"].toString()

    /**
     * Joins bracketed fields, for example "[google_play] [android] [14] [34] [device] [model]
     * [product] [eng] [42]"; the version code falls back to 0 when the package lookup fails.
     */
    fun getInformation(): String {
        val language = _context.resources.configuration.locale.isO3Language
        val versionCode = try {
            _context.packageManager.getPackageInfo(_context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }

        var information = "[" + store + "] [android]"
        information += " [" + Build.VERSION.RELEASE + "] [" + Build.VERSION.SDK_INT + "]"
        information += " [" + Build.DEVICE + "]"
        information += " [" + Build.MODEL + "] [" + Build.PRODUCT + "]"
        information += " [" + language + "] [" + versionCode + "]"

        return information
    }

    val store: String
        get() = "google_play"

    /**
     * Reads the long version code through PackageInfoCompat and narrows it to Int; returns 0 when
     * the package lookup fails.
     */
    fun getVersionCode(): Int {
        var versionCode = 0
        try {
            versionCode = PackageInfoCompat.getLongVersionCode(
                _context.packageManager.getPackageInfo(
                    _context.packageName,
                    0
                )
            ).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    /**
     * Returns "Unknown" when the package lookup fails.
     */
    val versionName: String
        get() {
            var versionName = "Unknown"
            try {
                versionName = _context.packageManager.getPackageInfo(_context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return versionName
        }


    /**
     * A three-letter ISO 639 code, for example "eng" for English.
     */
    val language: String
        get() = _context.resources.configuration.locale.isO3Language

    /**
     * Returns 0 when no string resource has this name.
     */
    private fun stringIdentifier(id: String): Int {
        val packageName = _context.packageName
        return _context.resources.getIdentifier(id, "string", packageName)
    }

    val myContactUrl: String = _information.contact

    val myWebSiteUrl: String = _information.website.url

    /**
     * The first element is a link built from the community id, the second the stored web URL; both
     * are rebuilt on each access.
     */
    val myFacebook: Pair<String, String>
        get() = Pair("fb://page/" + _information.communities["facebook"]?.id, _information.communities["facebook"]?.url!!)

    val myTwitter: Pair<String, String>
        get() = Pair("twitter://user?screen_name=" + _information.communities["twitter"]?.id, _information.communities["twitter"]?.url!!)

    val myInstagram: Pair<String, String>
        get() = Pair("http://instagram.com/_u/" + _information.communities["instagram"]?.id, _information.communities["instagram"]?.url!!)

    val myPinterest: Pair<String, String>
        get() = Pair("pinterest://www.pinterest.com/" + _information.communities["pinterest"]?.id, _information.communities["pinterest"]?.url!!)

    val myYoutube: Pair<String, String>
        get() = Pair("https://youtube.com/" + _information.communities["youtube"]?.id, _information.communities["youtube"]?.url!!)

    val mySnapchat: Pair<String, String>
        get() = Pair("https://snapchat.com/add/" + _information.communities["snapchat"]?.id, _information.communities["snapchat"]?.url!!)

    val myTwitch: Pair<String, String>
        get() = Pair("https://twitch.tv/" + _information.communities["twitch"]?.id, _information.communities["twitch"]?.url!!)

    val myVk: Pair<String, String>
        get() = Pair("https://vk.com/" + _information.communities["vk"]?.id, _information.communities["vk"]?.url!!)

    val myGetWebSiteUrl: String = _information.website.get

    fun myTutorial(): Boolean {
        return _information.tutorial.enabled
    }

    /**
     * Resolved once during construction, using the ids that init looked up.
     */
    val myFaq: String = _context.getText(_identifiers.help.faqUrl).toString()

    val myCommunity: String = _context.getText(_identifiers.help.communityUrl).toString()

    val askAQuestion: String = _context.getText(_identifiers.help.askAQuestionUrl).toString()

    companion object {

        // @Volatile works with the two null checks in getInstance, so only the first caller inside
        // the lock constructs the instance and other threads see it fully built.
        @Volatile
        private var instance: InformationManager? = null

        // Keeps the application context rather than the activity, so the shared instance does not
        // hold on to any one screen.
        fun getInstance(activity: Activity): InformationManager {
            if (instance == null) {
                synchronized(InformationManager::class.java) {
                    if (instance == null) {
                        instance = InformationManager(activity.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }
}
