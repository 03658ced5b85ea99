/*
 * Reads two persisted tracking flags, resets the competition-ended flag and returns both in a
 * LastStateView wrapped in Success.
 */
package com.jalrario.safetrack.domain.service

import com.jalrario.safetrack.data.network.location.StateTrackingViewLocalDatasource
import com.jalrario.safetrack.domain.base.Resource
import com.jalrario.safetrack.domain.model.LastStateView

import javax.inject.Inject

class GetLastViewStateAtTrackingService @Inject constructor(
    private val datasource: StateTrackingViewLocalDatasource
) {
    suspend operator fun invoke(): Resource<LastStateView> {
        val didCompetitionEnd = datasource.isCompetitionEnd()
        val isLastViewStartTracking = datasource.isLastViewSeenStartTracking()
        // The reset runs after the read, so this call still reports an ended competition while the
        // stored flag is false afterwards.
        datasource.setCompetitionEnd(false)

        return Resource.Success(
            LastStateView(
                didCompetitionEnd = didCompetitionEnd,
                isLastViewSeenStartTracking = isLastViewStartTracking
            )
        )
    }
}
