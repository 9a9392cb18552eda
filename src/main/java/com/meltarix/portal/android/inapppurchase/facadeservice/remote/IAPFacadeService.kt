/*
 * Declares Retrofit suspend endpoints that fetch a campaign template for an entry point. They
 * return the raw Response, so callers can check the status before reading the TemplateDTO body.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote

import com.fasterxml.jackson.databind.JsonMappingException
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.TemplateDTO
import kotlin.jvm.Throws
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface IAPFacadeService {

  @Headers(
    "Content-Type: application/json; charset=utf-8"
  )
  @Throws(JsonMappingException::class)
  @GET("v2/platforms/android/campaigns/{entry-point}/")
  suspend fun getTemplateV2(
    @Path("entry-point") entryPoint: String,
    @Query("sellableSkus", encoded = true) sellableSkus: String,
    @Header("Accept-Language") localeCode: String
  ): Response<TemplateDTO>

  /**
   * Unlike V2, V3 puts the brand in the path and sends the account UUID in the X-ACCOUNT-ID
   * header.
   */
  @Headers(
    "Content-Type: application/json; charset=utf-8"
  )
  @Throws(JsonMappingException::class)
  @GET("v3/platforms/android/brands/{brand}/campaigns/{entry-point}/")
  suspend fun getTemplateV3(
    @Header("X-ACCOUNT-ID") accountUuid: String,
    @Path("entry-point") entryPoint: String,
    @Path("brand") brand: String,
    @Query("sellableSkus", encoded = true) sellableSkus: String,
    @Header("Accept-Language") localeCode: String
  ): Response<TemplateDTO>
}
