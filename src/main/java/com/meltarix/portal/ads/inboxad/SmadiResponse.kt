package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The ad service's answer to MailCommunicator.getInboxAds. No caller reads a field of it yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SmadiResponse
