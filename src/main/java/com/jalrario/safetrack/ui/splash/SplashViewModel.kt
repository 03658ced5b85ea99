/*
 * Chooses the splash destination once per view model instance. After a fixed two-second pause it
 * calls GetRunnerService, then turns a Success into GoToTrackingRunner and a Failure into
 * GoToQrReader. Events travel through a buffered channel exposed as a flow, so each event reaches
 * one collector and is held until the activity collects it.
 */
package com.jalrario.safetrack.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrario.safetrack.domain.base.Resource
import com.jalrario.safetrack.domain.service.GetRunnerService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val getRunnerService: GetRunnerService
) : ViewModel() {
    private val eventChannel = Channel<SplashUiModel>(Channel.BUFFERED)
    val eventsFlow: Flow<SplashUiModel> = eventChannel.receiveAsFlow()

    init {
        retrieveRunner()
    }

    private fun retrieveRunner() {
        viewModelScope.launch {
            delay(2000)
            val result = getRunnerService.invoke()
            if (result is Resource.Success) {
                doEvent(SplashUiModel.GoToTrackingRunner)
            } else if (result is Resource.Failure) {
                doEvent(SplashUiModel.GoToQrReader)
            }
        }
    }

    private fun doEvent(event: SplashUiModel) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }
}
