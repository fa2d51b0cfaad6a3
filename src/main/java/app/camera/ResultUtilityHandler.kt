/*
 * Handles the copy, speak and share actions of the camera result view. Each action reads the
 * second value of the view model's pairResult at the moment of the tap. Copy puts it on the
 * clipboard and then toasts the copied message from the current content state. Speak passes it to
 * the text-to-speech engine, and share sends it through a system chooser.
 */
package app.camera

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.widget.Toast
import app.core.support.TtsInitializer
import app.core.support.UiState
import com.dortevex.lens.ui.camera.CameraActivity
import com.dortevex.lens.widget.ResultUtilityView

/** Copy, speak and share for the result sheets; all act on the shown result text. */
class ResultUtilityHandler(private val activity: CameraActivity) : ResultUtilityView.UtilitySelectListener {

    // Made with the handler, so the engine is bound before the first tap.
    private val speaker = TtsInitializer(activity)

    /**
     * A getter, not a stored value, so every tap sees the latest result. With no pair it yields
     * empty text.
     */
    private val text get() = activity.viewModel.pairResult?.second.orEmpty()

    override fun onCopy() {
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("result", text))
        // The clip is already set at this point. The toast appears only when the state is Content
        // with a non-null copied message; otherwise the method returns without one.
        val copied = (activity.viewModel.resultFlow.value as? UiState.Content)?.data?.copied ?: return
        Toast.makeText(activity, copied, Toast.LENGTH_SHORT).show()
    }

    override fun onSpeak() {
        // QUEUE_FLUSH drops any speech still playing or queued, so a second tap restarts the text
        // instead of queuing it again.
        speaker.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "result")
    }

    override fun onShare() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A null title leaves the chooser with the system's default heading.
        activity.startActivity(Intent.createChooser(send, null))
    }
}
