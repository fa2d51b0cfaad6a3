// Stand-in for ML Kit face detection (not served; Android's own android.media.FaceDetector is native code
// that does nothing under Robolectric): a face is a skin-coloured region of at least the minimum face size
// with two or more darker holes (the eyes) in its upper half.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private static final int WORK_SIZE = 160;
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        try {
            Bitmap bitmap = image.getBitmapInternal() != null ? image.getBitmapInternal() : fromYuv(image.getMediaImage());
            if (image.getRotationDegrees() != 0) {
                Matrix rotation = new Matrix();
                rotation.postRotate(image.getRotationDegrees());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, false);
            }
            // Detection runs on the caller's thread, and the task comes back already complete,
            // whereas ML Kit works in the background.
            return Tasks.forResult(detect(bitmap));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** A YUV_420_888 camera frame as an ARGB bitmap. */
    private static Bitmap fromYuv(Image media) {
        int width = media.getWidth(), height = media.getHeight();
        Image.Plane[] planes = media.getPlanes();
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float lum = sample(planes[0], x, y);
                float u = sample(planes[1], x / 2, y / 2) - 128, v = sample(planes[2], x / 2, y / 2) - 128;
                argb[y * width + x] = Color.rgb(clamp(lum + 1.402f * v), clamp(lum - 0.344f * u - 0.714f * v), clamp(lum + 1.772f * u));
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int sample(Image.Plane plane, int x, int y) {
        return plane.getBuffer().get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xff;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private static boolean isSkin(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        int spread = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && spread > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }

    private List<Face> detect(Bitmap bitmap) {
        float scale = Math.min(1f, (float) WORK_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap work = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        int width = work.getWidth(), height = work.getHeight();
        int[] pixels = new int[width * height];
        work.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] skin = new boolean[pixels.length];
        for (int i = 0; i < pixels.length; i++) skin[i] = isSkin(pixels[i]);

        List<Face> faces = new ArrayList<>();
        boolean[] seen = new boolean[pixels.length];
        // Here the size is measured against the shorter side of the scaled image, while ML Kit
        // takes it as a share of the image width.
        float minSize = options.minFaceSize * Math.min(width, height);
        for (int i = 0; i < pixels.length; i++) {
            if (!skin[i] || seen[i]) continue;
            Rect box = fill(skin, seen, width, height, i, true, new Rect(i % width, i / width, i % width, i / width));
            if (Math.min(box.width(), box.height()) + 1 < minSize || eyes(skin, width, box) < 2) continue;
            faces.add(new Face(new Rect((int) (box.left / scale), (int) (box.top / scale),
                    (int) ((box.right + 1) / scale), (int) ((box.bottom + 1) / scale))));
        }
        return faces;
    }

    /** Non-skin holes of the region's box that touch none of its edges and lie in its upper half. */
    private static int eyes(boolean[] skin, int width, Rect box) {
        boolean[] seen = new boolean[skin.length];
        int eyes = 0;
        for (int y = box.top; y <= box.centerY(); y++) {
            for (int x = box.left; x <= box.right; x++) {
                int i = y * width + x;
                if (skin[i] || seen[i]) continue;
                Rect hole = fill(skin, seen, width, box.bottom + 1, i, false, new Rect(x, y, x, y));
                if (hole.left > box.left && hole.top > box.top && hole.right < box.right && hole.bottom < box.bottom
                        && hole.centerY() <= box.centerY()) eyes++;
            }
        }
        return eyes;
    }

    /** Marks the 4-connected pixels whose skin flag equals {@code value}, growing {@code box} around them. */
    private static Rect fill(boolean[] skin, boolean[] seen, int width, int height, int start, boolean value, Rect box) {
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        seen[start] = true;
        queue.add(start);
        while (!queue.isEmpty()) {
            int i = queue.poll(), x = i % width, y = i / width;
            box.union(x, y);
            int[] next = {x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, y > 0 ? i - width : -1, y < height - 1 ? i + width : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n] && skin[n] == value) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        return box;
    }
}
