/*
 * Records audio through one of two AudioRecordClassifier instances, picked by the selected tab:
 * position 0 uses the cat model, any other the dog model. Both are built in onCreate when
 * RECORD_AUDIO is already granted, otherwise in onRequestPermissionsResult, and a denial shows a
 * toast and finishes. The pulse animation's listener callbacks drive a session: onStarted clears
 * the result, starts recording and schedules stopRecordingRunnable on a background handler;
 * onStopped restores the tabs and label. onCreate starts the HandlerThread behind that handler and
 * onDestroy quits it.
 */
package com.dortevex.lens.ui.pet_translator

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import androidx.lifecycle.lifecycleScope
import app.binding.ObnoLixBinding
import app.landing.LandingFragment
import kotlinx.coroutines.launch
import app.pet.translator.audio.AudioRecordClassifier
import app.pet.translator.audio.observe
import app.pet.translator.audio.PetPagerAdapter
import app.pet.translator.audio.PetTabListener
import app.pet.translator.audio.ObnoLixActivityBase
import app.pet.translator.audio.ObnoLixAudioRunnable
import app.pet.translator.audio.ObnoLixMicClick
import app.pet.translator.audio.ObnoLixTabConfigurator
import com.google.android.material.tabs.TabLayoutMediator
import com.dortevex.lens.ui.pet_translator.data.ObnoLixViewModel
import com.dortevex.lens.widget.PulseAnimationLayout

class ObnoLixActivity : ObnoLixActivityBase(),
    PulseAnimationLayout.PulseAnimationListener {

    lateinit var binding: ObnoLixBinding

    val viewModel: ObnoLixViewModel by viewModels()
    /**
     * Assigned only after the permission is held; reading either classifier earlier throws.
     */
    lateinit var catAudioClassifier: AudioRecordClassifier
    lateinit var dogAudioClassifier: AudioRecordClassifier
    @JvmField
    var recordingLimit = 10

    lateinit var handler: Handler

    /**
     * Held as one instance so onDestroy can remove the exact object that was posted.
     */
    val stopRecordingRunnable = ObnoLixAudioRunnable(this)

    companion object {
        @JvmField
        val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Recording and the delayed stop happen only on API 23 and up; on older versions the text is
     * cleared and the UI switches without recording. The stop runnable runs 1000 ms after start on
     * the background thread.
     */
    override fun onStarted() {
        binding.resultText.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            currentClassifier().audioRecord.startRecording()
            handler.postDelayed(
                stopRecordingRunnable,
                1000L
            )
        }
        // Passing true dims the tabs and disables them, so the model cannot change mid-recording.
        setTabsEnabled(true)
        updateButtonLabel(true)
    }

    override fun onStopped() {
        setTabsEnabled(false)
        updateButtonLabel(false)
    }

    /**
     * Returns false at the first permission not granted and true once all pass.
     */
    fun hasRequiredPermissions(): Boolean {
        for (permission in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    baseContext,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * selectedTabPosition is -1 when nothing is selected, which also falls through to the dog
     * classifier.
     */
    fun currentClassifier(): AudioRecordClassifier {
        return if (isCatTabSelected()) {
            catAudioClassifier
        } else {
            dogAudioClassifier
        }
    }

    override fun onBackPressed() {
        var canGoBack = true
        if (supportFragmentManager.backStackEntryCount != 0) {
            when(val frag = supportFragmentManager.findFragmentByTag("FragmentLanding")) {
                is LandingFragment -> {
                    canGoBack = frag.handleClose()
                }
            }
        }
        if (canGoBack) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ObnoLixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Request code 3 here must match the check in onRequestPermissionsResult.
        if (hasRequiredPermissions()) {
            catAudioClassifier = AudioRecordClassifier(this, "cat_model.tflite")
            dogAudioClassifier = AudioRecordClassifier(this, "dog_model.tflite")
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 3)
        }

        lifecycleScope.launch { observe() }

        binding.pager.adapter = PetPagerAdapter(this)
        TabLayoutMediator(binding.tabs, binding.pager, ObnoLixTabConfigurator(this)).attach()
        // Swiping is off, so pages change only through the tabs.
        binding.pager.isUserInputEnabled = false

        binding.micButton.setOnClickListener(ObnoLixMicClick(this@ObnoLixActivity))
        binding.tabs.addOnTabSelectedListener(PetTabListener(this@ObnoLixActivity))
        binding.pulseAnimation.animationListener = this@ObnoLixActivity
        // The thread must be started before its looper is read; createAsync makes a handler whose
        // posts skip synchronization barriers such as display vsync.
        val thread = HandlerThread("backgroundThread")
        thread.start()
        handler = HandlerCompat.createAsync(thread.looper)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both classifiers are assigned together, so checking the cat one covers both; the one
        // matching the current tab is stopped.
        if (::catAudioClassifier.isInitialized) {
            currentClassifier().audioRecord.stop()
        }
        // Pending stop runnables are dropped before the looper quits, so none run after
        // destruction.
        handler.removeCallbacks(stopRecordingRunnable)
        // Ends the background thread that onCreate started.
        handler.looper.quitSafely()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 3) {
            // Rechecks the live permission state rather than reading grantResults.
            if (hasRequiredPermissions()) {
                catAudioClassifier = AudioRecordClassifier(this, "cat_model.tflite")
                dogAudioClassifier = AudioRecordClassifier(this, "dog_model.tflite")
            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        }
    }

    fun setTabsEnabled(enabled: Boolean) {
        // true gives alpha 0.5 and disabled tab views, false gives alpha 1 and enabled ones; the
        // tab views are children of the TabLayout's first child.
        binding.tabs.alpha = if (enabled) 0.5f else 1.0f

        for (i in 0 until binding.tabs.tabCount) {
            (binding.tabs.getChildAt(0) as ViewGroup).getChildAt(i).isEnabled = !enabled
        }
    }

    fun isCatTabSelected(): Boolean {
        return binding.tabs.selectedTabPosition == 0
    }

    fun updateButtonLabel(isListening: Boolean) {
        // While listening the label shows listeningText, otherwise tapToListenText, both taken
        // from the view model.
        binding.tapToListen.text =
            if (isListening) viewModel.listeningText else viewModel.tapToListenText
    }
}
