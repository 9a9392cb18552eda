/*
 * Resolves mail server settings for an email domain during automatic account setup. Providers are
 * parsed once from a raw JSON resource into a map keyed by domain. That map lives in the companion
 * object, so all instances share it. findProviderForDomain lowercases the domain and then tries,
 * in order, a local exact or wildcard match, a match for one of the domain's MX hosts, and the
 * brand's default provider. It throws AutomaticAccountSetupException when every step fails or when
 * the MX lookup raises IOException.
 */
package com.meltarix.portal.authentication.setup

import android.content.res.Resources
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.authentication.R
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import timber.log.Timber

class AccountProviderDetector(
        private val resources: Resources,
        private val mxLookupExtractor: MxLookupExecutor?,
        private val authenticationModuleAdapter: AuthenticationModuleAdapter,
        private val applicationBrand: Int
) {

    /**
     * Returns the cached map when present, so the resource is parsed at most once. If parsing
     * fails, the empty map is cached and returned, and later calls don't retry.
     */
    @Synchronized
    fun loadProviders(): Map<String, Provider> {
        providerMap?.let { return it }
        val providersByDomain = HashMap<String, Provider>()
        val objectMapper = ObjectMapper()
        // Lets entries carry JSON fields that Provider doesn't declare without failing the whole
        // list.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        var inputStream: InputStream? = null
        try {
            inputStream = resources.openRawResource(R.raw.providers)
            val providerList: List<Provider> = objectMapper.readValue(inputStream, object : TypeReference<List<Provider>>() {})
            // Keys are the domains exactly as written, wildcards like "*.example.org" included; a
            // duplicate domain keeps the later entry.
            providerList.forEach { provider ->
                providersByDomain[provider.domain] = provider
            }
        } catch (e: Exception) {
            Timber.w(e, "Failed to load providers")
        } finally {
            Io.closeQuietly(inputStream)
        }
        providerMap = providersByDomain
        return providersByDomain
    }

    @Throws(AutomaticAccountSetupException::class)
    fun findProviderForDomain(domain: String): Provider {
        try {
            authenticationModuleAdapter.addBreadCrumb("findProviderForDomain()", "login", mapOf("domain" to domain))
            val lowerCaseDomain = domain.lowercase()

            return getProviderForDomain(lowerCaseDomain)
                    ?: findProviderByMxRecord(lowerCaseDomain)
                    ?: getDefaultProviderForAppBrand()
                    ?: throw AutomaticAccountSetupException(2)
        } catch (e: IOException) {
            Timber.e(e, "IOException while finding provider")
            throw AutomaticAccountSetupException(1)
        }
    }

    /**
     * Brand values 0 to 3 pick a fixed domain and look it up like a user domain, so brand 3
     * resolves through its wildcard entry. Any other value, or a domain missing from the resource,
     * gives null.
     */
    private fun getDefaultProviderForAppBrand(): Provider? {
        val defaultProviderDomain = when (applicationBrand) {
            0 -> DEFAULT_GMX_DOMAIN
            1 -> DEFAULT_WEB_DE_DOMAIN
            2 -> DEFAULT_MAIL_COM_DOMAIN
            3 -> DEFAULT_EUE_DOMAIN
            else -> null
        }

        return defaultProviderDomain?.let { getProviderForDomain(it) }
    }

    /**
     * @param domain the domain to find a provider for
     * @return the provider for the domain, or null if none exists
     */
    private fun getProviderForDomain(domain: String): Provider? {
        Timber.d("getProviderForDomain %s", domain)
        val providers = loadProviders()

        // try exact match
        var provider: Provider? = providers[domain]
        if (provider != null) {
            Timber.d("Directly found provider: ${provider.domain} - ${provider.incoming.incomingUriTemplate}")
            return provider.copy()
        }

        // Try wildcard matches
        for (enumeratedProvider in providers.values) {
            // "*.example.org" becomes ".example.org", so "mail.example.org" matches but
            // "example.org" does not. HashMap order decides which wildcard wins when several fit.
            if (enumeratedProvider.domain.startsWith("*.")) {
                val partialDomainToCheck = enumeratedProvider.domain.substring(1)
                if (domain.endsWith(partialDomainToCheck)) {
                    Timber.d("Found provider with wildcard: ${enumeratedProvider.domain} - ${enumeratedProvider.incoming.incomingUriTemplate}")
                    authenticationModuleAdapter.addBreadCrumb("findProviderForDomain() - local provider found", "login", mapOf("provider" to enumeratedProvider.toString()))
                    return enumeratedProvider.copy()
                }
            }
        }
        return null
    }

    @Throws(IOException::class)
    private fun findProviderByMxRecord(domain: String): Provider? {
        // Without an MX executor this yields null and the brand default applies. The return inside
        // run exits the whole function because run is inline.
        return mxLookupExtractor?.run {
            try {
                val mxRecords = getListOfMxLookupDomains(domain)
                for (lookedUpDomain in mxRecords) {
                    val remoteProvider = getProviderForDomain(lookedUpDomain)
                    if (remoteProvider != null) {
                        addFindProviderByMxRecordBreadcrumb(lookedUpDomain, remoteProvider)
                        // The first MX host with a known provider wins, and the copy carries the
                        // user's domain instead of the MX host's.
                        return remoteProvider.copy(domain = domain)
                    }
                }
            } catch (e: IOException) {
                Timber.e(e, "autoconfig via DNS: IOException %s", e.message)
                // Rethrown so the caller reports a connectivity failure; other errors are only
                // logged and give null.
                throw e
            } catch (e: ExceptionInInitializerError) {
                Timber.e(e, "autoconfig via DNS: other Exception %s", e.message)
            } catch (e: Exception) {
                Timber.e(e, "autoconfig via DNS: other Exception %s", e.message)
            }
            null
        }
    }

    private fun addFindProviderByMxRecordBreadcrumb(lookedUpDomain: String, remoteProvider: Provider) {
        val breadcrumbDetails = HashMap<String, String>()
        breadcrumbDetails["lookedUpDomain"] = lookedUpDomain
        breadcrumbDetails["provider"] = remoteProvider.toString()
        authenticationModuleAdapter.addBreadCrumb("findProviderForDomain() - remote provider found", "login", breadcrumbDetails)
    }

    companion object {
        const val DEFAULT_GMX_DOMAIN = "gmx.de"
        const val DEFAULT_WEB_DE_DOMAIN = "web.de"
        const val DEFAULT_MAIL_COM_DOMAIN = "mail.com"
        const val DEFAULT_EUE_DOMAIN = "*.kundenserver.de"
        private var providerMap: MutableMap<String, Provider>? = null
    }
}
