/*
 * Uploads one location for a competition and dorsal and reports the outcome as a Resource instead
 * of a thrown exception. The request runs on the IO dispatcher. A success yields
 * Resource.Success(Unit) and drops the server's response model. A failure is sorted by exception
 * type into an HTTP result built by BaseDatasource helpers, a network failure or a generic
 * failure.
 */
package com.jalrario.safetrack.data.network.location

import com.jalrario.safetrack.data.base.BaseDatasource
import com.jalrario.safetrack.data.base.ErrorResponse
import com.jalrario.safetrack.data.model.LocationParam
import com.jalrario.safetrack.data.network.RunnerApiClient
import com.jalrario.safetrack.domain.base.FailureError
import com.jalrario.safetrack.domain.base.Resource

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class SendLocationDatasource @Inject constructor(
    private val api: RunnerApiClient
) : BaseDatasource() {

    suspend fun sendLocation(
        competitionId: Int,
        dorsalId: Int,
        locationParam: LocationParam
    ): Resource<Unit> = withContext(Dispatchers.IO) {
        try {
            api.sendLocation(competitionId, dorsalId, locationParam)
            Resource.Success(Unit)
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    // parseErrorBody may give null, so msg becomes null too. For example, a 500
                    // with no usable body reaches handleHttpException as (500, null).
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
