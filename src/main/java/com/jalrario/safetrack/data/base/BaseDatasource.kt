/*
 * Helps data sources turn Retrofit HTTP failures into domain results: parseErrorBody reads the
 * JSON error body, and handleHttpException maps a status code to a Resource.Failure.
 */
package com.jalrario.safetrack.data.base

import com.jalrario.safetrack.domain.base.FailureError
import com.jalrario.safetrack.domain.base.Resource
import com.google.gson.Gson
import kotlin.io.use
import kotlin.io.readText
import retrofit2.HttpException

open class BaseDatasource {

    /**
     * Returns null when the response or error body is absent, or when reading or parsing throws.
     */
    fun parseErrorBody(throwable: HttpException): ErrorResponse? {
        return try {
            throwable.response()?.errorBody()?.byteStream()?.bufferedReader().use {
                Gson().fromJson(it?.readText(), ErrorResponse::class.java)
            }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * 401 and 404 drop message; every other code becomes Generic and keeps it.
     */
    fun handleHttpException(code: Int, message: String? = ""): Resource.Failure =
        when (code) {
            HttpCode.UNAUTHORIZED -> Resource.Failure(FailureError.Unauthorized)
            HttpCode.NOT_FOUND -> Resource.Failure(FailureError.NotFound)
            else -> Resource.Failure(FailureError.Generic, message)
        }
}
