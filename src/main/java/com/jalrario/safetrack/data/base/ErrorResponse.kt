package com.jalrario.safetrack.data.base

/**
 * Only the first error is exposed, and it is null for an empty or missing list.
 */
data class ErrorResponse(private val errors: List<Error>) {
    // Gson may leave errors null despite the declared type
    val error: Error?
        get() = if (errors.isNullOrEmpty()) null else errors[0]
}
