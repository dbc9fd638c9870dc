/*
 * Checks that a wide photo is centred whole in a white square and that saving writes the same
 * pixels as shown.
 */
package com.bramerel.shape.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstaSquereTest {

    @Test
    public void wholePhotoCentredInASquareAndSaved() throws Exception {
        Intent intent = new Intent().putExtra("Path", TestDevice.photo("wide.png", 200, 100, Color.BLUE).getPath());
        InstaSquereActivity tool = Robolectric.buildActivity(InstaSquereActivity.class, intent).setup().get();
        Bitmap shown = TestDevice.shown(tool);
        // The square's side is the longer photo side, 200.
        assertEquals(200, shown.getWidth());
        assertEquals(200, shown.getHeight());
        // The 100-pixel-high photo is centred vertically in rows 50 to 149, so rows 49 and 150 are
        // white and rows 50 and 149 blue.
        assertEquals(Color.WHITE, shown.getPixel(100, 49));
        assertEquals(Color.BLUE, shown.getPixel(0, 50));
        assertEquals(Color.BLUE, shown.getPixel(199, 149));
        assertEquals(Color.WHITE, shown.getPixel(100, 150));
        assertTrue(TestDevice.save(tool).sameAs(shown));
    }
}
