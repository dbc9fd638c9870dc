package com.bramerel.shape.editor.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.bramerel.shape.editor.R;
import com.bramerel.shape.editor.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterActivityTest {

    @Test
    public void grayscaleThenOriginalThenSave() throws Exception {
        int colour = 0xFFC04020;
        Intent intent = new Intent().putExtra("image", TestDevice.photo("orange.png", 40, 30, colour).getPath()).putExtra("module", 1);
        FilterActivity tool = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        LinearLayout filters = tool.findViewById(R.id.tools);
        filters.getChildAt(1).performClick();
        int grey = TestDevice.shown(tool).getPixel(20, 15);
        assertTrue(Math.abs(Color.red(grey) - Color.green(grey)) <= 1 && Math.abs(Color.green(grey) - Color.blue(grey)) <= 1);
        filters.getChildAt(0).performClick();
        Bitmap shown = TestDevice.shown(tool);
        assertEquals(colour, shown.getPixel(20, 15));
        assertTrue(TestDevice.save(tool).sameAs(shown));
    }
}
