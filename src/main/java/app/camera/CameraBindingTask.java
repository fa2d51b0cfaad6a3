package app.camera;

import timber.log.Timber;

import com.dortevex.lens.ui.camera.CameraActivity;

import app.binding.CameraBinding;
import f.e.b.c2;
import f.e.b.d2;
import f.e.b.g2;
import f.e.b.i3.p0;
import f.e.b.i3.r0;
import f.e.b.t1;
import f.e.b.u2;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Reads the provider future, builds the capture, analysis and preview use cases, then hands them
 * to the provider.
 */
public final class CameraBindingTask implements Runnable {
    public final CameraActivity activity;
    public final g.f.c.a.a.a cameraProviderFuture;

    public CameraBindingTask(CameraActivity activity, g.f.c.a.a.a cameraProviderFuture) {
        this.activity = activity;
        this.cameraProviderFuture = cameraProviderFuture;
    }

    @Override
    public final void run() {
        try {
            CameraActivity activity = this.activity;
            Future future = this.cameraProviderFuture;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(future, "$cameraProviderFuture");
            // get() waits for the provider. Its checked exceptions are rethrown unchanged through
            // sneakyThrow.
            Object provider = future.get();
            Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
            activity.cameraProvider = (f.e.c.c)provider;
            g2.c captureBuilder = new g2.c();
            captureBuilder.g(1);
            activity.imageCapture = captureBuilder.e();
            t1 selector;
            // Any selectedCamera value other than 1 picks t1.c.
            if (((Number)activity.getViewModel().selectedCamera.getValue()).intValue() != 1) {
                selector = t1.c;
            } else {
                selector = t1.b;
            }

            Intrinsics.checkNotNullExpressionValue(selector, "if (viewModel.selectedSe…ctor.DEFAULT_FRONT_CAMERA");
            c2.c analysisBuilder = new c2.c();
            analysisBuilder.a.C(r0.t, p0.c.OPTIONAL, 0);
            c2 analysis = analysisBuilder.e();
            ExecutorService executor = activity.cameraExecutor;
            if (executor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                throw null;
            } else {
                FaceAnalyzer analyzer = new FaceAnalyzer();
                analyzer.listener = new FaceCallbackHandler(activity);
                // Installs the analyzer and the executor it runs on
                synchronized(analysis.m) {
                    d2 analyzerHolder = analysis.l;
                    f.e.b.o_2 wrappedAnalyzer = new f.e.b.o_2(analysis, analyzer);
                    // The inner lock keeps the holder's analyzer and executor replaced together.
                    synchronized(analyzerHolder.d) {
                        analyzerHolder.a_4 = wrappedAnalyzer;
                        analyzerHolder.c = executor;
                    }
                    // k() runs only when no analyzer was set before, so only on the first install.
                    if (analysis.n == null) {
                        analysis.k();
                    }
                    analysis.n = analyzer;
                }
                Intrinsics.checkNotNullExpressionValue(analysis, "Builder()\n              …yzer())\n                }");

                try {
                    f.e.c.c cameraProvider = activity.cameraProvider;
                    if (cameraProvider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                        throw null;
                    }

                    cameraProvider.d();
                    u2 preview = (new u2.b()).e();
                    Intrinsics.checkNotNullExpressionValue(preview, "Builder()\n            .build()");
                    CameraBinding binding = activity.binding;
                    if (binding != null) {
                        preview.A(binding.previewView.getSurfaceProvider());
                        activity.camera = preview;
                        // imageCapture is built again with the same setting, so the instance
                        // handed over below is not the one from the top of run().
                        captureBuilder = new g2.c();
                        captureBuilder.g(1);
                        activity.imageCapture = captureBuilder.e();
                        // The analysis use case is included only for t1.b. Otherwise only preview
                        // and capture are passed.
                        if (Intrinsics.areEqual(selector, t1.b)) {
                            f.e.c.c provider1 = activity.cameraProvider;
                            if (provider1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                                throw null;
                            }

                            provider1.a(activity, selector, null, activity.camera, activity.imageCapture, analysis);
                        } else {
                            f.e.c.c provider2 = activity.cameraProvider;
                            if (provider2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                                throw null;
                            }

                            provider2.a(activity, selector, null, activity.camera, activity.imageCapture);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    Timber.e(e, "CameraPreviewView Use case binding failed");
                }

            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from Future.get() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
