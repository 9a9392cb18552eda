package com.meltarix.portal.android.mail.smadi2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The icons of an inbox ad (the response's icons object); the list reads none of its fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Icons
