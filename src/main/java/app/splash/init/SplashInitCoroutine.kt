/*
 * Drives the splash screen from its view model while the activity is at least started. One child
 * coroutine turns update-check states into an error dialog, an update prompt or a move to
 * validation. Two more child coroutines load interstitials for the main and landing screens.
 * repeatOnLifecycle cancels all three collectors when the activity stops and relaunches them on
 * restart.
 */
package app.splash.init

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.support.UiState
import app.ads.interstitial.InterstitialManager
import app.ads.interstitial.ScreenType
import ads.interstitial.AdDestination
import com.dortevex.lens.ui.splash.SplashActivity
import com.dortevex.lens.ui.splash.data.UpdateRequiredResponse
import com.dortevex.lens.ui.validation.ValidationActivity
import app.core.support.showAlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Suspends until the activity's lifecycle is destroyed.
 */
internal suspend fun initSplash(activity: SplashActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            activity.viewModel.updateState.collect {
                when (it) {
                    is UiState.Empty -> Timber.d("Register Response Loading")
                    is UiState.Error -> {
                        // If alertAppData is null, the error is dropped with no dialog. Otherwise
                        // OK closes the whole task via finishAffinity.
                        activity.viewModel.alertAppData?.let { alertData ->
                            showAlertDialog(
                                activity,
                                alertData.generalErrorAlert,
                                alertData.btnOk
                            ) { activity.finishAffinity() }
                        }
                    }
                    is UiState.Content<*> -> {
                        val data = it.data as UpdateRequiredResponse
                        val title = if (data.isForceUpdate) data.forceUpdateTitle else data.softUpdateTitle
                        val text = if (data.isForceUpdate) data.forceUpdateBtn else data.softUpdateBtn
                        val cancel = data.btnCancel
                        // Force wins over soft: with both flags set, the force texts are shown and
                        // isOptional is false. Only a soft update alone gives true.
                        val isOptional = !data.isForceUpdate && data.isSoftUpdate
                        if (data.isForceUpdate || data.isSoftUpdate) {
                            // Not cancelable, so the user must press one of the two buttons.
                            MaterialAlertDialogBuilder(activity)
                                .setTitle("")
                                .setMessage(title)
                                .setCancelable(false)
                                .setPositiveButton(text, PlayStoreRedirectListener(activity))
                                .setNegativeButton(cancel, ValidationOrExitListener(isOptional, activity))
                                .create().show()
                        } else {
                            // No update is needed. Clearing the task drops the splash from the
                            // back stack as validation opens.
                            val intent = Intent(activity, ValidationActivity::class.java).apply {
                                addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            }
                            activity.startActivity(intent)
                        }
                    }
                    else -> {}
                }
            }
        }
        launch {
            // Each ad collector ignores destinations of the other kind, so it only loads its own
            // screen type.
            activity.viewModel.mainAdDestination.collect {
                if (it is AdDestination.Main) {
                    InterstitialManager.load(it.id, activity, it.sdk, ScreenType.MAIN)
                }
            }
        }
        launch {
            activity.viewModel.landingAdDestination.collect {
                if (it is AdDestination.Landing) {
                    InterstitialManager.load(it.id, activity, it.sdk, ScreenType.LANDING)
                }
            }
        }
    }
}
