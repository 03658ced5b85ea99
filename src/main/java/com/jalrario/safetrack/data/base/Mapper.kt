/*
 * Converts one model of type M into a result of type P.
 */
package com.jalrario.safetrack.data.base

interface Mapper<in M, out P> {
    fun map(model: M): P
}
