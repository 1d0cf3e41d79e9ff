/*
 * Jackson-bound website strings read from url, get and about. Each is lateinit, so reading one
 * whose key was absent throws.
 */
package com.solravel.library.android.informationandhelp.common.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class WebsiteModel {
    @JsonProperty("url") lateinit var url: String
    @JsonProperty("get") lateinit var get: String
    @JsonProperty("about") lateinit var about: String
}
