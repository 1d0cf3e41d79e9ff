/*
 * Jackson-bound entry for one community, read from the url and id keys, with any other JSON keys
 * skipped.
 */
package com.solravel.library.android.informationandhelp.common.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class CommunityModel {
    @JsonProperty("url") lateinit var url: String
    @JsonProperty("id") lateinit var id: String
}
