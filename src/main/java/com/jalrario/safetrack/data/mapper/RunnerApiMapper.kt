package com.jalrario.safetrack.data.mapper

import com.jalrario.safetrack.data.base.Mapper
import com.jalrario.safetrack.data.model.RunnerApiModel
import com.jalrario.safetrack.domain.model.Runner

class RunnerApiMapper : Mapper<RunnerApiModel, Runner> {

    /**
     * Throws if Gson left payload null; dorsal becomes dorsalId, and start and end times are copied
     * unchanged.
     */
    override fun map(model: RunnerApiModel): Runner {
        return Runner(
            name = model.payload.name,
            lastName = model.payload.lastName,
            dorsalId = model.payload.dorsal,
            competitionId = model.payload.competitionId,
            competitionName = model.payload.competitionName,
            startTime = model.payload.startTime,
            endTime = model.payload.endTime
        )
    }
}
