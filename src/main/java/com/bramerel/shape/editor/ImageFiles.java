package com.bramerel.shape.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The one folder that every tool saves into and the Gallery reads, and photo decoding.
 */
public class ImageFiles {

    public static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PhotoShapeEditor");
    }

    /** Decodes a photo, halving it while its longer side is over 2048 pixels. */
    public static Bitmap load(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** Draws the photo scaled to fill the rectangle, cropped to its centre. */
    public static void drawFilled(Canvas canvas, Bitmap photo, Rect into, Paint paint) {
        float scale = Math.max(into.width() / (float) photo.getWidth(), into.height() / (float) photo.getHeight());
        int w = Math.round(into.width() / scale), h = Math.round(into.height() / scale);
        int x = (photo.getWidth() - w) / 2, y = (photo.getHeight() - h) / 2;
        canvas.drawBitmap(photo, new Rect(x, y, x + w, y + h), into, paint);
    }

    /** Writes the image as a PNG into the folder and says where in a toast. */
    public static File save(Context context, Bitmap image) {
        File file = new File(folder(), "IMG_" + System.currentTimeMillis() + ".png");
        try {
            folder().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Toast.makeText(context, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
            return file;
        } catch (Exception e) {
            Toast.makeText(context, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return null;
        }
    }

    /** The saved images, newest first. */
    public static File[] saved() {
        File[] files = folder().listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
            }
        });
        return files;
    }
}
