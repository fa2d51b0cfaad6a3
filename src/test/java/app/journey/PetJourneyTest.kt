package app.journey

import android.Manifest
import android.widget.TextView
import com.dortevex.lens.ui.pet_translator.ObnoLixActivity
import com.optimum.easylens.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.PI
import kotlin.math.sin

/** The pet translator: the microphone hears a sound and the classifier's label becomes a phrase. */
@RunWith(RobolectricTestRunner::class)
class PetJourneyTest : Journey() {

    /** The microphone hears a steady tone of the given pitch. */
    private fun hear(hertz: Double) {
        var frame = 0L
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInFloatArray(audioData: FloatArray, offset: Int, size: Int, blocking: Boolean): Int {
                    for (i in 0 until size) audioData[offset + i] = (0.5 * sin(2 * PI * hertz * frame++ / 16000)).toFloat()
                    return size
                }
            }
        }
    }

    @Test
    fun meowBecomesACatPhrase() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        hear(700.0)
        val pet = tapService<ObnoLixActivity>(startToDashboard(), 4)
        pet.findViewById<android.view.View>(R.id.ObnoLixListen).performClick()
        val result = pet.findViewById<android.view.View>(R.id.ResultText).findViewById<TextView>(R.id.Text)
        waitFor("the phrase") { result.text.isNotEmpty() }
        val phrases = backend.data.getAsJsonObject("localization").getAsJsonArray("localization_list").map { it.asJsonObject }
            .filter { it.get("key").asString.startsWith("voice.cat.meow") }.map { it.get("value").asString }
        assertTrue(result.text.toString(), result.text.toString() in phrases)
    }
}

