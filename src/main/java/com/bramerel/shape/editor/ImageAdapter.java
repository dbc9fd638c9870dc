/*
 * Serves an array of drawable ids to a grid as fixed-size square image views; each item is the id
 * itself.
 */
package com.bramerel.shape.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Square thumbnails of drawable ids, for the shape and PIP grids.
 */
public class ImageAdapter extends BaseAdapter {

    private Context context;
    private Integer[] thumbIds;

    public ImageAdapter(Context context, Integer[] thumbIds) {
        this.context = context;
        this.thumbIds = thumbIds;
    }

    @Override
    public int getCount() {
        return thumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        return thumbIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A recycled view already has its size and scale type, so only a new one is set up.
        if (imageView == null) {
            imageView = new ImageView(context);
            // Turns 100 density-independent pixels into real pixels: 100 at density 1.0, 300 at
            // density 3.0. The int cast drops the fraction, so density 2.625 gives 262.
            int size = (int) (100 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            // FIT_CENTER keeps the whole drawable visible inside the square, leaving space around
            // a drawable that is not square.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setImageResource(thumbIds[position]);
        return imageView;
    }
}
