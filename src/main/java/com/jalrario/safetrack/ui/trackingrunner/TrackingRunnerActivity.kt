/*
 * Runs the runner-tracking screen by passing lifecycle callbacks, permission results and button
 * clicks to TrackingRunnerViewModel, and rendering each TrackingRunnerUi event it emits through
 * updateUi. Events are collected only while the activity is at least STARTED. Rendering shows or
 * hides views, opens dialogs, navigates, and starts or stops LocationService. The SetupView event
 * must be handled before StartServiceLocation or StopServiceLocation, because it creates the
 * receiver and service intent those branches use. A local broadcast from the tracking side then
 * ends the competition through the view model.
 */
package com.jalrario.safetrack.ui.trackingrunner

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jalrario.safetrack.R
import com.jalrario.safetrack.common.Permissions
import com.jalrario.safetrack.common.extensions.isIgnoringBatteryOptimizations
import com.jalrario.safetrack.common.extensions.isLocationEnabled
import com.jalrario.safetrack.common.extensions.openBatteryOptimizationSettings
import com.jalrario.safetrack.common.location.LocationService
import com.jalrario.safetrack.databinding.ActivityTrackingRunnerBinding
import com.jalrario.safetrack.ui.qrreader.QrReaderActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TrackingRunnerActivity : Hilt_TrackingRunnerActivity() {

    companion object {
        private const val TAG = "TrackingRunnerActivity"
        /**
         * The same code is used for both the coarse and the background location request, and
         * onRequestPermissionsResult does not check it.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 124
        /**
         * The receiver registered in StartServiceLocation only hears local broadcasts carrying
         * exactly this action.
         */
        private const val LOCATION_SERVICE_BROADCAST =
            "com.jalrario.safetrack.action.LOCATION_SERVICE_BROADCAST"
        fun newIntent(context: Context) = Intent(context, TrackingRunnerActivity::class.java)
    }

    /**
     * The view model is scoped to the activity, so it survives configuration changes while the
     * binding and receiver are rebuilt.
     */
    private val viewModel by viewModels<TrackingRunnerViewModel>()
    private lateinit var binding: ActivityTrackingRunnerBinding
    /**
     * Both lateinit fields are assigned only in the SetupView branch; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationServiceIntent: Intent
    private lateinit var locationBroadcastReceiver: LocationBroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content draws edge to edge, so the layout itself has to handle the system bar
        // insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityTrackingRunnerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.didOnCreate()
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on the
            // next start, so updateUi never touches views or opens dialogs while the screen is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventsFlow.collect {
                    // Each event is logged at error level, with the activity instance in the tag,
                    // so events from different instances can be told apart.
                    Log.e("TAG: ${this@TrackingRunnerActivity}", "Event: $it")
                    updateUi(it)
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the receiver that StartServiceLocation registered, so it does not keep this
        // activity; a new screen registers its own when it restores tracking.
        if (::locationBroadcastReceiver.isInitialized) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(locationBroadcastReceiver)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The three checks are read when the callback runs, one second after resume, not at resume
        // itself. For example, after returning from the location settings, the view model sees the
        // GPS state as it is a second later.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.didOnResume(
                Permissions(this).hasLocationEnabled,
                isLocationEnabled(this),
                isIgnoringBatteryOptimizations(this)
            )
        }, 1000)
    }

    /**
     * The coarse grant leads on to a background request on Q and later, under the same code, and
     * that result comes back into this method. Once hasLocationEnabled is true, nothing more
     * happens here, and the next onResume check reports the new state.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If request is cancelled, the result arrays are empty.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                Permissions(this).hasLocationEnabled.not()
            ) ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        } else viewModel.didOnRequestPermissionsResultNotValid()
    }

    internal fun updateUi(model: TrackingRunnerUi) {
        when (model) {
            is TrackingRunnerUi.RequestLocationPermission -> {
                // Below API 29 (Q) there is no separate background permission, so a different
                // explanation string is shown.
                val specificStringMsg = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    R.string.tracking_runner_location_permission_app_message
                else R.string.tracking_runner_location_permission_app_message_api26
                showAlertDialogWithPositiveAction(
                    R.string.tracking_runner_location,
                    specificStringMsg,
                ) {
                    // Only coarse location is asked for here; the background permission follows in
                    // onRequestPermissionsResult once this one is granted.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                        LOCATION_PERMISSION_REQUEST_CODE
                    )
                }
            }

            is TrackingRunnerUi.SetupView -> {
                // This creates the receiver and intent that the StartServiceLocation and
                // StopServiceLocation branches reuse, so those events depend on this one having
                // been handled first.
                locationBroadcastReceiver = LocationBroadcastReceiver()
                locationServiceIntent = Intent(this, LocationService::class.java)
                binding.configureAppAction.setOnClickListener { viewModel.didClickOnConfigureApp() }
                binding.stopTrackingAction.setOnClickListener { viewModel.didClickOnStopTracking() }
                binding.deleteAssociationAction.setOnClickListener { viewModel.didClickOnDeleteAssociation() }
                binding.acceptDeleteAssociationAction.setOnClickListener { viewModel.didClickOnAcceptDeleteAssociation() }
                binding.denyDeleteAssociationAction.setOnClickListener { viewModel.didClickOnDenyDeleteAssociation() }
                // The current permission, GPS and battery-optimization state is read at click
                // time, so the view model can decide whether to show a dialog or start tracking.
                binding.startTrackingAction.setOnClickListener {
                    viewModel.didClickOnStartTracking(
                        Permissions(this).hasLocationEnabled,
                        isLocationEnabled(this),
                        isIgnoringBatteryOptimizations(this)
                    )
                }
            }

            is TrackingRunnerUi.ShowStartTrackingUi -> {
                binding.startTrackingView.visibility = View.VISIBLE
                binding.stopTrackingView.visibility = View.GONE
                binding.deleteAssociationView.visibility = View.GONE

                binding.competitionNameTv.visibility = View.VISIBLE
                binding.competitionNameTv.text = model.competitionName

                // Only the start view shows the runner's full name.
                binding.completeRunnerNameTv.text = model.completeRunnerName
            }

            is TrackingRunnerUi.ShowStopTrackingUi -> {
                binding.startTrackingView.visibility = View.GONE
                binding.stopTrackingView.visibility = View.VISIBLE
                binding.deleteAssociationView.visibility = View.GONE

                binding.competitionNameTv.visibility = View.VISIBLE
                // The broadcasting label is hidden again only in the StopServiceLocation branch.
                binding.tvBroadcastingLocation.visibility = View.VISIBLE

                binding.competitionNameTv.text = model.competitionName
            }

            is TrackingRunnerUi.ShowDeleteAssociationUi -> {
                // The competition name is hidden here, unlike in the start and stop views.
                binding.competitionNameTv.visibility = View.GONE
                binding.startTrackingView.visibility = View.GONE
                binding.stopTrackingView.visibility = View.GONE
                binding.deleteAssociationView.visibility = View.VISIBLE
            }

            is TrackingRunnerUi.ShowGoToActivateGPSDialog -> {
                showAlertDialogWithPositiveAction(
                    R.string.app_name,
                    R.string.tracking_runner_dialog_enable_location,
                ) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }

            is TrackingRunnerUi.ShowGoToBatteryOptimization -> {
                showAlertDialogWithPositiveAction(
                    R.string.app_name, R.string.tracking_runner_dialog_setting_battery,
                ) {
                    openBatteryOptimizationSettings(this)
                }
            }

            is TrackingRunnerUi.ShowConfirmDialogToStopTracking -> {
                showAlertDialogWithPositiveAction(
                    R.string.app_name, R.string.tracking_runner_question_confirm_stop_tracking
                ) { viewModel.didClickOnAcceptStopTracking() }
            }

            is TrackingRunnerUi.ShowLoading -> {
                binding.loadingProgress.visibility =
                    if (model.visible) View.VISIBLE
                    else View.GONE
            }

            is TrackingRunnerUi.ShowMessage -> {
                // Unlike showAlertDialogWithPositiveAction, this dialog has only an accept button,
                // and that button just dismisses it.
                AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(model.message)
                    .setPositiveButton(R.string.common_action_accept) { dialog, _ -> dialog.dismiss() }
                    .show()
            }

            is TrackingRunnerUi.ShowConfigureAppView -> {
                binding.configureAppView.visibility =
                    if (model.visible) View.VISIBLE
                    else View.GONE
            }

            is TrackingRunnerUi.StartServiceLocation -> {
                // The receiver is registered before the service starts, so it is already listening
                // by the time the service can send the end-of-competition broadcast.
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(
                        locationBroadcastReceiver,
                        IntentFilter(LOCATION_SERVICE_BROADCAST)
                    )
                startService(locationServiceIntent)
            }

            is TrackingRunnerUi.StopServiceLocation -> {
                binding.tvBroadcastingLocation.visibility = View.GONE
                // onDestroy also unregisters this receiver, guarded only by isInitialized.
                LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(locationBroadcastReceiver)
                stopService(locationServiceIntent)
            }

            is TrackingRunnerUi.GoToAppSettings -> {
                // This reuses the permission explanation but leads to the app's details page in
                // system settings. It is addressed through a package URI built from this app's
                // package name.
                val specificStringMsg = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    R.string.tracking_runner_location_permission_app_message
                else R.string.tracking_runner_location_permission_app_message_api26
                showAlertDialogWithPositiveAction(
                    R.string.tracking_runner_location,
                    specificStringMsg,
                ) {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:$packageName")
                        )
                    )
                }
            }

            is TrackingRunnerUi.GoToQrReader -> {
                startActivity(QrReaderActivity.newIntent(this))
                // Finishing removes this screen from the back stack, so pressing back from the QR
                // reader does not return here.
                finish()
            }
        }
    }

    /**
     * Accept runs the given action, and cancel only cancels the dialog, so each confirmation
     * dialog here does nothing unless accepted.
     */
    private fun showAlertDialogWithPositiveAction(
        resIdTitle: Int,
        resIdMessage: Int,
        action: () -> Unit
    ) {
        AlertDialog.Builder(this)
            .setTitle(resIdTitle)
            .setMessage(resIdMessage)
            .setPositiveButton(R.string.common_action_accept) { _, _ -> action() }
            .setNegativeButton(R.string.common_action_cancel) { dialog, _ ->
                dialog.cancel()
            }
            .show()
    }

    /**
     * The receiver is an inner class so it can reach viewModel. Every intent that matches the
     * filter ends the competition, whatever its extras.
     */
    private inner class LocationBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.didEndCompetition()
        }
    }

}

private const val REQUEST_LOCATION = 124
