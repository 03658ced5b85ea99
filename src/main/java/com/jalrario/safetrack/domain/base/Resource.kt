/*
 * Outcome of a data call; Failure extends Resource<Nothing>, so it fits any Resource<T>.
 */
package com.jalrario.safetrack.domain.base

sealed class Resource<out T> {
    data class Success<D>(val value: D) : Resource<D>()
    data class Failure(
        val type: FailureError,
        val message: String? = ""
    ) : Resource<Nothing>()
}
