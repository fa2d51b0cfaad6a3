// Stand-in for ML Kit face detection (not served): finds faces with Android's own
// android.media.FaceDetector on the image's bitmap, or the media image's JPEG bytes.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private static final int MAX_FACES = 5;
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        try {
            return Tasks.forResult(detect(toBitmap(image)));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private static Bitmap toBitmap(InputImage image) {
        if (image.getBitmapInternal() != null) return image.getBitmapInternal();
        Image media = image.getMediaImage();
        if (media == null) return null;
        ByteBuffer buffer = media.getPlanes()[0].getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private List<Face> detect(Bitmap bitmap) {
        List<Face> faces = new ArrayList<>();
        if (bitmap == null) return faces;
        // android.media.FaceDetector needs RGB_565 and an even width.
        Bitmap frame = bitmap.copy(Bitmap.Config.RGB_565, false);
        if (frame.getWidth() % 2 != 0) frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth() - 1, frame.getHeight());
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(frame.getWidth(), frame.getHeight(), MAX_FACES).findFaces(frame, found);
        float minSize = options.minFaceSize * Math.min(frame.getWidth(), frame.getHeight());
        for (int i = 0; i < count; i++) {
            PointF mid = new PointF();
            found[i].getMidPoint(mid);
            float half = found[i].eyesDistance();
            if (half * 2 < minSize) continue;
            faces.add(new Face(new Rect((int) (mid.x - half), (int) (mid.y - half), (int) (mid.x + half), (int) (mid.y + half))));
        }
        return faces;
    }
}
