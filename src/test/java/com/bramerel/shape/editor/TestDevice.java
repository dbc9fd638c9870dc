package com.bramerel.shape.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

/**
 * What the tests do as a person or a device would: taps, and the network state.
 */
public class TestDevice {

    /** Robolectric's default networks have no type name, which a real device always gives. */
    public static void network(boolean wifi) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        String[] names = {"MOBILE", "WIFI"};
        for (int type = ConnectivityManager.TYPE_MOBILE; type <= ConnectivityManager.TYPE_WIFI; type++) {
            boolean on = wifi && type == ConnectivityManager.TYPE_WIFI;
            NetworkInfo info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            ReflectionHelpers.setField(info, "mTypeName", names[type]);
            shadowOf(manager).setNetworkInfo(type, info);
        }
    }

    /** A photo of one colour in the device's Pictures folder. */
    public static File photo(String name, int width, int height, int color) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the picker that the caller started and taps the photo at that index. */
    public static void pick(Activity caller, int index) {
        Activity picker = Robolectric.buildActivity(PhotoSelectActivity.class, started(caller)).setup().get();
        tap((GridView) picker.findViewById(android.R.id.list), index);
    }

    public static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Lets background work and the main looper run until done, for at most rounds rounds. */
    public static boolean waitFor(int rounds, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    /** The next activity started from this one or from the application context. */
    public static Intent started(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Bitmap shown(Activity tool) {
        return ((BitmapDrawable) ((ImageView) tool.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    /** Taps Save; returns the newest file of the Gallery folder, decoded. */
    public static Bitmap save(Activity tool) {
        shadowOf(tool).clickMenuItem(R.id.save);
        return BitmapFactory.decodeFile(ImageFiles.saved()[0].getPath());
    }
}
