/*
 * Sends a runner's location to the server under the runner's competition and dorsal, and keeps it
 * in a local queue when sending fails. Each call first loads the stored runner. If there is no
 * runner, or the timestamp is past the runner's end time, nothing is sent. When earlier locations
 * are queued, the new one is added to them and all go in one batch request; otherwise it goes
 * through the single-location request. A failed send returns a generic error and leaves the
 * location queued for the next call.
 */
package com.jalrario.safetrack.domain.service

import android.util.Log

import com.jalrario.safetrack.data.base.ListMapper
import com.jalrario.safetrack.data.model.LocationDataParam
import com.jalrario.safetrack.data.network.location.LocationLocalDatasource
import com.jalrario.safetrack.data.network.location.SendLocationDatasource
import com.jalrario.safetrack.data.network.location.SendLocationsDatasource
import com.jalrario.safetrack.data.network.location.StateTrackingViewLocalDatasource
import com.jalrario.safetrack.data.network.runner.RunnerLocalDatasource
import com.jalrario.safetrack.domain.base.FailureError
import com.jalrario.safetrack.domain.base.Resource
import com.jalrario.safetrack.domain.mapper.LocationParamMapper
import com.jalrario.safetrack.domain.model.Location

import javax.inject.Inject

class SendLocationService @Inject constructor(
    private val sendLocationService: SendLocationDatasource,
    private val sendLocationsService: SendLocationsDatasource,
    private val locationLocalDatasource: LocationLocalDatasource,
    private val stateTrackingViewLocalDatasource: StateTrackingViewLocalDatasource,
    private val runnerLocalDatasource: RunnerLocalDatasource
) {
    suspend operator fun invoke(location: Location): Resource<Unit> {
        // With no stored runner there is no competition or dorsal to send to, so the call fails
        // and the location is neither sent nor queued.
        val runner = runnerLocalDatasource.getRunner() ?: return Resource.Failure(FailureError.RunnerNotExists)
        // Only a timestamp strictly later than endTime ends the competition, so one equal to
        // endTime is still sent; the late location is dropped, not queued.
        if (location.timestamp > runner.endTime) {
            stateTrackingViewLocalDatasource.setCompetitionEnd(didCompetitionEnd = true)
            return Resource.Failure(FailureError.CompetitionEnd)
        }
        val competitionId = runner.competitionId
        val dorsalId = runner.dorsalId
        // Locations that failed to send earlier are retried together with the new one
        val locations = locationLocalDatasource.getLocations().orEmpty().toMutableList()
        if(locations.isNotEmpty()) {
            locations.add(location)
            // Example: three queued locations plus the new one give four params in a single
            // request.
            val locationsParam = ListMapper(LocationParamMapper()).map(locations)
            val locationDataParam = LocationDataParam(locationsParam)
            return when (sendLocationsService.sendLocations(competitionId, dorsalId, locationDataParam)) {
                is Resource.Success -> {
                    Log.d("Send Locations", "OK")
                    // The sent entries leave the queue only after the batch succeeds (the new one
                    // was never queued); on failure the earlier entries stay queued.
                    locationLocalDatasource.clearLocations(locations.size - 1)
                    Resource.Success(Unit)
                }
                is Resource.Failure -> {
                    // The logged count includes the new location.
                    Log.d("Send Locations", "Fail - Nº locations accumulated: ${locationsParam.size}")
                    // Only the new location is added, so the queue grows by one per failed call;
                    // for example, three queued entries become four.
                    locationLocalDatasource.setLocation(location)
                    Resource.Failure(FailureError.Generic)
                }
            }
        } else {
            // With an empty queue the location goes alone; if this fails it becomes the only
            // queued entry, so the next call takes the batch path.
            val locationParam = LocationParamMapper().map(location)
            return when (sendLocationService.sendLocation(competitionId, dorsalId, locationParam)) {
                is Resource.Success -> {
                    Log.d("Send Location", "OK - Location: $location")
                    Resource.Success(Unit)
                }
                is Resource.Failure -> {
                    Log.d("Send Location", "Fail - Location: $location\"")
                    locationLocalDatasource.setLocation(location)
                    Resource.Failure(FailureError.Generic)
                }
            }
        }
    }
}
