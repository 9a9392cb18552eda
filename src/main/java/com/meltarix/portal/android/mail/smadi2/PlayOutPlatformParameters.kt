package com.meltarix.portal.android.mail.smadi2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The ad's parameters for this app (the response's androidmail object); the list reads none of its fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PlayOutPlatformParameters
