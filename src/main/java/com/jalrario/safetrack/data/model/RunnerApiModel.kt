/*
 * Response wrapper whose payload key holds a single PayloadApiModel.
 */
package com.jalrario.safetrack.data.model

import com.google.gson.annotations.SerializedName

data class RunnerApiModel(
    @SerializedName("payload")
    val payload: PayloadApiModel
)
