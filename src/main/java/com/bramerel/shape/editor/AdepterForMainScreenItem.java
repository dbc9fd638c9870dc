/*
 * Supplies the home screen's tool tiles to a list or grid view, inflating the same
 * item_main_screen layout as the promoted-apps adapter. Tile n shows names[n] as its label,
 * images[n] as its icon and selectors[n] as the icon's background. The count comes from names
 * alone, so images and selectors must be at least as long as names, or the first missing index
 * throws.
 */
package com.bramerel.shape.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The home tiles: name, icon and selector background at the same index of the three arrays.
 */
public class AdepterForMainScreenItem extends BaseAdapter {

    private Context context;
    private String[] names;
    private Integer[] images;
    private Integer[] selectors;

    public AdepterForMainScreenItem(Context context, String[] names, Integer[] images, Integer[] selectors) {
        this.context = context;
        this.names = names;
        this.images = images;
        this.selectors = selectors;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the label string, not a drawable id.
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_screen, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.image_orignal);
        image.setImageResource(images[position]);
        // The selector resource is set as the background behind the icon image, not in place of
        // it.
        image.setBackgroundResource(selectors[position]);
        ((TextView) convertView.findViewById(R.id.image_name)).setText(names[position]);
        return convertView;
    }
}
