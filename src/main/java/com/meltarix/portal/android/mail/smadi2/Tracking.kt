package com.meltarix.portal.android.mail.smadi2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The measure points of an inbox ad (the response's measurePoints object); the list reads none of its fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Tracking
