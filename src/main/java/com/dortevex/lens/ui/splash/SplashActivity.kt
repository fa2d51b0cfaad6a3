package com.dortevex.lens.ui.splash

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dortevex.lens.network.request.RegisterRequest
import com.dortevex.lens.ui.splash.data.SplashViewModel
import com.optimum.easylens.R
import app.core.support.DeviceIdProvider
import app.core.support.RatingPrompt
import app.splash.init.InjectableSplashActivity
import app.splash.init.initSplash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Launches app startup work and registers the device with the server when the splash screen is
 * created.
 */
class SplashActivity : InjectableSplashActivity() {
    internal val viewModel: SplashViewModel by viewModels()

    @Inject lateinit var deviceIdManager: DeviceIdProvider

    companion object {
        const val defaultFlag = 0
    }

    private var startupJob: Job? = null

    // Back navigation is ignored on the splash screen.
    override fun onBackPressed(): Unit = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs independently of startupJob, so onDestroy does not cancel it directly;
        // lifecycleScope still cancels it when the activity is destroyed.
        lifecycleScope.launch { initSplash(this@SplashActivity) }

        // The view model's factory must run on the main thread, so it is made before the IO block.
        val model = viewModel
        // Registers the device with its advertising id off the main thread.
        startupJob =
            lifecycleScope.launch(Dispatchers.IO) {
                // This call blocks and must not run on the main thread, which is why the block
                // uses Dispatchers.IO.
                val advertisingIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                // The id can be null, so "123" is stored in its place.
                RatingPrompt.advertisingId = advertisingIdInfo.id ?: "123"
                val adId = advertisingIdInfo.id ?: "123"
                // The advertising id, or "123" when it is null, is sent as both idfa and idfv.
                val request = RegisterRequest(
                    TimeZone.getDefault().id,
                    osVersion = Build.VERSION.RELEASE,
                    deviceName = Build.MANUFACTURER + "-" + Build.MODEL,
                    deviceType = getString(R.string.is_phone),
                    appVersion = "140",
                    clientDeviceCode = deviceIdManager.getDeviceId(this@SplashActivity),
                    languageCode = Locale.getDefault().language,
                    countryCode = Locale.getDefault().country,
                    idfa = adId,
                    idfv = adId,
                )
                // Launched in viewModelScope, so once started, registration outlives the activity
                // and is not cancelled by onDestroy.
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.register(request)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the advertising id lookup if it has not finished yet.
        startupJob?.cancel()
    }
}
