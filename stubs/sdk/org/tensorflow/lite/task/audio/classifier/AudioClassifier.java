// Stand-in for TensorFlow Lite Task Audio's AudioClassifier (its native library does not load on this host). It
// computes its answer from the audio it is given: head 0 scores how loud a sound is ("Animal"), head 1 scores each
// label of the model file by how near the sound's pitch (from its zero crossings) lies to the label's band. The
// model file is plain text, a line a label: "label lowHz highHz".
package org.tensorflow.lite.task.audio.classifier;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AudioClassifier {
    private static final int SAMPLE_RATE = 16000;
    private final List<String> labels = new ArrayList<>();
    private final List<float[]> bands = new ArrayList<>();

    private AudioClassifier() {
    }

    public static AudioClassifier createFromFile(Context context, String modelPath) throws IOException {
        AudioClassifier classifier = new AudioClassifier();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(modelPath)))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+");
                // A line without three fields is skipped, so a file without such lines loads with
                // no labels, where TensorFlow Lite fails on a file that is no model.
                if (parts.length != 3) continue;
                classifier.labels.add(parts[0]);
                classifier.bands.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2])});
            }
        }
        return classifier;
    }

    public TensorAudio createInputTensorAudio() {
        // The buffer holds a fixed second of mono audio at 16000 Hz, where TensorFlow Lite sizes
        // it from the model.
        return TensorAudio.create(TensorAudio.TensorAudioFormat.builder().setChannels(1).setSampleRate(SAMPLE_RATE).build(), SAMPLE_RATE);
    }

    public AudioRecord createAudioRecord() {
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_FLOAT);
        int bytes = Math.max(size, SAMPLE_RATE * 4);
        return new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_FLOAT, bytes) {
            // Where the platform reports no frames (as Robolectric's recorder does), the requested buffer counts.
            @Override
            public int getBufferSizeInFrames() {
                int frames = super.getBufferSizeInFrames();
                return frames > 0 ? frames : bytes / 4;
            }
        };
    }

    public List<Classifications> classify(TensorAudio audio) {
        float[] samples = audio.getTensorBuffer().getFloatArray();
        double energy = 0;
        int crossings = 0;
        for (int i = 0; i < samples.length; i++) {
            energy += samples[i] * samples[i];
            if (i > 0 && (samples[i - 1] < 0) != (samples[i] < 0)) crossings++;
        }
        float rms = (float) Math.sqrt(energy / Math.max(1, samples.length));
        float pitch = crossings / 2f * SAMPLE_RATE / Math.max(1, samples.length);
        List<Category> head0 = new ArrayList<>();
        head0.add(new Category("Animal", Math.min(1f, rms * 4)));
        List<Category> head1 = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            float center = (float) Math.sqrt(bands.get(i)[0] * bands.get(i)[1]);
            float distance = (float) Math.abs(Math.log(Math.max(pitch, 1) / center) / Math.log(2));
            float score = rms < 0.01f ? 0f : Math.max(0f, 0.95f - distance / 2);
            head1.add(new Category(labels.get(i), score));
        }
        List<Classifications> output = new ArrayList<>();
        output.add(new Classifications(head0, 0));
        output.add(new Classifications(head1, 1));
        return output;
    }
}
