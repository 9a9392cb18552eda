/*
 * Collects request settings through chained setters and turns them into one flat string map of
 * InboxAd request parameters. The build step checks the required values, adds fixed parameters,
 * chooses between consent and no-consent identifiers from the optout value, and copies every
 * profile entry under a "prf[...]" key. Setters must be called before the build step.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.lib.string.StringUtils

/**
 * Builds the query parameters of an InboxAd request.
 */
class InboxAdQueryBuilder {
    private val data = HashMap<String, String>()
    private val profileParameter: MutableMap<String, String> = HashMap<String, String>()

    private lateinit var wi: String
    private lateinit var externalUid: String
    private lateinit var tcString: String
    private lateinit var acString: String

    fun setWi(wi: String): InboxAdQueryBuilder {
        this.wi = wi
        return this
    }

    fun setExternalUid(externalUid: String): InboxAdQueryBuilder {
        this.externalUid = externalUid
        return this
    }

    fun setTcString(tcString: String): InboxAdQueryBuilder {
        this.tcString = tcString
        return this
    }

    fun setAcString(acString: String): InboxAdQueryBuilder {
        this.acString = acString
        return this
    }

    fun putAllProfileParameters(targetingMap: Map<String, String>): InboxAdQueryBuilder {
        profileParameter.putAll(targetingMap)
        return this
    }

    /**
     * wi, externalUid and tcString must be set first or the lateinit access throws; an empty wi,
     * externalUid or optout throws IllegalStateException.
     */
    fun build(): HashMap<String, String> {
        val optout = extractOptOut(profileParameter)

        assertNotEmptyValue("wi", wi)
        assertNotEmptyValue("external_uid", externalUid)
        assertNotEmptyValue("optout", optout)

        data["nw"] = "42"
        data["wpt"] = "x"
        data["os"] = "12"
        data["co"] = "1"
        data["wi"] = wi

        data["lt"] = "portal(webde)category(mail)section(${profileParameter["section"]})tagid(inline)layoutclass(s)"
        // optout is only sent when no tcString is set
        if (tcString.isEmpty()) {
            data["optout"] = optout
        }
        // With profile optout "1" the request gets uid_stable "0" and no external_uid; a missing
        // optout defaults to "0" and sends the external uid.
        if (optout == "0") {
            //consent
            data["external_uid"] = externalUid
            data["uid_stable"] = "1"
        } else {
            data["uid_stable"] = "0"
        }

        // Written into the profile map itself, so it is sent as prf[vers] along with every other
        // profile entry, including section and optout.
        profileParameter["vers"] = "nma2"

        for ((key, value) in profileParameter) {
            data["prf[$key]"] = value
        }
        // The builder's own map is returned, so a second build writes into the same instance.
        return data
    }

    private fun assertNotEmptyValue(name: String, value: String): Unit {
        if (StringUtils.isEmpty(value)) {
            throw IllegalStateException("Value $name needs to be set before building")
        }
    }

    private fun extractOptOut(targetingMap: Map<String, String>): String {
        return if (targetingMap.containsKey("optout")) {
            targetingMap["optout"] ?: "0"
        } else {
            "0"
        }
    }


}
