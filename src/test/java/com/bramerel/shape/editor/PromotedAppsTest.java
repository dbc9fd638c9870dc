/*
 * Checks that with Wi-Fi on and a local store server up, the promoted grid shows the server's list
 * and opens its market links. It also checks that without the server a fresh home screen keeps the
 * four built-in entries.
 */
package com.bramerel.shape.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {

    /**
     * Builds a fresh row view for the position and reads its label text.
     */
    static String title(GridView ads, int position) {
        return ((TextView) ads.getAdapter().getView(position, null, ads).findViewById(R.id.image_name)).getText().toString();
    }

    static GridView ads() {
        // The network must be on before the activity is built, because the promoted list is
        // requested during setup.
        TestDevice.network(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.gridViewOfTwo);
    }

    @Test
    public void serverListReplacesTheBuiltInsThatStayWithoutIt() throws Exception {
        HttpServer server = StoreServer.start(8089);
        try {
            GridView ads = ads();
            // Polls up to 100 rounds, each a 50 ms sleep plus 100 ms of looper time, until the
            // server's first title appears.
            assertTrue(TestDevice.waitFor(100, () -> title(ads, 0).equals("Color Splash")));
            assertEquals(3, ads.getCount());
            assertEquals("Neon Frames", title(ads, 1));
            TestDevice.tap(ads, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("market://details?id=com.example.neonframes", TestDevice.started((Activity) ads.getContext()).getDataString());
        } finally {
            // Stopped in finally, so a failed assertion does not leave port 8089 bound for other
            // tests.
            server.stop(0);
        }
        GridView ads = ads();
        // A condition that is never true just runs all 20 rounds, giving a failed request time to
        // fall back.
        TestDevice.waitFor(20, () -> false);
        assertEquals(4, ads.getCount());
        assertEquals("Super fast chrger", title(ads, 0));
    }
}
