/*
 * Builds the home screen with the network on, lets loading settle, then draws the window's whole
 * view tree into PNG files, once per page.
 */
package com.bramerel.shape.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric (mvn test -Dtest=Start): launches the launcher activity on a
 * device with Wi-Fi and writes pictures of its two pages to target/screen.png and screen-2.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        TestDevice.network(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thirty rounds with a never-true condition give network loading and the main looper time
        // to finish before the picture is taken.
        TestDevice.waitFor(30, () -> false);
        write(home.getWindow().getDecorView(), "target/screen.png");
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1, false);
        // Switching pages without animation still needs looper time before the second page is
        // fully drawn.
        TestDevice.waitFor(30, () -> false);
        write(home.getWindow().getDecorView(), "target/screen-2.png");
    }

    static void write(View screen, String name) throws Exception {
        // The bitmap takes the decor view's laid-out size, so the file matches what the window
        // shows.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the absolute path, as the relative name resolves against the working directory.
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
