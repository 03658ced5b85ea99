/*
 * Immutable coordinates with a Long timestamp; toString prints all three.
 */
package com.jalrario.safetrack.domain.model

class Location(
    val lat: Float,
    val lng: Float,
    val timestamp: Long
)
{
    override fun toString(): String {
        return "Location: lat=$lat, lng=$lng timestamp=$timestamp"
    }
}
