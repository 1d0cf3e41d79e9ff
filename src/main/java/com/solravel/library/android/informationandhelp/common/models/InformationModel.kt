/*
 * Jackson-bound root object that nests tutorial and website settings and holds contact text plus
 * keyed maps of stores, communities and policies; unknown keys are ignored.
 */
package com.solravel.library.android.informationandhelp.common.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class InformationModel {
    /**
     * Reading any lateinit field whose key was missing from the JSON throws.
     */
    @JsonProperty("tutorial") lateinit var tutorial: TutorialModel
    @JsonProperty("website") lateinit var website: WebsiteModel
    @JsonProperty("contact") lateinit var contact: String
    @JsonProperty("stores") lateinit var stores: Map<String, String>
    @JsonProperty("communities") lateinit var communities: Map<String, CommunityModel>
    @JsonProperty("policies") lateinit var policies: Map<String, String>
}
