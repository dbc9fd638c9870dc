/*
 * Shows the items of one category as thumbnails. Each DataForGrid entry writes its thumbnail and
 * original file names into hidden text views for the click handlers to read. Its category type
 * picks the server folder the thumbnail is loaded from. Recycled views are reused, and the
 * thumbnail URL goes through the shared field mThumbPath.
 */
package com.bramerel.shape.editor.bost;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.shape.editor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class GridAdepterForBOST extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<DataForGrid> mDataList;
    /**
     * Holds the URL chosen for the row being bound. For a type outside 0–2 the switch leaves it
     * unchanged, so the previous row's URL, or null on the first call, is loaded.
     */
    private String mThumbPath;

    /**
     * Stores the caller's list reference. ArrayAdapter's own storage stays empty, and the
     * overridden getCount and getItem use mDataList.
     */
    GridAdepterForBOST(Context context, ArrayList<DataForGrid> mArrayList) {
        super(context, R.layout.item_list_bost);
        this.context = context;
        mDataList = mArrayList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }


    @Override
    public String getItem(int i) {
        // Returns the DataForGrid entry's toString text.
        return String.valueOf(mDataList.get(i));
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        View grid;
        LayoutInflater inflater = (LayoutInflater)
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates against the parent without attaching it, so the layout's params apply. A
        // recycled view is reused as is, and every field is set again below.
        if (convertView == null) {
            grid = inflater.inflate(R.layout.item_grid_bost, parent, false);
        } else {
            grid = convertView;
        }

        ImageView imageView = grid.findViewById(R.id.Thumb);
        TextView ThumbPATH = grid.findViewById(R.id.ThumbPath);
        TextView OrignalPATH = grid.findViewById(R.id.OrignalPath);

        ThumbPATH.setText(mDataList.get(position).getImageThumb());
        OrignalPATH.setText(mDataList.get(position).getImageOrignal());

        // Type 0 maps to backgrounds, 1 to overlays and 2 to stickers. For example, type 1 with
        // thumbnail "a.png" gives IP_Adderss + "/photoshape/Images/Overlay/OverlayThumb/a.png".
        switch (mDataList.get(position).getCatagoryType()) {
            case 0:
                String PATH1 = "/photoshape/Images/Background/BackgroundThumb/";
                mThumbPath = AllStaticData.IP_Adderss + PATH1 + mDataList.get(position).getImageThumb();
                break;
            case 1:
                String PATH2 = "/photoshape/Images/Overlay/OverlayThumb/";
                mThumbPath = AllStaticData.IP_Adderss + PATH2 + mDataList.get(position).getImageThumb();
                break;
            case 2:
                String PATH3 = "/photoshape/Images/Sticker/StickerThumb/";
                mThumbPath = AllStaticData.IP_Adderss + PATH3 + mDataList.get(position).getImageThumb();
                break;
        }

        Picasso.with(context).load(mThumbPath)
                .into(imageView);

        return grid;
    }


}
