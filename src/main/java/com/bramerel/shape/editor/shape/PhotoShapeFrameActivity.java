/*
 * Cuts the photo to a mask, lays the cut over a background, then adds an optional half-transparent
 * overlay and a centred sticker. Each of the three tools opens BOSTActivity for a result. The
 * returned image replaces its slot, and compose() rebuilds the picture. The output is always the
 * mask's size.
 */
package com.bramerel.shape.editor.shape;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.bramerel.shape.editor.EditorActivity;
import com.bramerel.shape.editor.ImageFiles;
import com.bramerel.shape.editor.bost.BOSTActivity;

/**
 * The photo cut to the shape's mask over its background, with a chosen overlay and sticker. Reads
 * "Path" (the photo file), "Mask" and "Background" (drawable ids).
 */
public class PhotoShapeFrameActivity extends EditorActivity {

    /**
     * Index is at once the request code, the "Option" extra and the slot in chosen.
     */
    private static final String[] CHOICES = {"Background", "Overlay", "Sticker"};

    Bitmap photo;
    Bitmap mask;
    /**
     * Slot 0 is the background, 1 the overlay, 2 the sticker. Slot 0 is filled in onCreate, and
     * compose() draws it unconditionally.
     */
    Bitmap[] chosen = new Bitmap[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Photo Shape");
        photo = ImageFiles.load(getIntent().getStringExtra("Path"));
        mask = BitmapFactory.decodeResource(getResources(), getIntent().getIntExtra("Mask", 0));
        chosen[0] = BitmapFactory.decodeResource(getResources(), getIntent().getIntExtra("Background", 0));
        for (int i = 0; i < CHOICES.length; i++) {
            final int option = i;
            addTool(CHOICES[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(PhotoShapeFrameActivity.this, BOSTActivity.class).putExtra("Option", option), option);
                }
            });
        }
        compose();
    }

    /** A chosen item comes back as a file ("Path") or as a bundled drawable ("Drawable"). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes at or above CHOICES.length are left to the superclass; cancelled results
        // change nothing.
        if (resultCode == RESULT_OK && requestCode < CHOICES.length) {
            // A "Path" extra wins over "Drawable" when both are present.
            chosen[requestCode] = data.hasExtra("Path") ? ImageFiles.load(data.getStringExtra("Path"))
                    : BitmapFactory.decodeResource(getResources(), data.getIntExtra("Drawable", 0));
            compose();
        }
    }

    void compose() {
        // All layers are scaled to the mask's bounds, so the photo's own size does not affect the
        // output size.
        int w = mask.getWidth(), h = mask.getHeight();
        Rect all = new Rect(0, 0, w, h);
        Bitmap cut = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cut);
        ImageFiles.drawFilled(canvas, photo, all, null);
        Paint keep = new Paint();
        // DST_IN keeps the photo only where the mask has alpha, scaling the photo's alpha by the
        // mask's. Transparent mask areas become fully transparent in cut.
        keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, all, keep);

        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(out);
        // The draw order sets the stacking: background, then the cut photo, then the overlay, then
        // the sticker on top.
        canvas.drawBitmap(chosen[0], null, all, null);
        canvas.drawBitmap(cut, 0, 0, null);
        if (chosen[1] != null) {
            Paint half = new Paint();
            // An alpha of 128 of 255 draws the overlay at about half strength.
            half.setAlpha(128);
            canvas.drawBitmap(chosen[1], null, all, half);
        }
        if (chosen[2] != null) {
            // The sticker fills the middle half: for a 400x400 mask, Rect(100, 100, 300, 300).
            canvas.drawBitmap(chosen[2], null, new Rect(w / 4, h / 4, w * 3 / 4, h * 3 / 4), null);
        }
        show(out);
    }
}
