/*
 * Wraps outgoing LocationParam entries in a list under key payload.
 */
package com.jalrario.safetrack.data.model

import com.google.gson.annotations.SerializedName

class LocationDataParam(@SerializedName("payload") private val payload: List<LocationParam>)
