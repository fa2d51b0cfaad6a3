/*
 * Finishes CameraX setup for the activity once the camera-provider future can be read. It stores
 * the provider, picks the front or back camera from the view model, and attaches a face analyzer
 * that reports to a FaceCallbackHandler for the activity. It then binds preview and capture to the
 * activity's lifecycle, adding analysis only for the front camera. Results land in the activity's
 * cameraProvider, camera, imageCapture and cameraController fields, which other listeners such as
 * the torch toggle read later. Errors in the binding block are logged, while a failed future or a
 * missing cameraExecutor propagates out of run.
 */
package app.camera;

import timber.log.Timber;

import com.dortevex.lens.ui.camera.CameraActivity;

import app.binding.CameraBinding;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;

public final class CameraBindingTask implements Runnable {
    public final CameraActivity activity;
    public final ListenableFuture cameraProviderFuture;

    public CameraBindingTask(CameraActivity activity, ListenableFuture cameraProviderFuture) {
        this.activity = activity;
        this.cameraProviderFuture = cameraProviderFuture;
    }

    @Override
    public final void run() {
        try {
            // get() blocks until the future completes. An ExecutionException or
            // InterruptedException from it is rethrown unchanged by the outer catch.
            activity.cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
            captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
            // This ImageCapture is replaced inside the binding block before bindToLifecycle, so
            // the instance actually bound is the later one.
            activity.imageCapture = captureBuilder.build();
            CameraSelector selector;
            // Any selectedPackageType value other than 1 picks the back camera.
            if (activity.getViewModel().selectedPackageType.getValue() != 1) {
                selector = CameraSelector.DEFAULT_BACK_CAMERA;
            } else {
                selector = CameraSelector.DEFAULT_FRONT_CAMERA;
            }

            ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so detection
            // works on the newest frame instead of building a backlog.
            analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
            ImageAnalysis analysis = analysisBuilder.build();
            ExecutorService executor = activity.cameraExecutor;
            if (executor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                throw null;
            } else {
                FaceAnalyzer analyzer = new FaceAnalyzer();
                // The success and failure listeners read this listener field each time a detection
                // result arrives.
                analyzer.listener = new FaceCallbackHandler(activity);
                // Installs the analyzer and the executor it runs on
                analysis.setAnalyzer(executor, analyzer);

                try {
                    ProcessCameraProvider cameraProvider = activity.cameraProvider;
                    if (cameraProvider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                        throw null;
                    }

                    // Clearing earlier bindings first lets this task run again, for example after
                    // a camera switch, without binding use cases twice.
                    cameraProvider.unbindAll();
                    Preview preview = (new Preview.Builder()).build();
                    CameraBinding binding = activity.binding;
                    if (binding != null) {
                        // The preview renders into the layout's viewFinder. If binding is null,
                        // the else branch throws and the catch below logs it.
                        preview.setSurfaceProvider(binding.viewFinder.getSurfaceProvider());
                        activity.camera = preview;
                        captureBuilder = new ImageCapture.Builder();
                        captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
                        activity.imageCapture = captureBuilder.build();
                        // The analysis use case is included only for the front camera. Otherwise only preview
                        // and capture are passed.
                        if (Intrinsics.areEqual(selector, CameraSelector.DEFAULT_FRONT_CAMERA)) {
                            ProcessCameraProvider provider1 = activity.cameraProvider;
                            if (provider1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                                throw null;
                            }

                            // bindToLifecycle returns the Camera, kept in cameraController so
                            // later code can control it, for example the torch.
                            activity.cameraController = provider1.bindToLifecycle(activity, selector, activity.camera, activity.imageCapture, analysis);
                        } else {
                            ProcessCameraProvider provider2 = activity.cameraProvider;
                            if (provider2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                                throw null;
                            }

                            activity.cameraController = provider2.bindToLifecycle(activity, selector, activity.camera, activity.imageCapture);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    // Failures in this block, including the uninitialized-property errors thrown
                    // inside it, are logged and swallowed, leaving cameraController as it was.
                    Timber.e(e, "CameraPreviewView Use case binding failed");
                }

            }
        } catch (Throwable throwable) {
            // Anything thrown outside the inner try reaches here and is rethrown as the same
            // Throwable.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from Future.get() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
