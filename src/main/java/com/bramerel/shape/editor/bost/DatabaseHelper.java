package com.bramerel.shape.editor.bost;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The downloaded categories of backgrounds, overlays and stickers.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String[] KINDS = {"Background", "Overlay", "Sticker"};

    public DatabaseHelper(Context context) {
        super(context, "bost.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String kind : KINDS) {
            db.execSQL("CREATE TABLE " + kind + "Catagory (ID INTEGER PRIMARY KEY, PathThumb TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private Cursor checkCategory(int kind, Integer id) {
        return getReadableDatabase().rawQuery("SELECT * FROM " + KINDS[kind] + "Catagory WHERE ID = ?", new String[]{String.valueOf(id)});
    }

    private void deleteCategory(int kind, Integer id) {
        getWritableDatabase().delete(KINDS[kind] + "Catagory", "ID = ?", new String[]{String.valueOf(id)});
    }

    public Cursor CheckBackgroundCategory(Integer id) {
        return checkCategory(0, id);
    }

    public Cursor CheckOverlayCategory(Integer id) {
        return checkCategory(1, id);
    }

    public Cursor CheckStickerCategory(Integer id) {
        return checkCategory(2, id);
    }

    public void deleteDataBackgroundCatagory(Integer id) {
        deleteCategory(0, id);
    }

    public void deleteDataOverlayCatagory(Integer id) {
        deleteCategory(1, id);
    }

    public void deleteDataStickerCatagory(Integer id) {
        deleteCategory(2, id);
    }
}
