/*
 * Batch counterpart of SendLocationDatasource that sends a LocationDataParam to the same
 * coordinates endpoint on the IO dispatcher. It maps an HttpException to whatever
 * handleHttpException builds from the status code and the error message, an IOException to
 * FailureError.Network, and anything else to FailureError.Generic.
 */
package com.jalrario.safetrack.data.network.location

import com.jalrario.safetrack.data.base.BaseDatasource
import com.jalrario.safetrack.data.base.ErrorResponse
import com.jalrario.safetrack.data.model.LocationDataParam
import com.jalrario.safetrack.data.network.RunnerApiClient
import com.jalrario.safetrack.domain.base.FailureError
import com.jalrario.safetrack.domain.base.Resource

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class SendLocationsDatasource @Inject constructor(
    private val api: RunnerApiClient
) : BaseDatasource() {

    suspend fun sendLocations(
        competitionId: Int,
        dorsalId: Int,
        locationDataParam: LocationDataParam
    ): Resource<Unit> = withContext(Dispatchers.IO) {
        try {
            // The returned LocationDataApiModel is ignored. Reaching the next line only means the
            // request did not throw.
            api.sendLocations(competitionId, dorsalId, locationDataParam)
            Resource.Success(Unit)
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    val body: ErrorResponse? = parseErrorBody(e)
                    val msg = body?.error?.msg
                    handleHttpException(code, msg)
                }
                is IOException -> Resource.Failure(FailureError.Network)
                else -> Resource.Failure(FailureError.Generic)
            }
        }
    }
}
