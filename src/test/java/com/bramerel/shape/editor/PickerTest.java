/*
 * Follows each tool's flow from a grid tap through the photo picker. It checks the extras the next
 * activity is started with, and what happens when there is no photo to pick.
 */
package com.bramerel.shape.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;

import com.bramerel.shape.editor.edit.FilterActivity;
import com.bramerel.shape.editor.pip.PIPFrame;
import com.bramerel.shape.editor.pip.PIPGrid;
import com.bramerel.shape.editor.shape.PhotoShapeFrameActivity;
import com.bramerel.shape.editor.shape.PhotoShapeGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /**
     * b.png; the assertions expect it at picker index 1 and a.png at index 0.
     */
    File second;

    @Before
    public void twoPhotos() throws Exception {
        // Offline, so the home screen makes no network calls during these tests.
        TestDevice.network(false);
        TestDevice.photo("a.png", 40, 40, Color.RED);
        second = TestDevice.photo("b.png", 40, 40, Color.BLUE);
    }

    /**
     * Taps a home tile, picks the photo at index 1 in the picker it started, and returns the
     * activity the home screen starts next.
     */
    Intent pickFromHome(int tile) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.tap((GridView) home.findViewById(R.id.gridViewOfOne), tile);
        TestDevice.pick(home, 1);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void shapeGetsThePhotoAndTheTappedShape() {
        Activity grid = Robolectric.buildActivity(PhotoShapeGridActivity.class).setup().get();
        // Position 2 maps to the resources numbered 3, as the mask and background checks below
        // assert.
        TestDevice.tap((GridView) grid.findViewById(R.id.gridForShape), 2);
        // The picker is built from the intent the grid started, so it carries the grid's request.
        Activity picker = Robolectric.buildActivity(PhotoSelectActivity.class, TestDevice.started(grid)).setup().get();
        GridView photos = picker.findViewById(android.R.id.list);
        assertEquals(2, photos.getAdapter().getCount());
        TestDevice.tap(photos, 1);
        // The picker closes itself once a photo is chosen, and the follow-up start comes from the
        // grid.
        assertTrue(picker.isFinishing());
        Intent frame = shadowOf(grid).getNextStartedActivity();
        assertEquals(PhotoShapeFrameActivity.class.getName(), frame.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), frame.getStringExtra("Path"));
        assertEquals(R.drawable.shape_forground_3, frame.getIntExtra("Mask", 0));
        assertEquals(R.drawable.shape_background_3, frame.getIntExtra("Background", 0));
    }

    @Test
    public void pipGetsThePhotoAndThePosition() {
        Activity grid = Robolectric.buildActivity(PIPGrid.class).setup().get();
        TestDevice.tap((GridView) grid.findViewById(R.id.art_grid_view), 4);
        TestDevice.pick(grid, 0);
        Intent frame = shadowOf(grid).getNextStartedActivity();
        assertEquals(PIPFrame.class.getName(), frame.getComponent().getClassName());
        // The tapped frame position is passed through unchanged; -1 as default would show if it
        // were missing.
        assertEquals(4, frame.getIntExtra("position", -1));
        assertTrue(frame.getStringExtra("Path").endsWith("a.png"));
    }

    @Test
    public void instasquareGetsThePath() {
        Intent insta = pickFromHome(1);
        assertEquals(InstaSquereActivity.class.getName(), insta.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), insta.getStringExtra("Path"));
    }

    @Test
    public void editGetsTheImageAndModule() {
        Intent edit = pickFromHome(4);
        assertEquals(FilterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), edit.getStringExtra("image"));
        // The edit tile marks its start with module 1.
        assertEquals(1, edit.getIntExtra("module", 0));
    }

    @Test
    public void noPhotoShowsTheFailureAndStays() {
        // Removes both photos from the shared Pictures folder, so the picker has nothing to show.
        new File(second.getParentFile(), "a.png").delete();
        second.delete();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.tap((GridView) home.findViewById(R.id.gridViewOfOne), 1);
        Activity picker = Robolectric.buildActivity(PhotoSelectActivity.class, TestDevice.started(home)).setup().get();
        // With no photos the picker finishes at once and shows a toast, and the home screen
        // neither starts anything nor closes.
        assertTrue(picker.isFinishing());
        assertEquals("No photos found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }
}
