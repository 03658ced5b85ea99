/*
 * Declares the Retrofit endpoints for runner tracking: one GET fetches a runner and two POSTs
 * upload coordinates, all addressed by a competition id and a dorsal id placed into the URL path.
 * Each call is a suspend function returning the parsed body, so Retrofit throws on failure and
 * callers handle the errors.
 */
package com.jalrario.safetrack.data.network

import com.jalrario.safetrack.data.model.LocationApiModel
import com.jalrario.safetrack.data.model.LocationDataApiModel
import com.jalrario.safetrack.data.model.LocationDataParam
import com.jalrario.safetrack.data.model.LocationParam
import com.jalrario.safetrack.data.model.RunnerApiModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface RunnerApiClient {

    /**
     * Both Int arguments are written into the path; for example, competitionId 3 and dorsalId 41
     * request seguimiento/3/41.
     */
    @Headers("Content-Type: application/json")
    @GET("seguimiento/{competition_id}/{dorsal_id}")
    suspend fun getRunner(
        @Path("competition_id") competitionId: Int,
        @Path("dorsal_id") dorsalId: Int
    ): RunnerApiModel

    /**
     * sendLocations and sendLocation post to the same URL. Only the body model sent and the
     * response model parsed differ.
     */
    @Headers("Content-Type: application/json")
    @POST("seguimiento/{competition_id}/{dorsal_id}/coordenadas")
    suspend fun sendLocations(
        @Path("competition_id") competitionId: Int,
        @Path("dorsal_id") dorsalId: Int,
        @Body locationDataParam: LocationDataParam
    ): LocationDataApiModel

    @Headers("Content-Type: application/json")
    @POST("seguimiento/{competition_id}/{dorsal_id}/coordenadas")
    suspend fun sendLocation(
        @Path("competition_id") competitionId: Int,
        @Path("dorsal_id") dorsalId: Int,
        @Body locationParam: LocationParam
    ): LocationApiModel
}
