/*
 * Shows the items of stored categories as circular thumbnails. An entry whose getType is true
 * loads its drawable resource. Other entries load their local thumbnail file with a placeholder
 * while loading and an error image if the file cannot be read. Memory caching is turned off for
 * these files, so each bind reads the file from disk. Unlike the category adapter, a failed load
 * only shows the error image and never changes the list or the database.
 */
package com.bramerel.shape.editor.bost;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.shape.editor.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class ImageAdepterForBOSTItem extends BaseAdapter {

    private Context context;
    /**
     * The caller's list, kept without copying. getCount and getView read it directly.
     */
    private ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckBOSTItem;

    public ImageAdepterForBOSTItem(Context context, ArrayList<ArrayListForCheckBOSTItem> ArrayListForCheckBOSTItem) {
        this.context = context;
        this.ArrayListForCheckBOSTItem = ArrayListForCheckBOSTItem;
    }

    @Override
    public int getCount() {
        return ArrayListForCheckBOSTItem.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so callers must read the list directly rather than use getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolderItem viewHolder = new ViewHolderItem();
        convertView = layoutInflater.inflate(R.layout.item_bost, null);

        viewHolder.imageView = convertView.findViewById(R.id.img_theme);
        viewHolder.textViewID = convertView.findViewById(R.id.IDText);

        convertView.setTag(viewHolder);

        if (ArrayListForCheckBOSTItem.get(position).getType()) {
            Picasso.with(context)
                    .load(ArrayListForCheckBOSTItem.get(position).getDrawableThumb())
                    .transform(new CropCircleTransformation())
                    .into(viewHolder.imageView);
        } else {

            // MemoryPolicy.NO_CACHE skips the memory-cache lookup and does not store the result. A
            // file rewritten on disk therefore shows its current contents the next time the row is
            // bound.
            Picasso.with(context)
                    .load(new File(ArrayListForCheckBOSTItem.get(position).getPathThumb()))
                    .transform(new CropCircleTransformation())
                    .placeholder(R.drawable.round_placeholder)
                    .error(R.drawable.res_not_found)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(viewHolder.imageView);

            String ID = ArrayListForCheckBOSTItem.get(position).getID();
            viewHolder.textViewID.setText(ID);
        }
        return convertView;
    }

    private static class ViewHolderItem {

        ImageView imageView;
        TextView textViewID;
    }

}
