// Stand-in for ML Kit text recognition (its recognizer can't load here): reads dark printed text on a light
// background. Lines and letters are cut where no ink is, and each letter is matched against the letters
// and digits drawn in the device's default typeface.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public class TextRecognizer {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int GRID = 16;
    private int[][] templates;
    private float[] templateAspects;

    /**
     * Unlike ML Kit, whose process runs recognition in the background and also reads images built
     * from byte buffers or media images, this stub reads only the image's bitmap, does all the
     * work on the calling thread and returns a task that is already complete, or failed where
     * there is no bitmap.
     */
    public Task<Text> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) return Tasks.forException(new IllegalArgumentException("No image to read"));
        return Tasks.forResult(new Text(read(bitmap)));
    }

    private String read(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        boolean[][] ink = inkOf(bitmap);
        StringBuilder text = new StringBuilder();
        int y = 0;
        while (y < h) {
            if (!rowHasInk(ink, y, 0, w)) { y++; continue; }
            int top = y;
            while (y < h && rowHasInk(ink, y, 0, w)) y++;
            String line = readLine(ink, top, y, w);
            if (!line.isEmpty()) text.append(text.length() > 0 ? "\n" : "").append(line);
        }
        return text.toString();
    }

    private String readLine(boolean[][] ink, int top, int bottom, int w) {
        StringBuilder line = new StringBuilder();
        int x = 0, lastEnd = -1;
        while (x < w) {
            if (!columnHasInk(ink, x, top, bottom)) { x++; continue; }
            int left = x;
            while (x < w && columnHasInk(ink, x, top, bottom)) x++;
            if (lastEnd >= 0 && left - lastEnd > (bottom - top) / 3) line.append(' ');
            line.append(match(ink, left, x, top, bottom));
            lastEnd = x;
        }
        return line.toString();
    }

    private char match(boolean[][] ink, int left, int right, int top, int bottom) {
        while (!rowHasInk(ink, top, left, right)) top++;
        while (!rowHasInk(ink, bottom - 1, left, right)) bottom--;
        int[] glyph = sample(ink, left, right, top, bottom);
        float aspect = (right - left) / (float) (bottom - top);
        if (templates == null) drawTemplates();
        int best = 0;
        float bestScore = Float.MAX_VALUE;
        // Every run of inked columns becomes one of these 62 letters and digits, so punctuation
        // and accented letters, which ML Kit returns as read, come out here as the nearest of
        // them.
        for (int i = 0; i < LETTERS.length(); i++) {
            int diff = 0;
            for (int k = 0; k < glyph.length; k++) diff += Integer.bitCount(glyph[k] ^ templates[i][k]);
            float score = diff + GRID * GRID * Math.abs(aspect - templateAspects[i]);
            if (score < bestScore) { bestScore = score; best = i; }
        }
        return LETTERS.charAt(best);
    }

    private void drawTemplates() {
        templates = new int[LETTERS.length()][];
        templateAspects = new float[LETTERS.length()];
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        for (int i = 0; i < LETTERS.length(); i++) {
            Bitmap letter = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(letter);
            canvas.drawColor(Color.WHITE);
            canvas.drawText(LETTERS.substring(i, i + 1), 16, 72, paint);
            boolean[][] ink = inkOf(letter);
            int left = 0, right = 96, top = 0, bottom = 96;
            while (!columnHasInk(ink, left, 0, 96)) left++;
            while (!columnHasInk(ink, right - 1, 0, 96)) right--;
            while (!rowHasInk(ink, top, 0, 96)) top++;
            while (!rowHasInk(ink, bottom - 1, 0, 96)) bottom--;
            templates[i] = sample(ink, left, right, top, bottom);
            templateAspects[i] = (right - left) / (float) (bottom - top);
        }
    }

    /** The box scaled to a GRID x GRID pattern, one int of bits per row. */
    private static int[] sample(boolean[][] ink, int left, int right, int top, int bottom) {
        int[] rows = new int[GRID];
        for (int gy = 0; gy < GRID; gy++) {
            for (int gx = 0; gx < GRID; gx++) {
                int x = left + (int) ((gx + 0.5f) * (right - left) / GRID);
                int y = top + (int) ((gy + 0.5f) * (bottom - top) / GRID);
                if (ink[y][x]) rows[gy] |= 1 << gx;
            }
        }
        return rows;
    }

    private static boolean[][] inkOf(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[][] ink = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                ink[y][x] = Color.red(p) * 3 + Color.green(p) * 6 + Color.blue(p) < 1280;
            }
        }
        return ink;
    }

    private static boolean rowHasInk(boolean[][] ink, int y, int left, int right) {
        for (int x = left; x < right; x++) if (ink[y][x]) return true;
        return false;
    }

    private static boolean columnHasInk(boolean[][] ink, int x, int top, int bottom) {
        for (int y = top; y < bottom; y++) if (ink[y][x]) return true;
        return false;
    }
}
