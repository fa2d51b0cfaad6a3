/*
 * Wraps a call to the given activity's finish() in a no-argument function object.
 */
package app.pet.translator.audio

import com.dortevex.lens.ui.pet_translator.ObnoLixActivity

internal class FinishActivityAction(private val activity: ObnoLixActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
