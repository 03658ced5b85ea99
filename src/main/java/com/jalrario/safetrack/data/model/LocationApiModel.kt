/*
 * Gson shape of one location: lat and lng as Float, date as Long.
 */
package com.jalrario.safetrack.data.model

import com.google.gson.annotations.SerializedName

class LocationApiModel(
    @SerializedName("lat")
    private val lat : Float,
    @SerializedName("lng")
    private val lng : Float,
    @SerializedName("date")
    private val date : Long
)
