/*
 * Makes a shape picture from a solid red photo, checks the cut and the background in it, then
 * saves it and checks that the gallery lists and opens the saved file.
 */
package com.bramerel.shape.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.bramerel.shape.editor.shape.PhotoShapeFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeAndGalleryTest {

    @Test
    public void photoIsCutToTheMaskOverTheBackgroundThenSavedAndListed() throws Exception {
        // A solid colour means any pixel inside the mask's visible area must read exactly red.
        File photo = TestDevice.photo("red.png", 120, 80, Color.RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoShapeFrameActivity.class)
                .putExtra("Path", photo.getPath())
                .putExtra("Mask", R.drawable.shape_forground_1)
                .putExtra("Background", R.drawable.shape_background_1);
        PhotoShapeFrameActivity editor = Robolectric.buildActivity(PhotoShapeFrameActivity.class, intent).setup().get();
        Bitmap shown = TestDevice.shown(editor);
        // The background's top-left pixel is the reference for what shows where the mask hides the
        // photo.
        int background = BitmapFactory.decodeResource(editor.getResources(), R.drawable.shape_background_1).getPixel(0, 0);
        assertEquals(Color.RED, shown.getPixel(100, 100));
        // (5,5) lies where the mask is transparent, so the background shows through the cut.
        assertEquals(background, shown.getPixel(5, 5));

        assertTrue(TestDevice.save(editor).sameAs(shown));
        // The newest saved file, the same one TestDevice.save just decoded.
        File saved = ImageFiles.saved()[0];

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(saved, gallery.grid.getAdapter().getItem(0));
        TestDevice.tap(gallery.grid, 0);
        // Tapping a gallery cell shows the large view with an image loaded.
        assertEquals(View.VISIBLE, gallery.large.getVisibility());
        assertTrue(gallery.large.getDrawable() != null);
    }
}
