/*
 * Builds the picture in one pass in onCreate: the darkened photo, a square frame, and the whole
 * photo fitted inside the frame's inner area.
 */
package com.bramerel.shape.editor.pip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;

import com.bramerel.shape.editor.EditorActivity;
import com.bramerel.shape.editor.ImageFiles;

/** The photo darkened, the frame at "position" (PIPGrid order) in the middle, the photo inside it. Reads "Path". */
public class PIPFrame extends EditorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("PIP Photo");
        Bitmap photo = ImageFiles.load(getIntent().getStringExtra("Path"));
        // With no "position" extra, the first frame is used.
        Bitmap frame = BitmapFactory.decodeResource(getResources(), new PIPGrid().mThumbIds[getIntent().getIntExtra("position", 0)]);
        // The frame side is three quarters of the shorter photo side, centred, and the inner inset
        // is 12% of that side. For a 400x300 photo: f = 225, x = 87, y = 37, in = 27.
        int w = photo.getWidth(), h = photo.getHeight(), f = Math.min(w, h) * 3 / 4, x = (w - f) / 2, y = (h - f) / 2, in = f * 12 / 100;
        // A mutable copy is needed for the Canvas; the original photo stays clean and is drawn
        // again inside the frame.
        Bitmap out = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        // A translucent black wash over the copy darkens everything outside the frame.
        canvas.drawColor(0x99000000);
        Paint smooth = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(frame, null, new Rect(x, y, x + f, y + f), smooth);
        ImageFiles.drawFilled(canvas, photo, new Rect(x + in, y + in, x + f - in, y + f - in), smooth);
        show(out);
    }
}
