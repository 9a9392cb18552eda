package com.meltarix.portal.android.mail.smadi2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The product images of an inbox ad (the response's products object); empty when the response has none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AdImageContent
