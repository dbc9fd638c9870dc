/*
 * Shows every file in the tools' save folder as a three-column grid of square thumbnails, newest
 * first, with a full-screen viewer stacked over it. The file list is read once in onCreate, so
 * images saved later appear only when the screen is created again. Tapping a thumbnail decodes
 * that file through ImageFiles.load and shows it over the grid. Tapping the large view hides it
 * again.
 */
package com.bramerel.shape.editor;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * The images that the tools saved, newest first. A tapped one shows large until it is tapped.
 */
public class GalleryActivity extends AppCompatActivity {

    GridView grid;
    ImageView large;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final File[] files = ImageFiles.saved();
        // Each cell is a square a third of the screen width, for example 360 pixels on a
        // 1080-pixel-wide display.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return files.length;
            }

            @Override
            public Object getItem(int position) {
                return files[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell already has its size and centre-crop, so only a new cell is set
                // up. Picasso then loads the file into whichever cell is used.
                ImageView thumb = (ImageView) convertView;
                if (thumb == null) {
                    thumb = new ImageView(GalleryActivity.this);
                    thumb.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                Picasso.with(GalleryActivity.this).load(files[position]).into(thumb);
                return thumb;
            }
        });
        large = new ImageView(this);
        large.setBackgroundColor(Color.BLACK);
        large.setVisibility(View.GONE);
        large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                large.setVisibility(View.GONE);
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Decodes on the main thread, because click listeners run there. ImageFiles.load
                // keeps the longer side at 2048 pixels or less: a 5000-pixel photo is sampled by 2
                // (2500, still too big), then by 4, giving 1250.
                large.setImageBitmap(ImageFiles.load(files[position].getPath()));
                large.setVisibility(View.VISIBLE);
            }
        });
        FrameLayout root = new FrameLayout(this);
        root.addView(grid);
        // Added after the grid, so when visible it covers the grid and receives the taps.
        root.addView(large);
        setContentView(root);
    }
}
