/*
 * Classifies recorded audio with a two-head TensorFlow Lite audio classifier and turns a
 * recognized head-1 label into a voice line from the view model's cat or dog map. The head-0
 * scores set the bar that head-1 candidates must pass. An empty outcome posts ObnoLixResetRunnable
 * on the main thread to record again while recordingLimit allows. Otherwise a Content or Error
 * UiState is sent to the view model through a coroutine and the limit is set back to 3. Devices
 * below API 23 get an alert dialog instead.
 */
package app.pet.translator.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dortevex.lens.ui.pet_translator.ObnoLixActivity;
import com.dortevex.lens.ui.pet_translator.data.ObnoLixViewModel;

import app.core.support.RatingPrompt;
import app.core.support.UiState;
import app.other.data.CoroutineUtils;
import app.obnolix.data.SetResultCoroutineKt;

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

import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.audio.classifier.AudioClassifier;
import org.tensorflow.lite.task.audio.classifier.Classifications;

public final class ObnoLixAudioRunnable implements Runnable
{
    public final ObnoLixActivity activity;

    public ObnoLixAudioRunnable(ObnoLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Classification runs only on API 23 (M) or higher; older devices go to the alert dialog
        // and then to the stop call at the end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // currentClassifier() supplies the recorder, the input tensor and the classifier that
            // are used together below.
            AudioRecordClassifier audioClassifier = activity.currentClassifier();
            // The tensor is loaded from the recorder before classify, so each run scores the audio
            // captured up to this point.
            audioClassifier.inputTensor.load(audioClassifier.audioRecord);
            // classify returns one Classifications per model head, and heads 0 and 1 are read
            // below by index.
            List<Classifications> output = audioClassifier.classifier.classify(audioClassifier.inputTensor);
            Intrinsics.checkNotNullExpressionValue(output, "audioClassifier.classify(audioTensor)");
            // One default-locale NumberFormat instance is passed to every comparator built below.
            NumberFormat doubleInstance = NumberFormat.getInstance();
            Iterable<?> iterable = output.get(0).getCategories();
            Intrinsics.checkNotNullExpressionValue(iterable, "output[0].categories");
            ArrayList collection = new ArrayList();
            for (Object element : iterable) {
                // Only head-0 categories scoring strictly above 0.1 are kept, so a score of
                // exactly 0.1 is dropped.
                if (0.1 < ((Category) element).getScore()) {
                    collection.add(element);
                }
            }
            List<Category> sortedByDescendingScore = kotlin.collections.CollectionsKt.sortedWith(collection, new PrimitiveScoreComparator(doubleInstance));
            Iterable<?> iterable2 = output.get(1).getCategories();
            Intrinsics.checkNotNullExpressionValue(iterable2, "output[1].categories");
            ArrayList collection2 = new ArrayList();
            for (Object element : iterable2) {
                if (0.1 < ((Category) element).getScore()) {
                    collection2.add(element);
                }
            }
            List<Category> sortedLabels = kotlin.collections.CollectionsKt.sortedWith(collection2, new PrimitiveScoreDescComparator(doubleInstance));
            // anyLowScore is set when a kept head-0 score lies between 0.1 and 0.55; an empty kept
            // list leaves it false.
            boolean anyLowScore = false;
            if (!sortedByDescendingScore.isEmpty()) {
                for (Object element : sortedByDescendingScore) {
                    if (((Category) element).getScore() < 0.55) {
                        anyLowScore = true;
                        break;
                    }
                }
            }
            ArrayList candidateLabels = new ArrayList();
            Iterator<Category> iterator = sortedLabels.iterator();
            while (iterator.hasNext()) {
                Category category = iterator.next();
                Intrinsics.checkNotNullExpressionValue(category.getLabel(), "it.label");
                // Locale.ROOT makes the lowercase match independent of the device language, so a
                // label containing "huntingmind" in any letter case is removed from the
                // candidates.
                String lowerCase = category.getLabel().toLowerCase(Locale.ROOT);
                if (!lowerCase.contains("huntingmind")) {
                    candidateLabels.add(category);
                }
            }
            boolean hasMatch = false;
            String result;
            // The output[1] bar depends on output[0]: 0.25 if anyLowScore is set, else 0.3. E.g.
            // head-0 scores 0.9 and 0.4 give 0.25, so 0.28 passes; 0.9 alone fails it.
            if (anyLowScore) {
                if (!candidateLabels.isEmpty()) {
                    for (Object element : candidateLabels) {
                        if (((Category) element).getScore() > 0.25) {
                            hasMatch = true;
                            break;
                        }
                    }
                }
                if (hasMatch) {
                    ObnoLixViewModel viewModel = activity.getViewModel();
                    List<Category> categories = output.get(1).getCategories();
                    Intrinsics.checkNotNullExpressionValue(categories, "output[1].categories");
                    // The label comes from the full head-1 list sorted with
                    // NullableScoreComparator, not from candidateLabels. The filters above only
                    // decide whether a match exists at all.
                    String label = ((Category) kotlin.collections.CollectionsKt.sortedWith(categories, new NullableScoreComparator(doubleInstance)).get(0)).getLabel();
                    Intrinsics.checkNotNullExpressionValue(label, "output[1].categories.sor\u2026))?.toDouble() }[0].label");
                    boolean isCat = activity.isCatTabSelected();
                    kotlin.random.Random random = kotlin.random.Random.Default;
                    int count = RatingPrompt.voiceVariantCount;
                    String key;
                    // Kotlin's nextInt(0, count) returns 0 to count-1 and throws if count is not
                    // positive. For example, label L with variant 2 on the cat tab gives the key
                    // voice.cat.L2.
                    int variant = random.nextInt(0, count);
                    if (isCat) {
                        key = "voice.cat." + label + variant;
                    } else {
                        key = "voice.dog." + label + variant;
                    }
                    if (isCat) {
                        // A key missing from catVoices gives an empty result, which the retry
                        // check below treats the same as no match.
                        String catVoice = viewModel.catVoices.get(key);
                        if (catVoice == null) {
                            catVoice = "";
                        }
                        result = catVoice;
                    } else {
                        String dogVoice = viewModel.dogVoices.get(key);
                        if (dogVoice == null) {
                            dogVoice = "";
                        }
                        result = dogVoice;
                    }
                } else {
                    result = "";
                }
            } else {
                for (Object element : candidateLabels) {
                    if (((Category) element).getScore() > 0.3) {
                        hasMatch = true;
                        break;
                    }
                }
                if (hasMatch) {
                    ObnoLixViewModel viewModel = activity.getViewModel();
                    List<Category> categories = output.get(1).getCategories();
                    Intrinsics.checkNotNullExpressionValue(categories, "output[1].categories");
                    String label = ((Category) kotlin.collections.CollectionsKt.sortedWith(categories, new NullableScoreComparator(doubleInstance)).get(0)).getLabel();
                    Intrinsics.checkNotNullExpressionValue(label, "output[1].categories.sor\u2026))?.toDouble() }[0].label");
                    boolean isCat = activity.isCatTabSelected();
                    kotlin.random.Random random = kotlin.random.Random.Default;
                    int count = RatingPrompt.voiceVariantCount;
                    // Uses the same key scheme as the other branch, and only the chosen side of
                    // the conditional draws a random variant.
                    String key = isCat
                            ? ("voice.cat." + label + random.nextInt(0, count))
                            : ("voice.dog." + label + random.nextInt(0, count));

                    if (isCat) {
                        String catVoice = viewModel.catVoices.get(key);
                        if (catVoice == null) {
                            catVoice = "";
                        }
                        result = catVoice;
                    } else {
                        String dogVoice = viewModel.dogVoices.get(key);
                        if (dogVoice == null) {
                            dogVoice = "";
                        }
                        result = dogVoice;
                    }
                } else {
                    result = "";
                }
            }
            // Records again while attempts remain and nothing was recognized
            activity.recordingLimit--;
            // Starting from the 3 set at the end of this method, empty results take recordingLimit
            // to 2, 1 and 0, retrying each time. A fourth empty result brings it to -1 and falls
            // through to the error state.
            if ((result.length() == 0) && activity.recordingLimit >= 0) {
                // The reset is posted to the main looper because it touches views, whichever
                // thread runs this runnable. Returning here skips the recorder stop at the end.
                new Handler(Looper.getMainLooper()).post(new ObnoLixResetRunnable(activity));
                return;
            }
            UiState status;
            if ((result.length() == 0)) {
                // noDataText is the error message whichever tab is selected.
                status = new UiState.Error(new Throwable(activity.getViewModel().noDataText));
            }
            else {
                // A non-empty voice string becomes the Content state.
                status = new UiState.Content<>(result);
            }
            ObnoLixViewModel translatorViewModel = activity.getViewModel();
            // The state is passed to setResultBlock in viewModelScope, so its delivery follows the
            // view model's lifetime rather than this runnable's.
            CoroutineUtils.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(translatorViewModel), null, null, SetResultCoroutineKt.setResultBlock(translatorViewModel, status), 3, null);
            // The retry budget is restored only after a state has been sent, so the next recording
            // starts with all its attempts.
            activity.recordingLimit = 3;
        } else {
            DialogsKt.showAlertDialog(activity, "this feature not supported your device.", "ok", new FinishActivityAction(activity));
        }
        // Reached after a state is sent or on older devices; the retry path returned earlier
        // without stopping the recorder.
        activity.currentClassifier().audioRecord.stop();
    }
}
