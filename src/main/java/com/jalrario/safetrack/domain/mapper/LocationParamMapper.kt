/*
 * Converts a domain Location into a LocationParam by copying lat, lng and timestamp one to one,
 * with no conversion or checks.
 */
package com.jalrario.safetrack.domain.mapper

import com.jalrario.safetrack.data.base.Mapper
import com.jalrario.safetrack.data.model.LocationParam
import com.jalrario.safetrack.domain.model.Location

class LocationParamMapper : Mapper<Location, LocationParam> {
    override fun map(model: Location): LocationParam {
        return LocationParam(
            lat = model.lat,
            lng = model.lng,
            timestamp = model.timestamp
        )
    }
}
