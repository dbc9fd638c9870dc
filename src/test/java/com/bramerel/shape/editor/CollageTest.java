/*
 * Drives the collage through real taps and the picker, then checks one pixel at the centre of each
 * cell in the saved file.
 */
package com.bramerel.shape.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bramerel.shape.editor.collage.CollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    @Test
    public void threePickedPhotosFillTheirCellsAndTheFourthStaysBlank() throws Exception {
        TestDevice.photo("1.png", 50, 30, Color.RED);
        TestDevice.photo("2.png", 30, 50, Color.GREEN);
        TestDevice.photo("3.png", 40, 40, Color.BLUE);
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class).setup().get();
        ImageView cells = collage.findViewById(R.id.image);
        // Fractions of the view's size hitting cells 0, 1 and 3; cell 2 is never tapped.
        float[][] taps = {{0.25f, 0.25f}, {0.75f, 0.25f}, {0.75f, 0.75f}};
        for (int n = 0; n < 3; n++) {
            long now = SystemClock.uptimeMillis();
            cells.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                    taps[n][0] * cells.getWidth(), taps[n][1] * cells.getHeight(), 0));
            // The colour checks below tie tap n to the photo at index n of the picker's list.
            TestDevice.pick(collage, n);
        }
        Bitmap saved = TestDevice.save(collage);
        // In the 600x600 output, (150,150) is the centre of cell 0 and (150,450) the centre of the
        // untouched cell 2.
        assertEquals(Color.RED, saved.getPixel(150, 150));
        assertEquals(Color.GREEN, saved.getPixel(450, 150));
        assertEquals(Color.BLUE, saved.getPixel(450, 450));
        assertEquals(Color.WHITE, saved.getPixel(150, 450));
    }
}
