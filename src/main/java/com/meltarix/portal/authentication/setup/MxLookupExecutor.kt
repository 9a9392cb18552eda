/*
 * Returns the host names from a domain's MX records, queried with dnsjava against the network's
 * DNS servers followed by the configured fallbacks. getListOfMxLookupDomains checks connectivity,
 * then retrieveMxRecords builds the query and resolver, and doLookup runs it. doLookup turns
 * network errors and timeouts into IOException, while other failures give an empty result.
 */
package com.meltarix.portal.authentication.setup

import android.net.ConnectivityManager
import java.io.IOException
import java.net.IDN
import java.net.UnknownHostException
import org.xbill.DNS.ExtendedResolver
import org.xbill.DNS.Lookup
import org.xbill.DNS.MXRecord
import org.xbill.DNS.Record
import org.xbill.DNS.Resolver
import org.xbill.DNS.Type
import timber.log.Timber

/**
 * Looks up the mail exchanger domains of a domain via its MX records.
 */
class MxLookupExecutor(
    private val connectivityManager: ConnectivityManager,
    // Resolvers asked after the network's own; a setting (R.array.login_mx_lookup_dns_servers).
    private val fallbackDnsServers: List<String>,
) {


    @Throws(IOException::class)
    fun getListOfMxLookupDomains(domain: String): List<String> {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // With no connected network no query is sent, and the caller gets the same IOException
        // type as for a DNS network error.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            throw IOException("No internet connection!")
        }

        val lookedUpDomains = arrayListOf<String>()
        // A null record array, as when no MX records exist, yields an empty list.
        retrieveMxRecords(domain)?.forEach { lookedUpDomains.add(extractMxTarget(it as MXRecord)) }
        return lookedUpDomains

    }

    /**
     * Drops the trailing root dot, e.g. "mx.example.org." becomes "mx.example.org", so it matches
     * plain provider domains.
     */
    private fun extractMxTarget(mx: MXRecord): String {
        var target = mx.target.toString()
        if (target.endsWith(".")) {
            target = target.substring(0, target.length - 1)
        }
        return target
    }

    @Throws(UnknownHostException::class)
    private fun createExtendedResolver(): Resolver {
        val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
        val dnsAddresses = mutableListOf<String>()
        // The network's servers come first; with no link properties only the fallbacks are used.
        linkProperties?.dnsServers.orEmpty().forEach { address ->
            address.hostName.also { dnsAddresses.add(it) }
        }
        dnsAddresses += fallbackDnsServers
        Timber.d("Using $dnsAddresses to resolve")
        return ExtendedResolver(dnsAddresses.toTypedArray())
    }

    @Throws(IOException::class)
    private fun retrieveMxRecords(domain: String): Array<Record>? {
        Timber.d("Looking up MX records of domain %s", domain)
        // Internationalized names are converted to their ASCII form for the query.
        val uri = IDN.toASCII(domain)
        val lookup = Lookup(uri, Type.MX)
        lookup.setResolver(createExtendedResolver())
        return doLookup(lookup)
    }

    @Throws(IOException::class)
    private fun doLookup(lookup: Lookup): Array<Record>? {
        var records: Array<Record>? = null
        try {
            records = lookup.run()
            if (LOOKUP_NETWORK_ERROR_STRING == lookup.errorString || LOOKUP_TIMED_OUT_ERROR_STRING == lookup.errorString) {
                throw IOException("Network error on mx record lookup " + lookup.errorString)
            }
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e, "Lookup failed with exception: %s", e.message)
        }

        return records
    }

    companion object {
        private const val LOOKUP_NETWORK_ERROR_STRING = "network error"
        private const val LOOKUP_TIMED_OUT_ERROR_STRING = "timed out"
    }
}
