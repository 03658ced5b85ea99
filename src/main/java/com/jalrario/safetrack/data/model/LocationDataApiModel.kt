/*
 * Wraps a list of LocationApiModel points under the JSON key payload.
 */
package com.jalrario.safetrack.data.model

import com.google.gson.annotations.SerializedName

class LocationDataApiModel(@SerializedName("payload") private val payload: List<LocationApiModel>)
