/*
 * Gson shape of a runner entry: JSON keys nombre, apellidos, dorsal, competicion_id, competicion,
 * inicio and fin fill these properties, times as Long.
 */
package com.jalrario.safetrack.data.model

import com.google.gson.annotations.SerializedName

data class PayloadApiModel(
    @SerializedName("nombre")
    val name: String,
    @SerializedName("apellidos")
    val lastName: String,
    @SerializedName("dorsal")
    val dorsal: Int,
    @SerializedName("competicion_id")
    val competitionId: Int,
    @SerializedName("competicion")
    val competitionName: String,
    @SerializedName("inicio")
    val startTime: Long,
    @SerializedName("fin")
    val endTime: Long
)
