/*
 * Builds a Retrofit ConfirmationRestInterface on the mail adapter base URL and runs three
 * confirmation calls through executeNetworkCallable. initRetrofitService fills the shared service
 * field and isRetrofitServiceReady reports on it. Every call reaches the field through service(),
 * which throws while the field is unset. All calls share one scope provider, so their tokens are
 * resolved from the same mail adapter scope hint.
 */
package com.meltarix.portal.network.securityverification

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator
import com.meltarix.portal.android.securityverification.network.rest.confirmation.ConfirmationRestInterface
import com.meltarix.portal.android.securityverification.network.rest.confirmation.UserAnswerBody
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient

/**
 * The login confirmation calls of one account, through its authenticated NetworkCommunicator on
 * the mail adapter service (where the security pushes are registered too).
 */
class SecurityVerificationNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator), SecurityVerificationCommunicator {

    private var service: ConfirmationRestInterface? = null

    /**
     * One scope source for all three calls, so a change to the hint used here affects metadata,
     * answer and obligation alike.
     */
    private val scopeProvider = OAuthScopeProvider { it.scopeResolver.resolveScope(it.pacExposer.mailAdapterOAuthScopeHint) }

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>) =
        retrofitInterfaceType.isInstance(service)

    override fun <T : Any> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // Only ConfirmationRestInterface or a supertype of it passes; a request for any other
        // interface throws RuntimeException.
        if (!retrofitInterfaceType.isAssignableFrom(ConfirmationRestInterface::class.java)) {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
        service = RetrofitServiceBuilder(applicationContext, pacExposer.mailAdapterBaseUrl)
            .setOkHttpClient(okHttpClient)
            .build(ConfirmationRestInterface::class.java)
    }

    /**
     * Shared null check. Before initRetrofitService has run, each call throws
     * ServiceNotInitializedException rather than a NullPointerException.
     */
    private fun service() = service ?: throw ServiceNotInitializedException(ConfirmationRestInterface::class.java)

    /**
     * Returns the Response as it arrives, error codes included, and leaves checking to the caller.
     */
    override suspend fun requestConfirmationMetadata(confirmationId: String) =
        executeNetworkCallable(
            { token -> service().getMetadata(token, confirmationId) },
            ConfirmationRestInterface::class.java,
            scopeProvider
        )

    override suspend fun sendUserAnswer(confirmationId: String, userAnswer: UserAnswer) {
        val response = executeNetworkCallable(
            { token -> service().sendAnswer(token, confirmationId, UserAnswerBody(userAnswer.value)) },
            ConfirmationRestInterface::class.java,
            scopeProvider
        )
        // Unlike the two reads, a refused answer becomes an exception. For example, a 409 reply
        // throws RequestException with a message ending in code 409.
        if (!response.isSuccessful) {
            throw RequestException("The answer was refused with code ${response.code()}")
        }
    }

    override suspend fun requestObligation() =
        executeNetworkCallable(
            { token -> service().getObligation(token) },
            ConfirmationRestInterface::class.java,
            scopeProvider
        )
}
