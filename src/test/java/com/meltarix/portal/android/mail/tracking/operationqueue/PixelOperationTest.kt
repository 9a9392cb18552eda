/*
 * Checks how a brain pixel batch operation turns HTTP status codes into operation results. An
 * embedded loopback HTTP server replies with whatever status the test sets before each send. The
 * client does not follow redirects, so a 302 reaches the operation unchanged.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

class PixelOperationTest {

    /**
     * Read by the server handler on each request, and send() sets it before executing, so each
     * call sees its own status.
     */
    private var status = 200
    /**
     * Port 0 lets the system pick a free port, and the handler answers with the current status and
     * an empty body (length -1).
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }
    private val factory = PixelOperationFactory(OkHttpClient.Builder().followRedirects(false).build())

    @After
    fun stop() = server.stop(0)

    private fun send(status: Int, retries: Int = 0): OperationResult {
        this.status = status
        val operation = factory.createBrainPixelBatchOperation("http://127.0.0.1:${server.address.port}/batch?e=x")
        // A retryCount of MAX_RETRIES turns an otherwise retryable 503 into FAILED instead of
        // RETRY.
        operation.retryCount = retries
        return operation.onExecute()
    }

    @Test
    fun answersDecideWhetherTheBatchIsDoneKeptOrDropped() {
        assertTrue(send(204) is OperationResult.SUCCESS)
        assertTrue(send(302) is OperationResult.SUCCESS)
        assertTrue(send(503) is OperationResult.RETRY)
        assertTrue(send(429) is OperationResult.RETRY)
        assertTrue(send(400) is OperationResult.FAILED)
        assertTrue(send(503, retries = PixelOperation.MAX_RETRIES) is OperationResult.FAILED)
    }

    @Test
    fun noConnectionWaitsForTheNetwork() {
        // With the server stopped the connection fails, and the test expects a RETRY that waits
        // for connectivity.
        server.stop(0)
        val result = send(200)
        assertTrue(result is OperationResult.RETRY && result.scheduleForInternet)
    }
}
