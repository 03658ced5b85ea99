/*
 * Shows the splash layout edge to edge, then waits for a single navigation event from
 * SplashViewModel and opens either the QR reader or the tracking runner screen before finishing
 * itself. Events are collected only while the activity is started. An event sent while it is
 * stopped waits in the view model's buffered channel.
 */
package com.jalrario.safetrack.ui.splash

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalrario.safetrack.databinding.ActivitySplashBinding
import com.jalrario.safetrack.ui.qrreader.QrReaderActivity
import com.jalrario.safetrack.ui.trackingrunner.TrackingRunnerActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private lateinit var binding: ActivitySplashBinding
    private val viewModel : SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.eventsFlow.collect{
                    Log.e("TAG: ${this@SplashActivity}", "Event: $it")
                    updateUi(it)
                }
            }
        }
    }

    /**
     * finish() runs for every event, so a null or unmatched event closes the splash without
     * opening another screen.
     */
    fun updateUi(event: SplashUiModel?) {
        if (event == SplashUiModel.GoToQrReader){
            startActivity(QrReaderActivity.newIntent(this))
        }else if (event == SplashUiModel.GoToTrackingRunner){
            startActivity(TrackingRunnerActivity.newIntent(this))
        }
        finish()
    }
}
