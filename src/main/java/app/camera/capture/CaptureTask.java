package app.camera.capture;

import android.net.Uri;

import app.camera.TextRecognitionFailureListener;
import app.camera.TextRecognitionSuccessListener;
import app.camera.TextRecognizerProvider;
import app.core.support.UiState;
import app.other.data.CoroutineUtils;

import com.dortevex.lens.ui.camera.data.CameraViewModel;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a captured image by the selected package type.
 */
public final class CaptureTask implements Runnable {
    public final CameraViewModel viewModel;
    public final Function1 continueCallback;
    public final Function1 inputImageCreator;
    public final Uri uri;

    @Override
    public final void run() {
        // Package type 1 continues directly or launches a coroutine; type 3 runs text recognition first.
        if (viewModel.selectedPackageType.getValue() == 1) {
            // With a face detected, type 1 continues at once with an empty string. Otherwise a
            // coroutine starts only if the result state holds Content; in any other state nothing
            // happens.
            if (viewModel.faceDetected) {
                continueCallback.invoke("");
            } else if (viewModel.resultFlow.getValue() instanceof UiState.Content) {
                CoroutineUtils.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null,
                        new NationNoFaceEmitter(viewModel), 3, null);
            }
        } else if (viewModel.selectedPackageType.getValue() == 3) {
            // Recognition is asynchronous. The success and failure listeners wrap the same
            // ValidatedTextHandler, which holds continueCallback, so continueCallback is not
            // invoked here.
            com.google.mlkit.vision.common.InputImage image = (com.google.mlkit.vision.common.InputImage) inputImageCreator.invoke(uri);
            TextRecognizerProvider textRecognizer = viewModel.textRecognizer;
            ValidatedTextHandler callBack = new ValidatedTextHandler(continueCallback, viewModel);
            Objects.requireNonNull(textRecognizer);
            Intrinsics.checkNotNullParameter(image, "image");
            textRecognizer.getTextRecognizer().process(image).addOnSuccessListener(new TextRecognitionSuccessListener(callBack)).addOnFailureListener(new TextRecognitionFailureListener(callBack));
        } else {
            // Any other package type continues at once with an empty string.
            continueCallback.invoke("");
        }
    }

    public CaptureTask(CameraViewModel viewModel, Function1 continueCallback, Function1 inputImageCreator, Uri uri) {
        this.viewModel = viewModel;
        this.continueCallback = continueCallback;
        this.inputImageCreator = inputImageCreator;
        this.uri = uri;
    }
}
