/*
 * Checks the home screen offline: where each main tile leads, the thumbnail counts of the shape
 * and frame grids, and that a built-in promoted entry opens its market page after a delay.
 */
package com.bramerel.shape.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.bramerel.shape.editor.collage.CollageActivity;
import com.bramerel.shape.editor.pip.PIPGrid;
import com.bramerel.shape.editor.shape.PhotoShapeGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Every test starts with no network, so the promoted list stays on its built-in entries.
     */
    @Before
    public void offline() {
        TestDevice.network(false);
    }

    @Test
    public void tilesOpenTheirTools() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView tiles = home.findViewById(R.id.gridViewOfOne);
        assertEquals(6, tiles.getAdapter().getCount());
        assertEquals("Instasquare", ((TextView) tiles.getAdapter().getView(1, null, tiles).findViewById(R.id.image_name)).getText());
        // Expected target per tile position; tiles 1 and 4 both open the photo picker first.
        String[] expected = {PhotoShapeGridActivity.class.getName(), PhotoSelectActivity.class.getName(), PIPGrid.class.getName(),
                CollageActivity.class.getName(), PhotoSelectActivity.class.getName(), GalleryActivity.class.getName()};
        for (int position = 0; position < 6; position++) {
            TestDevice.tap(tiles, position);
            // started() also looks at the application context, so a start through either context
            // counts.
            assertEquals(expected[position], TestDevice.started(home).getComponent().getClassName());
        }
    }

    @Test
    public void shapeAndPipGridsShowTwentyFourThumbnails() {
        GridView shapes = Robolectric.buildActivity(PhotoShapeGridActivity.class).setup().get().findViewById(R.id.gridForShape);
        GridView frames = Robolectric.buildActivity(PIPGrid.class).setup().get().findViewById(R.id.art_grid_view);
        assertEquals(24, shapes.getAdapter().getCount());
        assertEquals(24, frames.getAdapter().getCount());
    }

    @Test
    public void promotedEntryOpensTheMarketAfterTheJump() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tab = home.getSupportFragmentManager().getFragments().get(1);
        // Detaching and re-attaching the second tab forces its view to be built, so gridViewOfTwo
        // can be found.
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        GridView ads = home.findViewById(R.id.gridViewOfTwo);
        // Offline, the promoted grid shows four built-in entries.
        assertEquals(4, ads.getAdapter().getCount());
        TestDevice.tap(ads, 2);
        // The market intent comes only after delayed main-looper work, so one second of looper
        // time is run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("market://details?id=com.diy.lockscreenos102", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
