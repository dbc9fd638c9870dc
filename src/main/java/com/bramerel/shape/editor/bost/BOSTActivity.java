/*
 * Lets the user pick a background, overlay or sticker image, either from content already on the
 * device or from the server's store, and returns the pick to the caller. It opens on the saved
 * categories, plus one bundled category for backgrounds; tapping a category lists its items, and
 * tapping an item sets the result and finishes. "Download more" fetches the server's categories,
 * and tapping one of those fetches its items. Download then copies each item's thumbnail and
 * original, plus the category thumbnail, into app storage, records them in DatabaseHelper and
 * returns to the saved view. Every step reuses the one grid, swapping its adapter and click
 * listener.
 */
package com.bramerel.shape.editor.bost;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bramerel.shape.editor.R;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The store and saved content, started for a result with "Option" (0 background, 1 overlay,
 * 2 sticker). It returns "Path" (a file) or "Drawable" (a bundled drawable id).
 */
public class BOSTActivity extends AppCompatActivity {

    /**
     * Must be 0, 1 or 2, because onCreate uses it to index DatabaseHelper.KINDS.
     */
    int option;
    String kind;
    GridView grid;
    Button more, download;
    DatabaseHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        option = getIntent().getIntExtra("Option", 0);
        // For example, option 1 gives "Overlay". That name is sent as the request's Kind field and
        // also builds the download folder names.
        kind = DatabaseHelper.KINDS[option];
        db = new DatabaseHelper(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        more = new Button(this);
        more.setText("Download more");
        // Passing null asks for the category list rather than one category's items.
        more.setOnClickListener(v -> fetch(null));
        download = new Button(this);
        download.setText("Download");
        grid = new GridView(this);
        grid.setNumColumns(3);
        root.addView(more);
        root.addView(download);
        root.addView(grid);
        setContentView(root);
        showSaved();
    }

    void showSaved() {
        // Download applies only to a fetched item list, so every return to the saved view hides
        // it.
        download.setVisibility(View.GONE);
        ArrayList<ArrayListForCheckBOSTCatagory> list = new ArrayList<>();
        // Backgrounds get a bundled category in front, so the first saved background category sits
        // at position 1.
        if (option == 0) {
            ArrayListForCheckBOSTCatagory bundled = new ArrayListForCheckBOSTCatagory();
            bundled.setType(true);
            bundled.setDrawableThumb(R.drawable.shape_background_1);
            list.add(bundled);
        }
        // Every database row has Type false, so tapping one reads its items from the database.
        list.addAll(db.catagories(option));
        grid.setAdapter(new ImageAdepterForBOSTCatagory(this, list, option));
        grid.setOnItemClickListener((parent, view, position, id) -> showItems(list.get(position)));
    }

    void showItems(ArrayListForCheckBOSTCatagory catagory) {
        // The bundled category has no database rows. Its 24 items are the drawables named
        // shape_background_1 to shape_background_24, looked up by name; getIdentifier gives 0 for
        // a name with no drawable.
        ArrayList<ArrayListForCheckBOSTItem> items = catagory.getType() ? new ArrayList<>() : db.items(option, catagory.getID());
        for (int i = 1; catagory.getType() && i <= 24; i++) {
            ArrayListForCheckBOSTItem item = new ArrayListForCheckBOSTItem();
            item.setType(true);
            item.setDrawableThumb(getResources().getIdentifier("shape_background_" + i, "drawable", getPackageName()));
            items.add(item);
        }
        grid.setAdapter(new ImageAdepterForBOSTItem(this, items));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ArrayListForCheckBOSTItem item = items.get(position);
            // Bundled items return their drawable id under "Drawable", and downloaded ones return
            // the full-size file path under "Path", so the caller has to check both.
            setResult(RESULT_OK, item.getType() ? new Intent().putExtra("Drawable", item.getDrawableThumb().intValue())
                    : new Intent().putExtra("Path", item.getPathOrignal()));
            finish();
        });
    }

    /**
     * Runs the request in the background and rebuilds the grid on the main thread. With catagory
     * null it posts to categories.php with an empty ID; otherwise it posts to items.php with that
     * category's ID. Both requests send Kind.
     */
    void fetch(Data catagory) {
        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(Void... params) {
                return new JSONParser().makeHttpRequest(AllStaticData.getlink() + "photoshape/" + (catagory == null ? "categories.php" : "items.php"), "POST",
                        Arrays.asList(new BasicNameValuePair("Kind", kind), new BasicNameValuePair("ID", catagory == null ? "" : catagory.getCatagoryID())));
            }

            @Override
            protected void onPostExecute(JSONObject json) {
                // A failed request, or a reply without a data array, leaves the current grid
                // unchanged.
                JSONArray data = json == null ? null : json.optJSONArray("data");
                if (data == null) {
                    return;
                }
                ArrayList<Data> catagories = new ArrayList<>();
                ArrayList<DataForGrid> items = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject o = data.optJSONObject(i);
                    // The same reply loop serves both requests: each record becomes a category or
                    // an item depending on which request this was.
                    if (catagory == null) {
                        Data c = new Data();
                        c.setCatagoryID(o.optString("CatagoryID"));
                        c.setCatagoryName(o.optString("CatagoryName"));
                        c.setDownloadCount(o.optInt("DownloadCount"));
                        c.setImageThumb(o.optString("ImageThumb"));
                        catagories.add(c);
                    } else {
                        DataForGrid item = new DataForGrid();
                        item.setImageThumb(o.optString("ImageThumb"));
                        item.setImageOrignal(o.optString("ImageOrignal"));
                        item.setCatagoryType(option);
                        items.add(item);
                    }
                }
                if (catagory == null) {
                    // Option 0 uses GridAdepterForB, option 1 uses GridAdepterForO, and any other
                    // value uses GridAdepterForS.
                    grid.setAdapter(option == 0 ? new GridAdepterForB(BOSTActivity.this, catagories)
                            : option == 1 ? new GridAdepterForO(BOSTActivity.this, catagories) : new GridAdepterForS(BOSTActivity.this, catagories));
                    grid.setOnItemClickListener((parent, view, position, id) -> fetch(catagories.get(position)));
                } else {
                    grid.setAdapter(new GridAdepterForBOST(BOSTActivity.this, items));
                    // Store items cannot be picked one at a time. Taps are cleared, and the whole
                    // category is taken with Download.
                    grid.setOnItemClickListener(null);
                    download.setVisibility(View.VISIBLE);
                    download.setOnClickListener(v -> download(catagory, items));
                }
            }
        }.execute();
    }

    /**
     * Downloads every item's thumbnail and original first, then the category thumbnail, and writes
     * the database rows only after that; insertCatagory replaces any earlier rows for that
     * category ID. Any failure, including a non-numeric category ID, is printed and skips the
     * insert, while files already written stay. The saved view is shown either way.
     */
    void download(Data catagory, ArrayList<DataForGrid> items) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    ArrayList<String[]> rows = new ArrayList<>();
                    for (DataForGrid item : items) {
                        rows.add(new String[]{save("Thumb", item.getImageThumb()), save("Orignal", item.getImageOrignal())});
                    }
                    db.insertCatagory(option, Integer.parseInt(catagory.getCatagoryID()), save("Catagory", catagory.getImageThumb()), rows);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                showSaved();
            }
        }.execute();
    }

    String save(String folder, String name) throws Exception {
        // Local and remote paths share dir. For kind Sticker and folder Thumb, dir is
        // Sticker/StickerThumb/, so the name a/b.png is fetched from
        // photoshape/Images/Sticker/StickerThumb/a/b.png and stored as
        // bost/Sticker/StickerThumb/b.png under app files. Two names with the same last part map
        // to one local file.
        String dir = kind + "/" + kind + folder + "/";
        File file = new File(getFilesDir(), "bost/" + dir + new File(name).getName());
        // Creates the folders on first use; without them, opening the FileOutputStream would fail.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(AllStaticData.IP_Adderss + "photoshape/Images/" + dir + name).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until end of stream. The try-with-resources block closes
            // both streams, even on error.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}
