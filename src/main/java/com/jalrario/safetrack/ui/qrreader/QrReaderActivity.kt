/*
 * Reads QR codes through the camera, sending lifecycle, permission, click and scan events to
 * QrReaderViewModel and drawing whatever QrReaderUi events it sends back. Those events are
 * collected only while the activity is at least STARTED, and updateUi maps each one to view
 * visibility, permission prompts, dialogs, scanner start and stop, or moving on to
 * TrackingRunnerActivity. The scanner and the button listeners are created only on SetupView, so
 * every scanner event must come after it. Decoded text is passed back to the view model on the
 * main thread.
 */
package com.jalrario.safetrack.ui.qrreader

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.jalrario.safetrack.R
import com.jalrario.safetrack.common.Permissions
import com.jalrario.safetrack.databinding.ActivityQrReaderBinding
import com.jalrario.safetrack.ui.trackingrunner.TrackingRunnerActivity
import com.google.zxing.BarcodeFormat
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QrReaderActivity : Hilt_QrReaderActivity(), EasyPermissions.PermissionCallbacks {
    private val viewModel: QrReaderViewModel by viewModels()
    private lateinit var binding: ActivityQrReaderBinding
    /**
     * Assigned only in initScanner. ShowScannerView, StartScanner or StopScanner arriving before
     * SetupView would throw UninitializedPropertyAccessException.
     */
    private lateinit var codeScanner: CodeScanner

    companion object {
        private const val TAG = "QrReaderActivity"

        fun newIntent(context: Context): Intent {
            return Intent(context, QrReaderActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout draw behind the system bars, edge to edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityQrReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.didOnCreate()

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted at each start, so
            // events are not drawn while it is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getEventsFlow()
                    .collect { ui ->
                        Log.e("TAG: ${this@QrReaderActivity}", "Event: $ui")
                        updateUi(ui)
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Camera permission is read again on every resume, so a change made in system settings
        // while the app was away reaches the view model.
        viewModel.didOnResume(Permissions(this).hasCameraEnabled)
    }

    override fun onPause() {
        // The view model is told before super.onPause, while the scanner is still active.
        viewModel.didEnterOnPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        viewModel.didPermissionsDenied()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        viewModel.didPermissionGranted()
    }

    fun updateUi(model: QrReaderUi) {
        when (model) {
            QrReaderUi.SetupView -> {
                initScanner()
                binding.cameraPermissionAction.setOnClickListener {
                    viewModel.didClickOnEnableCameraPermission()
                }
                binding.retryQrReaderAction.setOnClickListener {
                    viewModel.didClickOnRetryAgain()
                }
                // By this point the scanner and both button listeners exist, so later events can
                // use them.
                viewModel.setupViewWasCompleted()
            }
            // The result comes back through onRequestPermissionsResult with the REQUEST_CAMERA
            // code.
            QrReaderUi.RequestCameraPermission -> EasyPermissions.requestPermissions(
                this,
                getString(R.string.qr_reader_camera_permission_request_message),
                REQUEST_CAMERA,
                Manifest.permission.CAMERA
            )
            is QrReaderUi.ShowEnableCameraPermissionAction -> {
                binding.cameraPermissionAction.isVisible = model.visible
            }
            QrReaderUi.ShowScannerView -> {
                // The preview starts before the view is shown, so the scanner area is visible as
                // soon as the camera is running.
                codeScanner.startPreview()
                binding.qrReaderView.visibility = View.VISIBLE
                binding.errorQrReaderView.visibility = View.INVISIBLE
            }
            QrReaderUi.ShowErrorView -> {
                binding.qrReaderView.visibility = View.INVISIBLE
                binding.errorQrReaderView.visibility = View.VISIBLE
            }
            // Both the accept button and cancelling the dialog call the same callback, so the view
            // model sees one outcome however the dialog is closed.
            QrReaderUi.ShowNotConnectionDialog ->
                AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.common_fail_network)
                    .setPositiveButton(R.string.common_action_accept) { _, _ ->
                        viewModel.didAcceptNotConnectionDialog()
                    }.setOnCancelListener { viewModel.didAcceptNotConnectionDialog() }.show()
            is QrReaderUi.ShowLoading -> {
                binding.loadingProgress.isVisible = model.visible
            }
            QrReaderUi.StartScanner -> codeScanner.startPreview()
            // This releases the camera. A later StartScanner or ShowScannerView calls startPreview
            // on the same instance again.
            QrReaderUi.StopScanner -> codeScanner.releaseResources()
            QrReaderUi.GoToSettingsDialog -> {
                // This opens the system app settings screen, where the user can grant a camera
                // permission that was permanently denied.
                SettingsDialog.Builder(this)
                    .title(R.string.app_name)
                    .rationale(R.string.qr_reader_camera_permission_app_message)
                    .positiveButtonText(R.string.common_action_accept)
                    .negativeButtonText(R.string.common_action_cancel)
                    .build()
                    .show()
            }
            QrReaderUi.GoToTrackingRunner -> {
                startActivity(TrackingRunnerActivity.newIntent(this))
                // Finishing removes the reader from the back stack, so going back from the
                // tracking runner does not return here.
                finish()
            }
        }
    }

    private fun initScanner() {
        codeScanner = CodeScanner(this, binding.scannerView).apply {
            // Only QR codes are decoded. Scanner errors are suppressed and never reach the view
            // model.
            formats = listOf(BarcodeFormat.QR_CODE)
            autoFocusMode = AutoFocusMode.CONTINUOUS
            errorCallback = ErrorCallback.SUPPRESS
            // Scan results arrive off the main thread
            decodeCallback = DecodeCallback { result ->
                runOnUiThread {
                    // Only the decoded text is passed on, with no format or raw bytes.
                    viewModel.didReceiveScannerResult(result.text)
                }
            }
        }
    }
}

/**
 * Top-level request code passed to EasyPermissions.requestPermissions for the camera request.
 */
const val REQUEST_CAMERA = 123
