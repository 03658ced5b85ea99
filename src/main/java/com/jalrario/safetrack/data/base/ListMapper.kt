/*
 * Maps a list by applying the wrapped Mapper to each element in order; empty input yields an empty
 * list.
 */
package com.jalrario.safetrack.data.base

class ListMapper<M, P>(private val mapper: Mapper<M, P>) : Mapper<List<M>, List<P>> {

    override fun map(models: List<M>): List<P> = mutableListOf<P>().apply {
        if(models.isNotEmpty()){
            models.forEach { add(mapper.map(it)) }
        }
    }
}
