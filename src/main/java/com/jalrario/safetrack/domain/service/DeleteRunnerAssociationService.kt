/*
 * Clears stored runner data through the local datasource and returns Success; an exception from
 * clearRunnerData propagates instead of becoming Failure.
 */
package com.jalrario.safetrack.domain.service

import com.jalrario.safetrack.data.network.runner.RunnerLocalDatasource
import com.jalrario.safetrack.domain.base.Resource

import javax.inject.Inject

class DeleteRunnerAssociationService @Inject constructor(
    private val datasource: RunnerLocalDatasource
) {
    suspend operator fun invoke(): Resource<Unit> {
        datasource.clearRunnerData()
        return Resource.Success(Unit)
    }
}
