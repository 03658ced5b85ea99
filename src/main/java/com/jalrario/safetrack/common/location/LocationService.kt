/*
 * Runs as a foreground service that asks the fused location provider for high-accuracy fixes and
 * posts each one through SendLocationService. onCreate puts the service in the foreground, starts
 * a keep-alive loop on a single-thread scope and builds the location callback. onStartCommand then
 * registers that callback on the main looper, which relies on onCreate having set it first. Fixes
 * are sent one at a time on Dispatchers.IO under a mutex. A CompetitionEnd failure cancels the
 * loop, removes updates, changes the notification text and sends a local broadcast, while
 * onDestroy does the same teardown and then calls stopSelf.
 */
package com.jalrario.safetrack.common.location

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.AlarmManager.RTC_WAKEUP
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import androidx.core.app.AlarmManagerCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jalrario.safetrack.R
import com.jalrario.safetrack.domain.base.FailureError.CompetitionEnd
import com.jalrario.safetrack.domain.base.Resource
import com.jalrario.safetrack.domain.model.Location
import com.jalrario.safetrack.domain.service.SendLocationService
import com.jalrario.safetrack.ui.trackingrunner.TrackingRunnerActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@AndroidEntryPoint
class LocationService : Hilt_LocationService() {

    /**
     * Backs the keep-alive loop with one thread. It is created lazily on first use through pool
     * and closed in unsubscribeToLocationUpdatesAndThen.
     */
    private val dispatcher by lazy { Executors.newSingleThreadScheduledExecutor().asCoroutineDispatcher() }

    private val pool by lazy {
        CoroutineScope(dispatcher)
    }

    /**
     * Holds back each new fix until the previous send has returned, so two sends never overlap
     * even though every send gets its own IO coroutine.
     */
    private val sendMutex = Mutex()

    private val fusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    private val alarmManager by lazy {
        getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    private val powerManager by lazy {
        getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    private lateinit var locationCallback: LocationCallback

    @Inject
    lateinit var sendLocationService: SendLocationService

    /**
     * Returning null means clients cannot bind to the service, so it can only be started.
     */
    override fun onBind(intent: Intent?) = null.also { Log.d(TAG, "onBind") }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate")
        // This is the target of the wake-up alarm set in the loop below, with TAG.hashCode() as
        // its request code.
        val pendingIntent = PendingIntent.getActivity(
            this,
            TAG.hashCode(),
            Intent(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Puts the service in the foreground with the default message before the keep-alive loop
        // or any location work begins.
        bindServiceWithNotificationText(R.string.common_notification_message)

        pool.launch {
            while (true) {
                Log.d(TAG, "... keep app alive ...")
                // The loop checks every ALARM_DELAY (30) seconds. Only in doze or power-save mode
                // does it schedule an RTC_WAKEUP alarm 5000 ms ahead that may fire while idle. It
                // repeats until pool is cancelled, and delay is the point where that cancellation
                // takes effect.
                if (powerManager.isDeviceIdleMode || powerManager.isPowerSaveMode) {
                    AlarmManagerCompat.setAndAllowWhileIdle(
                        alarmManager,
                        RTC_WAKEUP,
                        System.currentTimeMillis() + 5000,
                        pendingIntent
                    )
                }
                delay(TimeUnit.SECONDS.toMillis(ALARM_DELAY))
            }
        }

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Only the newest fix in the batch is sent. Coordinates are narrowed to Float, and
                // the timestamp is the device clock at delivery in whole seconds, not the fix
                // time; for example, 12,345 ms becomes 12.
                locationResult.lastLocation?.let {
                    sendLocation(Location(it.latitude.toFloat(), it.longitude.toFloat(), System.currentTimeMillis() / 1000))
                }
            }
        }
    }

    /**
     * Location callbacks are delivered on the main looper thread; the send runs on Dispatchers.IO
     * so that thread is not held, one fix at a time, and a send in flight when the service stops
     * still finishes.
     */
    private fun sendLocation(location: Location) {
        CoroutineScope(Dispatchers.IO).launch { sendMutex.withLock {
            when (val result = sendLocationService(location)) {
                is Resource.Success -> {
                    Log.d(TAG, "sendRunnerLocation - OK $location")
                }
                is Resource.Failure -> {
                    // Only CompetitionEnd stops tracking. Any other failure is logged and that fix
                    // is dropped without a retry.
                    if (result.type == CompetitionEnd) {
                        Log.d(TAG, "sendRunnerLocation - Fail (competition end) $location")
                        // doNothing is passed instead of stopSelf, so the service stays in the
                        // foreground and shows the competition-ended message after updates are
                        // removed.
                        unsubscribeToLocationUpdatesAndThen(::doNothing)
                        bindServiceWithNotificationText(R.string.tracking_runner_error_competition_ended)
                        // The broadcast is local, so only receivers in this process registered for
                        // ACTION_BROADCAST get it.
                        LocalBroadcastManager.getInstance(this@LocationService).sendBroadcast(Intent(ACTION_BROADCAST))
                    } else {
                        Log.d(TAG, "sendRunnerLocation - GenericError $location")
                    }
                }
            }
        } }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand")
        // Every start command calls requestLocationUpdates again with the same callback.
        // START_STICKY asks the system to recreate the service if it kills it.
        subscribeToLocationUpdates()
        return START_STICKY
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        // stopSelf runs only after the provider confirms the callback was removed. If removal
        // fails, it is never called.
        unsubscribeToLocationUpdatesAndThen(::stopSelf)
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    private fun subscribeToLocationUpdates() {
        Log.d(TAG, "subscribeToLocationUpdates")
        // Asks for a fix about every 60 s, no more often than every 30 s, and only after moving at
        // least 5 m. For example, a runner who moves 3 m in a minute produces no fix.
        val request = LocationRequest.create().apply {
            smallestDisplacement = SMALLEST_DISPLACEMENT_METERS
            fastestInterval = TimeUnit.SECONDS.toMillis(FASTEST_INTERVAL)
            interval = TimeUnit.SECONDS.toMillis(MIN_INTERVAL)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        try {
            // Callbacks run on the main looper, which is why sendLocation moves the network work
            // onto Dispatchers.IO.
            fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        } catch (unlikely: SecurityException) {
            Log.d(TAG, "subscribeToLocationUpdates - Lost location permissions. Couldn't remove updates. $unlikely")
        }
    }

    /**
     * The lambda runs only when the removal task succeeds. A failed task or a SecurityException
     * skips it.
     */
    private fun unsubscribeToLocationUpdatesAndThen(lambda: () -> Unit) {
        Log.d(TAG, "unsubscribeToLocationUpdates")
        // Cancelling the scope ends the keep-alive loop and closing its dispatcher ends the thread.
        // The scope cannot be launched into again, so the loop does not come back unless a new
        // service instance is created.
        pool.cancel()
        dispatcher.close()
        try {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "Location Callback removed.")
                    lambda.invoke()

                } else {
                    Log.d(TAG, "Failed to remove Location Callback.")
                }
            }
        } catch (unlikely: SecurityException) {
            Log.d(TAG, "Lost location permissions. Couldn't remove updates. $unlikely")
        }
    }

    private fun doNothing() {
        Log.d(TAG, "doNothing")
    }

    /**
     * Called from onCreate and also from an IO coroutine in sendLocation. Each call rebuilds the
     * notification and calls startForeground with the same id, TAG.hashCode(), so the visible
     * notification is replaced rather than a second one added.
     */
    private fun bindServiceWithNotificationText(resIdMessage: Int) {
        val message = getString(resIdMessage)
        val intent = TrackingRunnerActivity.newIntent(this@LocationService).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // The action button opens TrackingRunnerActivity. With CLEAR_TOP and SINGLE_TOP, an
        // existing instance is brought to the top and reused instead of a new one being stacked.
        val pendingIntent = PendingIntent.getActivity(this@LocationService, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            priority = NotificationCompat.PRIORITY_DEFAULT
            color = ContextCompat.getColor(this@LocationService, R.color.green)
            setSmallIcon(R.drawable.ic_notificacion)
            setContentTitle(getString(R.string.app_name))
            setContentText(getString(resIdMessage))
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            setOngoing(true)
            addAction(R.drawable.ic_notificacion, getString(R.string.common_notification_action), pendingIntent)
        }

        // create channel notification for API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so
            // repeating this on every rebuild only refreshes the same channel.
            val channel = NotificationChannel(CHANNEL_ID, "Main", NotificationManager.IMPORTANCE_LOW)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            notification.setChannelId(channel.id)
        }

        // API 29+ takes the foreground service type; older versions only have the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                TAG.hashCode(),
                notification.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(TAG.hashCode(), notification.build())
        }
    }

    companion object {
        private val TAG = LocationService::class.simpleName.toString()
        private const val PACKAGE_NAME = "com.jalrario.safetrack"
        /**
         * Built from PACKAGE_NAME and public so receivers elsewhere in the app can register for
         * the competition-end broadcast.
         */
        const val ACTION_BROADCAST = "$PACKAGE_NAME.action.LOCATION_SERVICE_BROADCAST"
    }
}

/**
 * Displacement is in meters. The intervals and alarm delay are in seconds and are turned into
 * milliseconds with TimeUnit where they are used.
 */
private const val SMALLEST_DISPLACEMENT_METERS = 5.0F
private const val MIN_INTERVAL = 60L
private const val FASTEST_INTERVAL = 30L
private const val ALARM_DELAY = 30L
private const val CHANNEL_ID = "CHANNEL_ID"
