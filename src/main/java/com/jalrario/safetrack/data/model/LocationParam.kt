/*
 * Outgoing location point; timestamp is serialized under date and defaults to null.
 */
package com.jalrario.safetrack.data.model

import com.google.gson.annotations.SerializedName

class LocationParam (
    @SerializedName("lat")
    private val lat: Float,
    @SerializedName("lng")
    private val lng: Float,
    @SerializedName("date")
    private val timestamp: Long? = null
)
