/*
 * Drives the pet translator screen: hear() sets what Robolectric's microphone returns,
 * translator() opens the screen with recording allowed, and listen() presses its button and
 * returns the result view. Tests wait for the screen's asynchronous work, then match the text to
 * the backend's localization phrases or count presses against its microphone limit.
 */
package app.journey

import android.Manifest
import android.widget.TextView
import com.dortevex.lens.ui.pet_translator.ObnoLixActivity
import com.optimum.easylens.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import kotlin.math.PI
import kotlin.math.sin

/** The pet translator: the microphone hears a sound and the classifier's label becomes a phrase. */
@RunWith(RobolectricTestRunner::class)
class PetJourneyTest : Journey() {

    /** The microphone hears a steady tone of the given pitch. */
    private fun hear(hertz: Double) {
        // Shared by every source the provider makes, so the tone runs on across reads without a
        // phase jump.
        var frame = 0L
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInFloatArray(audioData: FloatArray, offset: Int, size: Int, blocking: Boolean): Int {
                    // A sine of amplitude 0.5 at 16000 samples a second: 700 Hz repeats about
                    // every 22.9 samples, and 0 Hz makes every sample 0, which is silence.
                    for (i in 0 until size) audioData[offset + i] = (0.5 * sin(2 * PI * hertz * frame++ / 16000)).toFloat()
                    return size
                }
            }
        }
    }

    private fun translator(): ObnoLixActivity {
        // Granted before the screen opens, so the permission is already held when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return tapService(startToDashboard(), 4)
    }

    /**
     * Values of all localization entries whose key starts with prefix; none gives an empty list,
     * which fails the membership check.
     */
    private fun phrases(prefix: String) = backend.data.getAsJsonObject("localization").getAsJsonArray("localization_list")
        .map { it.asJsonObject }.filter { it.get("key").asString.startsWith(prefix) }.map { it.get("value").asString }

    private fun listen(pet: ObnoLixActivity): TextView {
        pet.findViewById<android.view.View>(R.id.ObnoLixListen).performClick()
        // Returned at once, before any result, so callers wait for its text.
        return pet.findViewById<android.view.View>(R.id.ResultText).findViewById(R.id.Text)
    }

    @Test
    fun meowBecomesACatPhrase() {
        hear(700.0)
        val pet = translator()
        val result = listen(pet)
        waitFor("the phrase") { result.text.isNotEmpty() }
        assertTrue(result.text.toString(), result.text.toString() in phrases("voice.cat.meow"))

        // Leaving the screen ends its background thread.
        val thread = pet.handler.looper.thread
        close(pet)
        // Waits at most five seconds; a thread still running then fails the test.
        thread.join(5000)
        assertFalse(thread.isAlive)
    }

    @Test
    fun growlOnTheDogTabBecomesADogPhrase() {
        hear(120.0)
        val pet = translator()
        pet.binding.tabs.getTabAt(1)!!.select()
        val result = listen(pet)
        waitFor("the phrase") { result.text.isNotEmpty() }
        assertTrue(result.text.toString(), result.text.toString() in phrases("voice.dog.growl"))
    }

    private fun micLimit(limit: Int) = backend.data.getAsJsonObject("app_config").getAsJsonObject("show_packages")
        .getAsJsonObject("pet_translation_mic").addProperty("limit", limit)

    @Test
    fun silenceIsNotRecognized() {
        hear(0.0)
        // Set before translator() opens the screen; finally puts 3 back even if an assertion
        // fails.
        micLimit(20)
        try {
            val pet = translator()
            // Each press that hears nothing uses one of the recording attempts; the last one says so.
            for (press in 0..pet.recordingLimit) {
                // The range 0..recordingLimit is inclusive and read once, so a limit of 3 gives
                // four presses.
                listen(pet)
                waitFor("the press to end") { !pet.binding.pulseAnimation.running }
            }
            waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(pet.viewModel.noDataText, ShadowToast.getTextOfLatestToast())
        } finally {
            micLimit(3)
        }
    }

    @Test
    fun pressesPastTheFreeUsesOpenThePaywall() {
        hear(700.0)
        val pet = translator()
        // Four presses, one more than the limit of 3 that silenceIsNotRecognized restores.
        repeat(4) {
            listen(pet)
            waitFor("the press to end") { !pet.binding.pulseAnimation.running }
        }
        waitFor("the paywall") { pet.supportFragmentManager.findFragmentByTag("FragmentLanding") != null }
    }
}
