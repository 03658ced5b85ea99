/*
 * Records in the local tracking-view state whether the start-tracking view was the last one seen.
 * Once the datasource call returns, the result is always success, so callers never receive a
 * Failure from it.
 */
package com.jalrario.safetrack.domain.service

import com.jalrario.safetrack.data.network.location.StateTrackingViewLocalDatasource
import com.jalrario.safetrack.domain.base.Resource

import javax.inject.Inject

class SetLastViewSeenToStarTrackingService @Inject constructor(
    private val datasource: StateTrackingViewLocalDatasource
) {
    suspend operator fun invoke(isLastViewSeenStartTracking: Boolean): Resource<Unit> {
        datasource.setLastViewSeenStartTracking(isLastViewSeenStartTracking)
        return Resource.Success(Unit)
    }
}
