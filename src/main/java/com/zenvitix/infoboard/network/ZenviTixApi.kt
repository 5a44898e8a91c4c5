/*
 * A Retrofit service with three GET endpoints. Each is a suspend function that returns the raw
 * ResponseBody, so the caller has to parse it. Every value goes as a query parameter, and every
 * call sends api_version. Handshake identifies itself with a temporary code, while settings and
 * categories use a device key.
 */
package com.zenvitix.infoboard.network

import retrofit2.http.GET
import retrofit2.http.Query
import okhttp3.ResponseBody

interface ZenviTixApi {
    @GET("api/handshake.php")
    suspend fun handshake(
        @Query("temporary_code") temporaryCode: String,
        @Query("device_os") deviceOs: String,
        @Query("device_os_version") deviceOsVersion: String,
        @Query("device_manufacturer") deviceManufacturer: String,
        @Query("device_model") deviceModel: String,
        @Query("api_version") apiVersion: Int,
        @Query("client_app_version") clientAppVersion: String
    ): ResponseBody

    /**
     * The current media id is sent as an Int together with the client's IP address string.
     */
    @GET("api/settings.php")
    suspend fun getSettings(
        @Query("device_key") deviceKey: String,
        @Query("ip_address") ipAddress: String,
        @Query("current_media") currentMediaId: Int,
        @Query("api_version") apiVersion: Int,
        @Query("client_app_version") clientAppVersion: String
    ): ResponseBody

    @GET("api/categories.php")
    suspend fun getCategories(
        @Query("device_key") deviceKey: String,
        @Query("api_version") apiVersion: Int
    ): ResponseBody
}
