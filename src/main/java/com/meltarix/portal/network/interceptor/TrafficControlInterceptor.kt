package com.meltarix.portal.network.interceptor

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.interfaces.TRAFFIC_CONTROL_HEADER
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Paces the mail service's header and body requests (the ones that carry the traffic-control
 * header): a request waits until its type's next allowed time; a warn response
 * ("X-UI-TRAFFIC-HINT: REDUCE-REQUESTS") lengthens the type's waiting time, a block response
 * (429 or 503) holds the type back for its Retry-After (at most blockModeMaxRetryAfter), and any
 * other response lets the waiting time recover. A request that would have to wait longer than
 * warnModeTimeout is dropped with an IOException. Each of these is reported to app monitoring
 * while APP_MON is on.
 */
class TrafficControlInterceptor(
    private val trafficControlProvider: TrafficControlProvider,
    private val appMonProxy: MailAppMonProxy,
    private val featureManager: FeatureManager,
) : Interceptor {

    enum class RequestType {
        MAIL_HEADERS,
        MAIL_BODY,
        /** The Tracking2 batches; their waiting times are kept under this type's keys. */
        TRACKING2,
        NO_TRAFFIC_CONTROL
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestType = requestTypeOf(original)
        if (requestType == RequestType.NO_TRAFFIC_CONTROL) {
            return chain.proceed(original)
        }

        val delay = trafficControlProvider.calculateDelayForRequestType(requestType)
        if (delay > trafficControlProvider.getWarnModeTimeout()) {
            report(AppMonEvents.REQUEST_DROP_WARN_LIMIT_REACHED)
            throw IOException("Request dropped by traffic control, next request allowed in $delay ms")
        }
        if (delay > 0) {
            trafficControlProvider.delayRequest(delay)
        }

        val builder = original.newBuilder()
        val testHeader = original.header(TRAFFIC_CONTROL_HEADER).orEmpty().ifEmpty { trafficControlProvider.getInternalHeader() }
        if (testHeader.isEmpty()) builder.removeHeader(TRAFFIC_CONTROL_HEADER) else builder.header(TRAFFIC_CONTROL_HEADER, testHeader)
        val response = chain.proceed(builder.build())

        when {
            response.code == HTTP_TOO_MANY_REQUESTS || response.code == HTTP_UNAVAILABLE -> {
                report(AppMonEvents.BLOCK_REQUESTS_CODE_RECEIVED)
                val retryAfterMillis = (response.header("Retry-After")?.trim()?.toLongOrNull() ?: 0L) * 1000L
                trafficControlProvider.saveNextRequestTime(
                    requestType,
                    retryAfterMillis.coerceAtMost(trafficControlProvider.getBlockModeMaxRetryAfter())
                )
            }
            response.header(TRAFFIC_HINT_HEADER).equals(REDUCE_REQUESTS, ignoreCase = true) -> {
                report(AppMonEvents.REDUCE_REQUESTS_HEADER_RECEIVED)
                trafficControlProvider.incrementWaitingTimeIfNeeded(requestType)
            }
            else -> trafficControlProvider.decrementWaiting(requestType)
        }
        return response
    }

    private fun report(name: MonitoringEventName) {
        if (featureManager.isFeatureEnabled(FeatureEnum.APP_MON)) {
            appMonProxy.sendEvent(AppMonEvent.Monitoring(name))
        }
    }

    private fun requestTypeOf(request: Request): RequestType {
        if (request.header(TRAFFIC_CONTROL_HEADER) == null) {
            return RequestType.NO_TRAFFIC_CONTROL
        }
        val accept = request.header("Accept").orEmpty()
        return if (accept.startsWith("text/") || request.url.encodedPath.endsWith("/preview")) {
            RequestType.MAIL_BODY
        } else {
            RequestType.MAIL_HEADERS
        }
    }

    companion object {
        const val TRAFFIC_HINT_HEADER = "X-UI-TRAFFIC-HINT"
        const val REDUCE_REQUESTS = "REDUCE-REQUESTS"
        private const val HTTP_TOO_MANY_REQUESTS = 429
        private const val HTTP_UNAVAILABLE = 503
    }
}
