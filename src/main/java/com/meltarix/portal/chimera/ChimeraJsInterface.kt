/*
 * Bridges JSON messages between a page in a WebView and native code. The page calls postMessage,
 * and parseWebAppData routes each message by its type and payload to a Jackson typed parse and a
 * handler. In the handshake, the page asks native code to validate its interfaces, and native code
 * answers and then sends its own interface list. Only a RESOLVE reply to that list fills the
 * listener's interface list that CALL_METHOD requests use. The listener's sentRequestMap is shared
 * through a delegate and links outgoing request ids to their purpose until a reply arrives. Any
 * exception during handling is sent back to the page as an error payload.
 */
package com.meltarix.portal.chimera

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type
import com.meltarix.portal.chimera.model.exception.CommunicationExceptionMessage
import com.meltarix.portal.chimera.model.exception.ExceptionCreator
import com.meltarix.portal.chimera.model.request.CallMethodParameters
import com.meltarix.portal.chimera.model.request.InterfaceModel
import com.meltarix.portal.chimera.model.request.RequestCreator
import com.meltarix.portal.chimera.model.request.RequestMessage
import com.meltarix.portal.chimera.model.request.ValidateInterfacesParameters
import com.meltarix.portal.chimera.model.response.ResponseCreator
import com.meltarix.portal.chimera.model.response.ResponseMessage
import java.io.IOException
import timber.log.Timber

class ChimeraJsInterface(
    private val jsInterface: JSInterfaceListener,
    private val chimeraHandshakeCallback: ChimeraHandshakeCallback,
    private val uuidProvider: RequestUuidProvider = RequestUuidProvider()
) {
    /**
     * Delegates to the listener's map, so reads and writes here change the same map that the
     * listener owns.
     */
    private val sentRequestMap by jsInterface::sentRequestMap

    /**
     * Subclasses supply the native interfaces and error reporting, while this class holds the
     * WebView, the Jackson mapper and the request tracking.
     */
    abstract class JSInterfaceListener(private val webView: WebView) {
        val mapper = ObjectMapper().registerKotlinModule()
        val sentRequestMap = mutableMapOf<String, String>()
        /**
         * Filled only from the page's RESOLVE reply, and entries are only ever appended.
         */
        private val resultedInterfaceList = mutableListOf<CallMethodJsInterface>()
        abstract val supportedInterfaceList: List<CallMethodJsInterface>

        abstract fun submitExceptionToSentry(throwable: Throwable)

        /**
         * By default no interface from the page counts as validated, so the page receives an empty
         * list unless a subclass overrides this.
         */
        open fun validateWebInterface(interfaces: List<InterfaceModel>) =
            listOf<InterfaceModel>()

        fun setupValidatedInterfacesByWebApp(interfaces: List<InterfaceModel>) {
            // An entry is kept only if name and version both match a native interface; for
            // example, a web (X, 2) against a native (X, 1) adds nothing.
            interfaces.forEach { validatedInterface ->
                supportedInterfaceList.find { validatedInterface.name == it.name && validatedInterface.version == it.version }
                    ?.let { matchedInterface ->
                        resultedInterfaceList.add(matchedInterface)
                    }
            }
        }

        fun getSupportedByNativeAppInterfaces(): List<InterfaceModel> {
            return supportedInterfaceList.map { InterfaceModel(it.name, it.version) }
        }

        fun callMethod(
            id: String,
            interfaceName: String,
            methodName: String,
            parameters: Map<String, Any?>
        ) {
            // Looks up by name only, because version was already checked during setup. An unknown
            // name throws, and postMessage turns that into an error payload for the page.
            resultedInterfaceList.firstOrNull { it.name == interfaceName }?.callMethod(
                id,
                methodName,
                parameters
            ) ?: throw IllegalArgumentException("We do not support $interfaceName interface")
        }

        fun postMessageJsCall(message: Message) {
            val jsonBody = mapper.writer().writeValueAsString(message)
            Timber.d("SendMessage: $jsonBody")
            // evaluateJavascript must run on the WebView's UI thread, while JavascriptInterface
            // calls arrive on another thread, so the call is posted.
            webView.post {
                // The serialized JSON is spliced in directly as a JavaScript object literal.
                webView.evaluateJavascript("window.postMessage($jsonBody, window)", null)
            }
        }
    }

    /**
     * Exposed to page scripts, and it catches every Exception so that a failure never reaches the
     * JavaScript bridge.
     */
    @JavascriptInterface
    fun postMessage(jsonMessage: String) {
        try {
            parseWebAppData(jsonMessage)
        } catch (e: Exception) {
            Timber.e("exception: ${e.message}")
            // Recovers the request id for the error reply; unparseable JSON or a missing id field
            // gives "undefined".
            val requestId =
                if (isValidJson(jsonMessage)) {
                    jsInterface.mapper.readTree(jsonMessage).get(PARAM_ID)?.asText() ?: "undefined"
                } else {
                    "undefined"
                }
            jsInterface.submitExceptionToSentry(e)
            val errorPayload =
                ExceptionCreator.createResponseExceptionPayload(requestId, e.message?.let { it } ?: "Message is empty")
            jsInterface.postMessageJsCall(errorPayload)
        }
    }

    private fun isValidJson(jsonBody: String): Boolean {
        return try {
            jsInterface.mapper.readTree(jsonBody)
            Timber.e("$jsonBody is a valid json object")
            true
        } catch (e: IOException) {
            Timber.e("$jsonBody isn't a valid json object")
            false
        }
    }

    private fun parseWebAppData(jsonBody: String) {
        with(jsInterface) {
            val tree = mapper.readTree(jsonBody)
            // A missing type field makes get return null, and the NPE that follows lands in
            // postMessage's catch.
            when (Type.parseType(tree.get(PARAM_TYPE).asText())) {
                Type.REQUEST -> {
                    // For requests the discriminator is payload.name, while for responses it is
                    // payload.type.
                    val type = tree.get(PARAM_PAYLOAD).get(PARAM_NAME).asText()
                    when (type) {
                        "VALIDATE_INTERFACES" -> {
                            val request = parseValidateInterfaceRequest(mapper, jsonBody)
                            val validateInterfaces =
                                validateWebInterface(
                                    request.payload.parameters.interfaces
                                )
                            // The page's validation request is answered first, and only then does
                            // native code start its own interface-list request.
                            jsInterface.postMessageJsCall(
                                ResponseCreator.createValidatedInterfacesResponse(
                                    request.id,
                                    validateInterfaces
                                )
                            )

                            val message = RequestCreator.createInterfacesRequest(
                                uuidProvider.provideUuid(),
                                jsInterface.getSupportedByNativeAppInterfaces()
                            )
                            // Tagging the id lets a later REJECT with this id be recognized as a
                            // handshake failure.
                            sentRequestMap[message.id] = "INTERFACE_LIST"

                            jsInterface.postMessageJsCall(message)
                        }
                        "CALL_METHOD" -> {
                            val request = parseCallMethodRequest(mapper, jsonBody)
                            with(request.payload.parameters) {
                                callMethod(request.id, interfaceName, method, parameters)
                            }
                        }
                        else -> {
                            // No-op
                        }
                    }
                }
                Type.RESPONSE -> {
                    val type = tree.get(PARAM_PAYLOAD).get(PARAM_TYPE).asText()
                    val requestId = tree.get(PARAM_ID).asText()
                    when (type) {
                        "RESOLVE" -> {
                            // Any RESOLVE is parsed as an interface list and completes the
                            // handshake, whatever request id it carries.
                            val response = parseValidateInterfaceResponse(mapper, jsonBody)
                            jsInterface.setupValidatedInterfacesByWebApp(response.payload.value)
                            chimeraHandshakeCallback.onHandshakeSucceed()
                        }
                        "REJECT" -> {
                            // The result is discarded; the call only makes sure the body parses as
                            // a string response, and it throws otherwise.
                            parseStringResponse(mapper, jsonBody)
                            if (sentRequestMap[requestId] == "INTERFACE_LIST") {
                                chimeraHandshakeCallback.onHandshakeFailed()
                            }
                        }
                        else -> {
                            // No-op
                        }
                    }
                    // Runs after every response type, including unknown ones, so each id is
                    // tracked until its first reply; removing an absent id does nothing.
                    sentRequestMap.remove(requestId)
                }
                // Exception messages from the page are only parsed and logged, with no reply sent.
                Type.EXCEPTION -> {
                    val exceptionMessage: CommunicationExceptionMessage =
                        mapper.readValue(jsonBody, CommunicationExceptionMessage::class.java)
                    Timber.e("postExceptionMessage: $exceptionMessage")
                }
            }
        }
    }

    /**
     * An anonymous TypeReference keeps the generic argument at runtime, so Jackson builds the
     * nested parameter type instead of a plain map. The other parse helpers below work the same
     * way.
     */
    private fun parseValidateInterfaceRequest(
        mapper: ObjectMapper,
        jsonBody: String
    ): RequestMessage<ValidateInterfacesParameters> {
        val postMessageRequest: RequestMessage<ValidateInterfacesParameters> = mapper.readValue(
            jsonBody,
            object : TypeReference<RequestMessage<ValidateInterfacesParameters>>() {}
        )

        Timber.d("PostMessageRequest: $postMessageRequest")
        return postMessageRequest
    }

    private fun parseCallMethodRequest(mapper: ObjectMapper, jsonBody: String): RequestMessage<CallMethodParameters> {
        val postMessageRequest: RequestMessage<CallMethodParameters> =
            mapper.readValue(jsonBody, object : TypeReference<RequestMessage<CallMethodParameters>>() {})
        Timber.d("PostMessageRequest: $postMessageRequest")
        return postMessageRequest
    }

    private fun parseValidateInterfaceResponse(
        mapper: ObjectMapper,
        jsonBody: String
    ): ResponseMessage<List<InterfaceModel>> {
        val postMessageResponse: ResponseMessage<List<InterfaceModel>> = mapper.readValue(
            jsonBody,
            object : TypeReference<ResponseMessage<List<InterfaceModel>>>() {}
        )
        Timber.d("PostMessageResponse: $postMessageResponse")
        return postMessageResponse
    }

    private fun parseStringResponse(mapper: ObjectMapper, jsonBody: String): ResponseMessage<String> {
        val postMessageResponse: ResponseMessage<String> = mapper.readValue(
            jsonBody,
            object : TypeReference<ResponseMessage<String>>() {}
        )
        Timber.d("PostMessageResponse: $postMessageResponse")
        return postMessageResponse
    }

    companion object {
        const val NAME = "ChimeraAndroid"
        /**
         * These keys read the raw JSON tree to choose a branch before the full typed parse
         * happens.
         */
        private const val PARAM_NAME = "name"
        private const val PARAM_ID = "id"
        private const val PARAM_TYPE = "type"
        private const val PARAM_PAYLOAD = "payload"
    }
}
