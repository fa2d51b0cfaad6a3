package app.pet.translator.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dortevex.lens.ui.pet_translator.ObnoLixActivity;
import com.dortevex.lens.ui.pet_translator.data.ObnoLixViewModel;

import app.core.support.AppRatingHelper;
import app.core.support.UiState;
import app.other.data.CoroutineUtils;
import app.obnolix.data.SetResultCoroutine;

import app.core.support.DialogsKt;
import kotlin.jvm.internal.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.audio.classifier.AudioClassifier;
import org.tensorflow.lite.task.audio.classifier.Classifications;

/**
 * Records one buffer and classifies it. Then it either retries or gives the view model a Success
 * or Error state.
 */
public final class ObnoLixAudioRunnable implements Runnable
{
    public final ObnoLixActivity activity;

    public ObnoLixAudioRunnable(ObnoLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ObnoLixActivity this$0 = activity;
        String[] strArr = ObnoLixActivity.REQUIRED_PERMISSIONS;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getBufferSizeInFrames and the read overloads that take a read mode need API 23. Older
        // devices get a dialog instead.
        if (Build.VERSION.SDK_INT >= 23) {
            AudioRecordClassifier audioClassifier = this$0.currentClassifier();
            n.c.a.b.a.b inputTensorAudio = audioClassifier.tensorAudio;
            AudioRecord audioRecord = audioClassifier.audioRecord;
            n.c.a.b.a.b.b_2 tensorAudioFormat = inputTensorAudio.b;
            AudioFormat format = audioRecord.getFormat();
            // Fails with "Incompatible audio format." unless the tensor's format equals one built
            // from the recorder's channel count and sample rate.
            n.c.a.b.a.a.b requirements = new n.c.a.b.a.a.b();
            requirements.b(1);
            requirements.b(format.getChannelCount());
            requirements.b = format.getSampleRate();
            CoroutineUtils.checkArgument(tensorAudioFormat.equals(requirements.a()), "Incompatible audio format.");
            // Loads the recorded samples into the tensor audio
            loadAudio: {
                int read;
                if (audioRecord.getAudioFormat() == 4) { // ENCODING_PCM_FLOAT
                    int channelCount = audioRecord.getChannelCount();
                    // Frames times channels, e.g. 1000 frames in stereo give 2000 values.
                    int size = audioRecord.getBufferSizeInFrames() * channelCount;
                    float[] arr = new float[size];
                    read = audioRecord.read(arr, 0, size, 1);
                    if (read > 0) {
                        inputTensorAudio.a(arr, 0, read);
                        break loadAudio;
                    }
                } else {
                    if (audioRecord.getAudioFormat() != 2) { // ENCODING_PCM_16BIT
                        throw new IllegalArgumentException("Unsupported encoding. Requires ENCODING_PCM_16BIT or ENCODING_PCM_FLOAT.");
                    }
                    int channelCount = audioRecord.getChannelCount();
                    int size = audioRecord.getBufferSizeInFrames() * channelCount;
                    short[] shorts = new short[size];
                    read = audioRecord.read(shorts, 0, size, 1);
                    if (read > 0) {
                        CoroutineUtils.checkArgument(read + 0 <= size,
                                String.format("Index out of range. offset (%d) + size (%d) should <= newData.length (%d)", 0, read, size));
                        float[] arr2 = new float[read];
                        for (int i = 0; i < read; ++i) {
                            // Scales 16-bit samples to about [-1, 1]: 32767 becomes 1.0 and -32768
                            // about -1.00003.
                            arr2[i] = shorts[i] / 32767f;
                        }
                        inputTensorAudio.a(arr2, 0, read);
                        break loadAudio;
                    }
                }
                // A read of 0 matches none of these codes, so nothing is loaded and the tensor
                // keeps its previous samples.
                if (read == -6) {
                    throw new IllegalStateException("AudioRecord.ERROR_DEAD_OBJECT");
                }
                if (read == -3) {
                    throw new IllegalStateException("AudioRecord.ERROR_INVALID_OPERATION");
                }
                if (read == -2) {
                    throw new IllegalStateException("AudioRecord.ERROR_BAD_VALUE");
                }
                if (read == -1) {
                    throw new IllegalStateException("AudioRecord.ERROR");
                }
            }
            AudioRecordClassifier audioClassifier2 = this$0.currentClassifier();
            n.c.a.c.b.d classifier = audioClassifier2.classifier;
            n.c.a.b.a.b audioTensor = audioClassifier2.tensorAudio;
            Objects.requireNonNull(classifier);
            n.c.a.b.a.b.a audioData2 = audioTensor.a_4;
            Objects.requireNonNull(audioData2);
            ByteBuffer buffer = ByteBuffer.allocate(n.c.a.a.FLOAT32.e() * audioData2.a.length);
            // Native order, so the float view and the backing array passed to classifyNative agree
            // on byte layout.
            buffer.order(ByteOrder.nativeOrder());
            FloatBuffer floatBuffer = buffer.asFloatBuffer();
            // Unrolls the ring: first from offset b to the end, then 0 to b. With length 4 and b =
            // 1 the order is a[1], a[2], a[3], a[0].
            floatBuffer.put(audioData2.a, audioData2.b, audioData2.a.length - audioData2.b);
            floatBuffer.put(audioData2.a, 0, audioData2.b);
            ((Buffer) buffer).rewind();
            // Shape is [1, N], with N the number of floats, e.g. [1, 4] for four samples.
            n.c.a.b.b.b tensorBuffer = new n.c.a.b.b.b(new int[]{1, buffer.asFloatBuffer().limit()});
            int[] shape = tensorBuffer.b;
            CoroutineUtils.checkNotNull(buffer, "Byte buffer cannot be null.");
            CoroutineUtils.checkArgument(n.c.a.b.b.a.c(shape), "Values in TensorBuffer shape should be non-negative.");
            int flatSize = n.c.a.b.b.a.a(shape);
            CoroutineUtils.checkArgument(buffer.limit() == tensorBuffer.b() * flatSize,
                    g.a.b.a.a.O("The size of byte buffer and the shape do not match. Expected: ").append(tensorBuffer.b() * flatSize).append(" Actual: ").append(buffer.limit()).toString());
            if (!Arrays.equals(shape, tensorBuffer.b)) {
                throw new IllegalArgumentException();
            }
            tensorBuffer.b = shape.clone();
            tensorBuffer.c_3 = flatSize;
            ((Buffer) buffer).rewind();
            tensorBuffer.a_4 = buffer;
            n.c.a.b.a.b.b_2 tensorAudioFormat2 = audioTensor.b;
            // array() below needs a backing array. ByteBuffer.allocate gives one; a direct or
            // read-only buffer would not.
            if ((!buffer.hasArray())) {
                throw new IllegalStateException("Input tensor buffer should be a non-direct buffer with a backed array (i.e. not readonly buffer).");
            }
            // Both output[0] and output[1] are read below, so the model must return at least two
            // heads.
            List<Classifications> output = AudioClassifier.classifyNative(classifier.b, tensorBuffer.a_4.array(), tensorAudioFormat2.a(), tensorAudioFormat2.b());
            Intrinsics.checkNotNullExpressionValue(output, "audioClassifier.classify(audioTensor)");
            NumberFormat doubleInstance = NumberFormat.getInstance();
            Intrinsics.checkNotNullExpressionValue(doubleInstance, "getInstance()");
            Iterable<?> iterable = output.get(0).a();
            Intrinsics.checkNotNullExpressionValue(iterable, "output[0].categories");
            ArrayList collection = new ArrayList();
            for (Object element : iterable) {
                // Categories scoring 0.1 or less are dropped from both heads before the thresholds
                // below.
                if (0.1 < ((Category) element).d) {
                    collection.add(element);
                }
            }
            List<Category> sortedByDescendingScore = j.k.e_2.E((Iterable)collection, new PrimitiveScoreComparator(doubleInstance));
            Iterable<?> iterable2 = output.get(1).a();
            Intrinsics.checkNotNullExpressionValue(iterable2, "output[1].categories");
            ArrayList collection2 = new ArrayList();
            for (Object element : iterable2) {
                if (0.1 < ((Category) element).d) {
                    collection2.add(element);
                }
            }
            List<Category> sortedLabels = j.k.e_2.E((Iterable)collection2, new PrimitiveScoreDescComparator(doubleInstance));
            // True when any remaining output[0] category scores under 0.55. An empty list leaves
            // it false.
            boolean bool = false;
            if (!sortedByDescendingScore.isEmpty()) {
                for (Object element : sortedByDescendingScore) {
                    if (((Category) element).d < 0.55) {
                        bool = true;
                        break;
                    }
                }
            }
            ArrayList collection3 = new ArrayList();
            Iterator<Category> iterator = sortedLabels.iterator();
            while (iterator.hasNext()) {
                Category category = iterator.next();
                Intrinsics.checkNotNullExpressionValue(category.b, "it.label");
                // Locale.ROOT keeps lowercasing independent of the device language.
                String lowerCase = category.b.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (!j.u.g_2.b(lowerCase, "huntingmind", false, 2)) {
                    collection3.add(category);
                }
            }
            boolean hasMatch = false;
            String result2;
            // The output[1] bar depends on output[0]: 0.25 if bool is set, else 0.3. E.g. head-0
            // scores 0.9 and 0.4 give 0.25, so 0.28 passes; 0.9 alone fails it.
            if (bool) {
                if (!collection3.isEmpty()) {
                    for (Object element2 : collection3) {
                        if (((Category) element2).d > 0.25) {
                            hasMatch = true;
                            break;
                        }
                    }
                }
                if (hasMatch) {
                    ObnoLixViewModel viewModel2 = this$0.getViewModel();
                    List<Category> categories = output.get(1).a();
                    Intrinsics.checkNotNullExpressionValue(categories, "output[1].categories");
                    // The label comes from all output[1] categories, not the filtered list, so a
                    // dropped or excluded label can still be used.
                    String label = ((Category) j.k.e_2.E((Iterable)categories, new NullableScoreComparator(doubleInstance)).get(0)).b;
                    Intrinsics.checkNotNullExpressionValue(label, "output[1].categories.sor\u2026))?.toDouble() }[0].label");
                    boolean isCat = this$0.isCatTabSelected();
                    Objects.requireNonNull(viewModel2);
                    Intrinsics.checkNotNullParameter(label, "label");
                    j.q.c.a random = j.q.c.b_3;
                    AppRatingHelper ratingHelper = AppRatingHelper.INSTANCE;
                    int count = AppRatingHelper.promptCount;
                    String str;
                    // Key is prefix, label and variant, e.g. label X with variant 2 gives
                    // "voice.cat.X2". A missing key yields "", which counts as nothing recognized.
                    int variant = j.q.c.c_3.c(0, count);
                    if (isCat) {
                        str = "voice.cat." + label + variant;
                    } else {
                        str = "voice.dog." + label + variant;
                    }
                    if (isCat) {
                        String catVoice = viewModel2.catVoices.get(str);
                        if (catVoice == null) {
                            catVoice = "";
                        }
                        result2 = catVoice;
                    } else {
                        String dogVoice = viewModel2.dogVoices.get(str);
                        if (dogVoice == null) {
                            dogVoice = "";
                        }
                        result2 = dogVoice;
                    }
                } else {
                    result2 = "";
                }
            } else {
                for (Object element3 : collection3) {
                    if (((Category) element3).d > 0.3) {
                        hasMatch = true;
                        break;
                    }
                }
                if (hasMatch) {
                    ObnoLixViewModel viewModel3 = this$0.getViewModel();
                    List<Category> categories2 = output.get(1).a();
                    Intrinsics.checkNotNullExpressionValue(categories2, "output[1].categories");
                    String label2 = ((Category) j.k.e_2.E((Iterable)categories2, new NullableScoreComparator(doubleInstance)).get(0)).b;
                    Intrinsics.checkNotNullExpressionValue(label2, "output[1].categories.sor\u2026))?.toDouble() }[0].label");
                    boolean isCat2 = this$0.isCatTabSelected();
                    Objects.requireNonNull(viewModel3);
                    Intrinsics.checkNotNullParameter(label2, "label");
                    j.q.c.a random2 = j.q.c.b_3;
                    AppRatingHelper ratingHelper2 = AppRatingHelper.INSTANCE;
                    int count2 = AppRatingHelper.promptCount;
                    // Same key scheme as the branch above, but reached at the 0.3 bar.
                    String str2 = isCat2
                            ? ("voice.cat." + label2 + j.q.c.c_3.c(0, count2))
                            : ("voice.dog." + label2 + j.q.c.c_3.c(0, count2));

                    if (isCat2) {
                        String catVoice2 = viewModel3.catVoices.get(str2);
                        if (catVoice2 == null) {
                            catVoice2 = "";
                        }
                        result2 = catVoice2;
                    } else {
                        String dogVoice2 = viewModel3.dogVoices.get(str2);
                        if (dogVoice2 == null) {
                            dogVoice2 = "";
                        }
                        result2 = dogVoice2;
                    }
                } else {
                    result2 = "";
                }
            }
            // Records again while attempts remain and nothing was recognized
            this$0.recordingLimit--;
            // Starting from 3, empty results retry while the count is 2, 1 or 0. The fourth empty
            // result reaches -1 and reports Error.
            if ((result2.length() == 0) && this$0.recordingLimit >= 0) {
                // The reset touches views, so it is posted to the main looper. This return skips
                // the audioRecord.stop() at the end.
                new Handler(Looper.getMainLooper()).post(new ObnoLixResetRunnable(this$0));
                return;
            }
            UiState status;
            if ((result2.length() == 0)) {
                // dogLabel is the error message whichever tab is selected.
                status = new UiState.Error(new Throwable(this$0.getViewModel().dogLabel));
            }
            else {
                status = new UiState.Success<>(result2);
            }
            ObnoLixViewModel translatorViewModel = this$0.getViewModel();
            Objects.requireNonNull(translatorViewModel);
            Intrinsics.checkNotNullParameter(status, "status");
            CoroutineUtils.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(translatorViewModel), null, null, new SetResultCoroutine(translatorViewModel, status, null), 3, null);
            // Restored after Success or Error is delivered, so the next session gets the full
            // retry count.
            this$0.recordingLimit = 3;
        } else {
            DialogsKt.showAlertDialog(this$0, "this feature not supported your device.", "ok", new FinishActivityAction(this$0));
        }
        // Reached on the success, error and pre-23 paths; exceptions thrown above skip it.
        this$0.currentClassifier().audioRecord.stop();
    }
}
