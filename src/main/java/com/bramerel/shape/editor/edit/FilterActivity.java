/*
 * Shows the photo named by the "image" extra and adds one tool per filter name, each redrawing the
 * photo through its colour matrix. Every filter starts from the unmodified photo, so the filters
 * never stack.
 */
package com.bramerel.shape.editor.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;

import com.bramerel.shape.editor.EditorActivity;
import com.bramerel.shape.editor.ImageFiles;

/** The photo ("image") with a choice of colour filters. */
public class FilterActivity extends EditorActivity {

    private static final String[] NAMES = {"Original", "Grayscale", "Sepia", "Invert"};
    /**
     * Each row is a 4x5 ColorMatrix in row-major order. It gives the new R, G, B and A as weighted
     * sums of the old channels plus an offset. In the last matrix, for example, red 200 becomes
     * -200 + 255 = 55. Entries line up with NAMES by index.
     */
    private static final float[][] MATRICES = {
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {.213f, .715f, .072f, 0, 0, .213f, .715f, .072f, 0, 0, .213f, .715f, .072f, 0, 0, 0, 0, 0, 1, 0},
            {.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}};

    Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Photo Edit");
        photo = ImageFiles.load(getIntent().getStringExtra("image"));
        for (int i = 0; i < NAMES.length; i++) {
            // A fresh local per iteration, so each lambda keeps its own matrix rather than the
            // loop variable.
            float[] matrix = MATRICES[i];
            addTool(NAMES[i], v -> show(filter(matrix)));
        }
        show(photo);
    }

    /**
     * Returns a new bitmap the size of photo, drawn once through a paint carrying the matrix as a
     * colour filter; photo itself is left unchanged.
     */
    Bitmap filter(float[] matrix) {
        Bitmap out = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(matrix)));
        new Canvas(out).drawBitmap(photo, 0, 0, paint);
        return out;
    }
}
