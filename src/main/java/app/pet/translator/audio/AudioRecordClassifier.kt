/*
 * Loads a TensorFlow Lite audio classifier from the model file, then builds a matching input
 * tensor and AudioRecord from it, so field order matters.
 */
package app.pet.translator.audio

import android.content.Context
import android.media.AudioRecord
import org.tensorflow.lite.support.audio.TensorAudio
import org.tensorflow.lite.task.audio.classifier.AudioClassifier

class AudioRecordClassifier(context: Context, modelPath: String) {

    @JvmField
    val classifier: AudioClassifier = AudioClassifier.createFromFile(context, modelPath)

    @JvmField
    val inputTensor: TensorAudio = classifier.createInputTensorAudio()

    @JvmField
    val audioRecord: AudioRecord = classifier.createAudioRecord()

}
