/*
 * Exercises the store screen against a local server: downloading a background category and
 * applying an item to the shape editor. It also checks that each row's downloaded check closes its
 * cursor, and that categories whose thumbnail file is gone are deleted and their image loaders
 * shut down.
 */
package com.bramerel.shape.editor.bost;

import static com.bramerel.shape.editor.TestDevice.tap;
import static com.bramerel.shape.editor.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.shape.editor.R;
import com.bramerel.shape.editor.shape.PhotoShapeFrameActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Relative path to the server's data folder, read directly by the tests to get real image
     * files.
     */
    static final String DATA = "stubs/server/data/";

    static BOSTActivity open(Intent intent) {
        return Robolectric.buildActivity(BOSTActivity.class, intent).setup().get();
    }

    /**
     * Builds a fresh row view for the position and returns its child with that id.
     */
    static View row(GridView grid, int position, int id) {
        return grid.getAdapter().getView(position, null, grid).findViewById(id);
    }

    /**
     * Reads the shown bitmap's Robolectric description, which lists what it was made from, so a
     * file path in it shows that the file's bitmap went into the picture.
     */
    static String composed(PhotoShapeFrameActivity editor) {
        return shadowOf(((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap()).getDescription();
    }

    @Test
    public void downloadedBackgroundIsListedAndApplied() throws Exception {
        // Option 0 opens the store for backgrounds, the same slot as the editor's first tool.
        BOSTActivity store = open(new Intent().putExtra("Option", 0));
        HttpServer server = StoreServer.start(8089);
        try {
            // "More" loads the server's category list, shown through GridAdepterForB.
            store.more.performClick();
            assertTrue(waitFor(100, () -> store.grid.getAdapter() instanceof GridAdepterForB));
            // Before downloading, the downloaded marker of the first row is hidden.
            assertEquals(View.GONE, row(store.grid, 0, R.id.DownloadedOrNot).getVisibility());
            tap(store.grid, 0);
            assertTrue(waitFor(100, () -> store.download.getVisibility() == View.VISIBLE));
            store.download.performClick();
            // After the download the grid switches back to the saved categories, now two rows,
            // with the downloaded category at row 1.
            assertTrue(waitFor(100, () -> store.grid.getAdapter() instanceof ImageAdepterForBOSTCatagory));
            assertEquals(2, store.grid.getCount());
            assertEquals("1", ((TextView) row(store.grid, 1, R.id.IDText)).getText());
            store.more.performClick();
            assertTrue(waitFor(100, () -> store.grid.getAdapter() instanceof GridAdepterForB));
            // Reopening the server list now marks the first row as downloaded.
            assertEquals(View.VISIBLE, row(store.grid, 0, R.id.DownloadedOrNot).getVisibility());
        } finally {
            server.stop(0);
        }
        File photo = File.createTempFile("photo", ".png");
        // A real PNG from the server data serves as the editor's photo.
        Files.write(photo.toPath(), Files.readAllBytes(new File(DATA + "MyAds/icons/app1.png").toPath()));
        PhotoShapeFrameActivity editor = Robolectric.buildActivity(PhotoShapeFrameActivity.class, new Intent().putExtra("Path", photo.getPath())
                .putExtra("Mask", R.drawable.shape_forground_1).putExtra("Background", R.drawable.shape_background_1)).setup().get();
        ((ViewGroup) editor.findViewById(R.id.tools)).getChildAt(0).performClick();
        // The editor's first tool starts the store for a result; the recorded intent carries
        // Option 0 and request code 0.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        BOSTActivity saved = open(request.intent);
        // Row 1 is the category whose IDText was 1 above. The second tap picks in the grid that
        // follows, which finishes the store with a Path result.
        tap(saved.grid, 1);
        tap(saved.grid, 0);
        Intent result = shadowOf(saved).getResultIntent();
        String path = result.getStringExtra("Path");
        assertTrue(saved.isFinishing() && new File(path).isFile());
        // Before the result is delivered, the editor's picture does not include the chosen file.
        assertFalse(composed(editor).contains(path));
        // Delivering the result runs onActivityResult, which loads the path into slot 0 and
        // recomposes.
        shadowOf(editor).receiveResult(request.intent, shadowOf(saved).getResultCode(), result);
        assertTrue(composed(editor).contains(path));
    }

    /** Keeps each cursor of the downloaded check. */
    static class Kept extends DatabaseHelper {
        /**
         * Each cursor returned by the three checks, kept so the test can see whether it was closed
         * afterwards.
         */
        final List<Cursor> opened = new ArrayList<>();

        Kept() {
            super(RuntimeEnvironment.getApplication());
        }

        Cursor keep(Cursor cursor) {
            opened.add(cursor);
            return cursor;
        }

        @Override
        public Cursor CheckBackgroundCategory(Integer id) {
            return keep(super.CheckBackgroundCategory(id));
        }

        @Override
        public Cursor CheckOverlayCategory(Integer id) {
            return keep(super.CheckOverlayCategory(id));
        }

        @Override
        public Cursor CheckStickerCategory(Integer id) {
            return keep(super.CheckStickerCategory(id));
        }
    }

    @Test
    public void downloadedCheckOfEachRowClosesItsCursor() {
        Context context = RuntimeEnvironment.getApplication();
        Data category = new Data();
        category.setCatagoryID("1");
        ArrayList<Data> list = new ArrayList<>(List.of(category));
        Kept db = new Kept();
        for (ArrayAdapter<String> grid : List.of(new GridAdepterForB(context, list), new GridAdepterForO(context, list), new GridAdepterForS(context, list))) {
            // The adapter's private database is swapped for the recording one before any row is
            // built.
            ReflectionHelpers.setField(grid, "myDB", db);
            // Building row 0 runs that adapter's downloaded check for category 1.
            grid.getView(0, null, new GridView(context));
        }
        // One check per adapter, three in all, each of whose cursors must be closed.
        assertEquals(3, db.opened.size());
        for (Cursor cursor : db.opened) {
            assertTrue(cursor.isClosed());
        }
    }

    /** Each image loader that a row builds has one dispatcher thread until it is shut down. */
    static long loaders() {
        // Counts live threads named "Picasso-Dispatcher", one per loader not yet shut down.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().equals("Picasso-Dispatcher")).count();
    }

    @Test
    public void categoryWhoseThumbnailIsGoneIsDeleted() throws Exception {
        // Baseline taken before the store screen exists, so leftover threads from earlier tests
        // are not counted.
        long loaders = loaders();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Categories 3 and 5 point at files that do not exist; only 4 points at a real image.
        db.insertCatagory(1, 3, "/gone/3.png", new ArrayList<>());
        db.insertCatagory(1, 4, new File(DATA + "photoshape/Images/Overlay/OverlayCatagory/4.png").getAbsolutePath(), new ArrayList<>());
        db.insertCatagory(1, 5, "/gone/5.png", new ArrayList<>());
        BOSTActivity saved = open(new Intent().putExtra("Option", 1));
        // Gives row loading time to find the missing thumbnails and delete those categories.
        waitFor(40, () -> false);
        assertEquals(1, saved.grid.getCount());
        // The database keeps only category 4, not just the grid.
        assertEquals("4", db.catagories(1).get(0).getID());
        assertEquals(1, db.catagories(1).size());
        // Loader threads made for the rows must shut down, bringing the count back to at most the
        // baseline.
        assertTrue(waitFor(40, () -> loaders() <= loaders));
    }
}
