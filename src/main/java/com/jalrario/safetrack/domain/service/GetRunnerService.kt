/*
 * Gets a runner either from a scanned string or from local storage. The scanning overload parses
 * the last three slash-separated segments, stores the token, fetches the runner remotely and
 * caches it on success. The no-argument overload returns only the cached runner.
 */
package com.jalrario.safetrack.domain.service

import com.jalrario.safetrack.data.network.runner.GetRunnerDatasource
import com.jalrario.safetrack.data.network.runner.RunnerLocalDatasource
import com.jalrario.safetrack.domain.base.FailureError
import com.jalrario.safetrack.domain.base.Resource
import com.jalrario.safetrack.domain.model.Runner

import javax.inject.Inject

class GetRunnerService @Inject constructor(
    private val getRunnerDatasource: GetRunnerDatasource,
    private val runnerLocalService: RunnerLocalDatasource
) {
    suspend operator fun invoke(scannerResult: String): Resource<Runner> {
        val dorsalId: Int
        val competitionId: Int
        val token: String
        try {
            // Example: "a/12/7/t" gives token "t", competitionId 7 and dorsalId 12. A single
            // segment or non-numeric ids throw and become Generic failure. With two segments, both
            // ids come from the same one.
            val splited = scannerResult.split("/").takeLast(3).toMutableList()
            token = splited.last()
            splited.removeLast()
            competitionId = splited.last().toInt()
            dorsalId = splited.first().toInt()
        } catch (e: Throwable) {
            return Resource.Failure(FailureError.Generic)
        }
        // The token is saved before the remote call, so it stays saved even when the fetch fails.
        runnerLocalService.setRunnerToken(token)
        when (val response = getRunnerDatasource.getRunner(competitionId, dorsalId)) {
            is Resource.Success -> { runnerLocalService.setRunner(response.value); return Resource.Success(response.value)}
            is Resource.Failure -> return response
            else -> {
                return response
            }
        }
    }

    suspend operator fun invoke(): Resource<Runner> {
        return when (val runner = runnerLocalService.getRunner()) {
            null -> Resource.Failure(FailureError.RunnerNotExists)
            else -> Resource.Success(runner)
        }
    }
}
