/*
 * Jackson-bound tutorial settings; enabled stays false when the JSON omits it, and other keys are
 * ignored.
 */
package com.solravel.library.android.informationandhelp.common.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TutorialModel {
    @JsonProperty("enabled") var enabled = false
}
