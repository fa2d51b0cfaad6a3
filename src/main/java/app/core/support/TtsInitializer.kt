/*
 * Creates a TextToSpeech engine that switches itself to the device's default locale once ready.
 */
package app.core.support

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale
import timber.log.Timber

class TtsInitializer(context: Context) : TextToSpeech.OnInitListener {

    val tts = TextToSpeech(context, this)

    /**
     * Only SUCCESS reads tts; other statuses do nothing. Only missing or unsupported language data
     * is logged.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts.setLanguage(Locale.getDefault())
            if (result == TextToSpeech.LANG_MISSING_DATA ||
                result == TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                Timber.e("Text to speech has no voice for ${Locale.getDefault()}")
            }
        }
    }
}
