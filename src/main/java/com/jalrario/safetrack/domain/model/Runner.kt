/*
 * Runner and competition data; completeName is set once at construction as name, space, lastName.
 */
package com.jalrario.safetrack.domain.model

class Runner(
    val name: String,
    val lastName: String,
    val dorsalId: Int,
    val competitionId: Int,
    val competitionName: String,
    val startTime: Long,
    val endTime: Long
) {
    var completeName = "$name $lastName"
}
