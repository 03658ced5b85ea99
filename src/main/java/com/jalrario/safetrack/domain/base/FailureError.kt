/*
 * Closed set of failure kinds that a Resource.Failure carries; each one is a singleton, so callers
 * can match it exhaustively with when.
 */
package com.jalrario.safetrack.domain.base

sealed class FailureError {
    object Unauthorized : FailureError()
    object Network : FailureError()
    object NotFound : FailureError()
    object Generic : FailureError()
    object RunnerNotExists: FailureError()
    object CompetitionEnd : FailureError()
}
