/*
 * Fetches one runner by competition and dorsal number from the remote API on the IO dispatcher and
 * maps the response to the domain Runner. Thrown errors are turned into a Resource.Failure instead
 * of escaping to the caller.
 */
package com.jalrario.safetrack.data.network.runner

import com.jalrario.safetrack.data.base.BaseDatasource
import com.jalrario.safetrack.data.mapper.RunnerApiMapper
import com.jalrario.safetrack.data.network.RunnerApiClient
import com.jalrario.safetrack.domain.base.FailureError
import com.jalrario.safetrack.domain.base.Resource
import com.jalrario.safetrack.domain.model.Runner
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class GetRunnerDatasource @Inject constructor(
    private val api: RunnerApiClient
) : BaseDatasource() {
    suspend fun getRunner(competitionId: Int, dorsalId: Int): Resource<Runner> =
        withContext(Dispatchers.IO) {
            try {
                val response = api.getRunner(competitionId, dorsalId)
                // A new mapper is built on each call; mapping runs inside the try, so a mapping
                // exception is caught as well.
                val mapper = RunnerApiMapper()
                Resource.Success(mapper.map(response))
            } catch (e: Throwable) {
                // Only an HttpException carries a response worth reading; an IOException becomes
                // Network, and any other throwable becomes Generic.
                when (e) {
                    is HttpException -> {
                        // The HTTP status code picks the failure type.
                        val code = e.code()
                        // This may be null, and then the safe calls pass a null message on.
                        val errorResponse = parseErrorBody(e)
                        // The Resource this returns is the result of the whole call.
                        handleHttpException(code, errorResponse?.error?.msg)
                    }

                    is IOException -> Resource.Failure(FailureError.Network)
                    else -> Resource.Failure(FailureError.Generic)
                }
            }
        }
}
