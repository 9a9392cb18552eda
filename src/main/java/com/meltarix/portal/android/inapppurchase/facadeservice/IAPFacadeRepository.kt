/*
 * Fetches purchase-template content from a remote facade service and turns a successful, non-empty
 * response into a Content model. Both methods follow the same path: they call the service with the
 * SKUs joined by commas and the device language. A JSON mapping failure becomes
 * IllegalArgumentException, an unsuccessful HTTP response becomes FacadeRequestException, and a
 * missing body or empty card list becomes InvalidResponseBody. V3 also sends the account UUID and
 * the injected app brand value.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice

import com.fasterxml.jackson.databind.JsonMappingException
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeException
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeRequestException
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.InvalidResponseBody
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Content
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFSAppBrand
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService
import java.util.Locale

class IAPFacadeRepository(
    private val iapFacadeService: IAPFacadeService,
    private val appBrand: IAPFSAppBrand
) {

    @Throws(FacadeException::class)
    suspend fun getContentV2(entryPoint: String, skus: List<String>): Content {
        val response = try {
            iapFacadeService.getTemplateV2(
                entryPoint,
                skus.joinToString(","),
                Locale.getDefault().language
            )
        } catch (e: JsonMappingException) {
            // Parse failures leave as IllegalArgumentException, not FacadeException, so a caller
            // that catches only FacadeException lets them through.
            throw IllegalArgumentException("Error parsing response: ${e.message}", e)
        }

        if (!response.isSuccessful) {
            throw FacadeRequestException.fromCode(response.code(), response.message())
        }

        val body = response.body()
        // An empty card list is rejected just like a null body, so Content.init is only reached
        // with at least one card.
        if (body == null || body.content.cards.isEmpty()) {
            throw InvalidResponseBody("Response body is null or has no content.")
        }
        return Content.init(body)
    }

    @Throws(FacadeException::class)
    suspend fun getContentV3(entryPoint: String, skus: List<String>, accountUuid: String): Content {
        val response = try {
            iapFacadeService.getTemplateV3(
                accountUuid,
                entryPoint,
                appBrand.value,
                skus.joinToString(","),
                Locale.getDefault().language
            )
        } catch (e: JsonMappingException) {
            // Same conversion as in V2: mapping errors surface as IllegalArgumentException rather
            // than a FacadeException.
            throw IllegalArgumentException("Error parsing response: ${e.message}", e)
        }

        if (!response.isSuccessful) {
            throw FacadeRequestException.fromCode(response.code(), response.message())
        }

        val body = response.body()
        if (body == null || body.content.cards.isEmpty()) {
            throw InvalidResponseBody("Response body is null or has no content.")
        }
        return Content.init(body)
    }
}
