/*
 * Uploads the queued locations of the stored runner in one request. It takes the competition and
 * dorsal ids from the stored runner and maps the queued Location list through LocationParamMapper
 * into a single payload. Local entries are cleared only after a successful response.
 */
package com.jalrario.safetrack.domain.service

import android.util.Log

import com.jalrario.safetrack.data.base.ListMapper
import com.jalrario.safetrack.data.model.LocationDataParam
import com.jalrario.safetrack.data.network.location.LocationLocalDatasource
import com.jalrario.safetrack.data.network.location.SendLocationsDatasource
import com.jalrario.safetrack.data.network.runner.RunnerLocalDatasource
import com.jalrario.safetrack.domain.base.FailureError
import com.jalrario.safetrack.domain.base.Resource
import com.jalrario.safetrack.domain.mapper.LocationParamMapper

import javax.inject.Inject

class SendAllUnsentLocationsService @Inject constructor(
    private val service: SendLocationsDatasource,
    private val runnerLocalDatasource: RunnerLocalDatasource,
    private val locationLocalDatasource: LocationLocalDatasource
) {
    suspend operator fun invoke(): Resource<Unit> {
        // Without a stored runner, nothing is read or sent and the result is RunnerNotExists.
        val runner =
            runnerLocalDatasource.getRunner()
                ?: return Resource.Failure(FailureError.RunnerNotExists)
        val competitionId = runner.competitionId
        val dorsalId = runner.dorsalId

        val locations = locationLocalDatasource.getLocations().orEmpty()

        // A null or empty queue counts as success without a network call.
        if (locations.isEmpty()){
            Log.e("SendAllUnsentLocationsUseCase", "locations is empty")
            return Resource.Success(Unit)
        }

        val locationsParam = ListMapper(LocationParamMapper()).map(models = locations)
        val locationDataParam = LocationDataParam(payload = locationsParam)

        // Sends the whole batch in one request, keyed by the stored runner's competition and
        // dorsal ids.
        return when(val response = service.sendLocations(competitionId, dorsalId, locationDataParam)) {
            is Resource.Success -> {
               // Clears local locations only after the server accepts them; any failure leaves
               // them queued for the next call. Locations stored between read and clear stay.
               locationLocalDatasource.clearLocations(locations.size)
                Resource.Success(Unit)
            }

            else -> {
                // Failure and any other Resource subtype are returned unchanged, and the local
                // queue is left as it was.
                response
            }
        }
    }


}
