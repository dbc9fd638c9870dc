/*
 * Keeps the downloaded store content in a SQLite file named bost.db, with two tables per kind,
 * such as BackgroundCatagory and BackgroundItem. A kind is chosen by its index into KINDS, and
 * that name is pasted into the table name. A category row holds its ID and thumbnail path; item
 * rows point to it through CatagoryID and hold their own thumbnail and original paths.
 * insertCatagory replaces a whole category at once. catagories and items read rows back as list
 * entries marked as not bundled.
 */
package com.bramerel.shape.editor.bost;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The downloaded categories of backgrounds, overlays and stickers, and their items.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Each name's position is the kind index used everywhere (0 Background, 1 Overlay, 2 Sticker),
     * and each name is also a table-name prefix.
     */
    static final String[] KINDS = {"Background", "Overlay", "Sticker"};

    public DatabaseHelper(Context context) {
        // Version 1. onCreate runs only when the database file does not exist yet, and it creates
        // all six tables.
        super(context, "bost.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String kind : KINDS) {
            db.execSQL("CREATE TABLE " + kind + "Catagory (ID INTEGER PRIMARY KEY, PathThumb TEXT)");
            db.execSQL("CREATE TABLE " + kind + "Item (CatagoryID INTEGER, PathThumb TEXT, PathOrignal TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns an open cursor that the caller must close. The cursor has a row only if that
     * category is saved.
     */
    private Cursor checkCategory(int kind, Integer id) {
        return getReadableDatabase().rawQuery("SELECT * FROM " + KINDS[kind] + "Catagory WHERE ID = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Removes the category row and all its items; an ID that is not stored deletes nothing.
     */
    private void deleteCategory(int kind, Integer id) {
        getWritableDatabase().delete(KINDS[kind] + "Catagory", "ID = ?", new String[]{String.valueOf(id)});
        getWritableDatabase().delete(KINDS[kind] + "Item", "CatagoryID = ?", new String[]{String.valueOf(id)});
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

    /** Items are {thumbnail path, original path}. */
    public void insertCatagory(int kind, int id, String pathThumb, ArrayList<String[]> items) {
        // Clearing first makes a repeat download of the same ID replace the old rows instead of
        // clashing with the primary key or duplicating items.
        deleteCategory(kind, id);
        // The values go in as bound arguments; only the table name is built from KINDS.
        getWritableDatabase().execSQL("INSERT INTO " + KINDS[kind] + "Catagory (ID, PathThumb) VALUES (?, ?)", new Object[]{id, pathThumb});
        for (String[] item : items) {
            getWritableDatabase().execSQL("INSERT INTO " + KINDS[kind] + "Item (CatagoryID, PathThumb, PathOrignal) VALUES (?, ?, ?)", new Object[]{id, item[0], item[1]});
        }
    }

    public ArrayList<ArrayListForCheckBOSTItem> catagories(int kind) {
        // NULL fills the third column so that rows can read every result the same way. Categories
        // come back without an original path, ordered by ID.
        return rows("SELECT ID, PathThumb, NULL FROM " + KINDS[kind] + "Catagory ORDER BY ID");
    }

    public ArrayList<ArrayListForCheckBOSTItem> items(int kind, String id) {
        return rows("SELECT CatagoryID, PathThumb, PathOrignal FROM " + KINDS[kind] + "Item WHERE CatagoryID = ?", id);
    }

    /**
     * Column 0 becomes ID, 1 PathThumb and 2 PathOrignal, and each row is marked Type false,
     * meaning files on the device. The cursor is closed by try-with-resources, and a query with no
     * rows gives an empty list.
     */
    private ArrayList<ArrayListForCheckBOSTItem> rows(String sql, String... args) {
        ArrayList<ArrayListForCheckBOSTItem> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                ArrayListForCheckBOSTItem row = new ArrayListForCheckBOSTItem();
                row.setType(false);
                row.setID(c.getString(0));
                row.setPathThumb(c.getString(1));
                row.setPathOrignal(c.getString(2));
                list.add(row);
            }
        }
        return list;
    }
}
