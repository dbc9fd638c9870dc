/*
 * Builds a square picture from the photo at the "Path" extra. The square's side equals the photo's
 * longer side, the background is white, and the photo is drawn unscaled in the middle. Saving goes
 * through the base class.
 */
package com.bramerel.shape.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;

/** The whole photo centred in a white square as wide as its longer side. Reads "Path". */
public class InstaSquereActivity extends EditorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Instasquare");
        Bitmap photo = ImageFiles.load(getIntent().getStringExtra("Path"));
        int w = photo.getWidth(), h = photo.getHeight(), side = Math.max(w, h);
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        // For a 1200×800 photo the side is 1200, so the photo lands at (0, 200) with white bands
        // of 200 pixels above and below.
        canvas.drawBitmap(photo, (side - w) / 2, (side - h) / 2, null);
        show(out);
    }
}
