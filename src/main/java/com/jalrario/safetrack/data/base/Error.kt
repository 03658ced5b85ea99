/*
 * Holds one error entry: message, parameter, location and code, all strings.
 */
package com.jalrario.safetrack.data.base

data class Error(
    val msg: String,
    val param: String,
    val location: String,
    val code: String
)
