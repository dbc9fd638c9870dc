package com.bramerel.shape.editor.pip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.shape.editor.R;
import com.bramerel.shape.editor.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PIPFrameTest {

    @Test
    public void frameOfEachPositionHoldsThePhoto() throws Exception {
        String path = TestDevice.photo("blue.png", 200, 200, 0xFF3060C0).getPath();
        int[] frames = {R.drawable.thumb_p10, R.drawable.thumb_p23};
        Bitmap[] shown = new Bitmap[2];
        PIPFrame tool = null;
        for (int i = 0; i < 2; i++) {
            Intent intent = new Intent().putExtra("position", i * 4).putExtra("Path", path);
            tool = Robolectric.buildActivity(PIPFrame.class, intent).setup().get();
            shown[i] = TestDevice.shown(tool);
            assertEquals(BitmapFactory.decodeResource(tool.getResources(), frames[i]).getPixel(4, 60), shown[i].getPixel(30, 100));
            assertEquals(0xFF3060C0, shown[i].getPixel(100, 100));
        }
        assertFalse(shown[0].sameAs(shown[1]));
        assertTrue(TestDevice.save(tool).sameAs(shown[1]));
    }
}
