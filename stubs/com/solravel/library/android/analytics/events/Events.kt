// Stand-in for the maker's analytics library (com.solravel.library.android.analytics), which no
// registry serves: it only builds the fields of a hit, the app's AnalyticsManager hands them on.
package com.solravel.library.android.analytics.events

enum class Social { FACEBOOK, TWITTER, INSTAGRAM, PINTEREST, YOUTUBE }

abstract class Builder(private val type: String) {
    protected abstract fun fields(): Map<String, String>

    fun build(): Map<String, String> = mapOf("type" to type) + fields()
}

class EventBuilder(private val category: String, private val action: String, private val label: String) : Builder("event") {
    override fun fields() = mapOf("category" to category, "action" to action, "label" to label)
}

class SocialBuilder(private val category: String, private val social: Social) : Builder("social") {
    override fun fields() = mapOf("category" to category, "network" to social.name.toLowerCase())
}
