/*
 * Shows stored categories of one kind as circular thumbnails. An entry whose getType is true loads
 * its drawable resource. Any other entry loads its local thumbnail file through a Picasso instance
 * built for that row. If that load fails, the listener deletes the category from the database
 * table chosen by Option, removes the entry from the shared list and refreshes the adapter. The
 * caller's list is changed in place, so any other holder of it sees the removal.
 */
package com.bramerel.shape.editor.bost;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.shape.editor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class ImageAdepterForBOSTCatagory extends BaseAdapter {

    private Context context;
    /**
     * Reassigned on every getView call and used only while the row is being bound.
     */
    private ViewHolderItem viewHolder;
    /**
     * The caller's list, not a copy. The failure listener removes entries from it directly.
     */
    private ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckBOSTCatagory;
    /**
     * Selects the table a failed entry is deleted from: 0 for backgrounds, 1 for overlays, 2 for
     * stickers. Any other value deletes nothing and leaves the entry in the list.
     */
    private Integer Option;
    /**
     * Replaced on every getView call. The failure listener reads this field when the failure
     * happens, so it uses the most recently created helper.
     */
    private DatabaseHelper myDb;

    public ImageAdepterForBOSTCatagory(Context context, ArrayList<ArrayListForCheckBOSTCatagory> ArrayListForCheckBOSTCatagory, Integer Option) {
        this.context = context;
        this.ArrayListForCheckBOSTCatagory = ArrayListForCheckBOSTCatagory;
        this.Option = Option;
    }

    @Override
    public int getCount() {
        return ArrayListForCheckBOSTCatagory.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so callers must use the list directly rather than getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        myDb = new DatabaseHelper(context);

        viewHolder = new ViewHolderItem();
        convertView = layoutInflater.inflate(R.layout.item_bost, null);

        viewHolder.imageView = convertView.findViewById(R.id.img_theme);
        viewHolder.textViewID = convertView.findViewById(R.id.IDText);

        convertView.setTag(viewHolder);

        viewHolder.imageView.setBackgroundColor(Color.TRANSPARENT);


        // A true type means a built-in resource. Only file-backed entries can fail and be removed.
        if (ArrayListForCheckBOSTCatagory.get(position).getType()) {
            Picasso.with(context)
                    .load(ArrayListForCheckBOSTCatagory.get(position).getDrawableThumb())
                    .transform(new CropCircleTransformation())
                    .into(viewHolder.imageView);
        } else {


            // The entry is captured rather than its position, because rows before it may be
            // removed before this load fails.
            final ArrayListForCheckBOSTCatagory entry = ArrayListForCheckBOSTCatagory.get(position);
            Picasso.Builder builder = new Picasso.Builder(context);
            builder.listener(new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(Picasso picasso, final Uri uri, Exception e) {
                    //image load failed: drop the stale category entry
                    int position = ArrayListForCheckBOSTCatagory.indexOf(entry);
                    if (position < 0) return; // an earlier view of this entry already dropped it

                    // Integer.valueOf on getID throws NumberFormatException inside the listener if
                    // the ID is not numeric.
                    switch (Option) {
                        case 0:
                            // The index is looked up when the load fails, so a row bound more than
                            // once removes its entry once.
                            myDb.deleteDataBackgroundCatagory(Integer.valueOf(ArrayListForCheckBOSTCatagory.get(position).getID()));
                            ArrayListForCheckBOSTCatagory.remove(position);
                            // Refreshes the view so that later positions map onto the shortened
                            // list.
                            notifyDataSetChanged();
                            break;
                        case 1:
                            myDb.deleteDataOverlayCatagory(Integer.valueOf(ArrayListForCheckBOSTCatagory.get(position).getID()));
                            ArrayListForCheckBOSTCatagory.remove(position);
                            notifyDataSetChanged();
                            break;
                        case 2:
                            myDb.deleteDataStickerCatagory(Integer.valueOf(ArrayListForCheckBOSTCatagory.get(position).getID()));
                            ArrayListForCheckBOSTCatagory.remove(position);
                            notifyDataSetChanged();
                            break;
                    }

                }

            });
            // Loads the thumbnail from the local file at getPathThumb and shows the placeholder
            // until it is ready. This row's loader is shut down once its load ends.
            final Picasso loader = builder.build();
            loader.load(new File(ArrayListForCheckBOSTCatagory.get(position).getPathThumb()))
                    .transform(new CropCircleTransformation())
                    .placeholder(R.drawable.round_placeholder)
                    .into(viewHolder.imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            loader.shutdown();
                        }

                        @Override
                        public void onError() {
                            loader.shutdown();
                        }
                    });

            // This is the same ID string the failure listener parses to delete the row from the
            // database.
            String ID = ArrayListForCheckBOSTCatagory.get(position).getID();
            viewHolder.textViewID.setText(ID);

        }


        return convertView;
    }

    private static class ViewHolderItem {

        ImageView imageView;
        TextView textViewID;
    }
}
