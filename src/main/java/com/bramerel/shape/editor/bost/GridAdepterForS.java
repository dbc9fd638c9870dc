/*
 * Lists sticker categories. Each Data entry fills one row with its name, ID, download count and
 * thumbnail file name, and the thumbnail is fetched from the server's sticker-category folder. The
 * local sticker-category table is queried by ID, and the downloaded marker is hidden when no row
 * matches. Rows and items come from mDataList, not from ArrayAdapter's own storage.
 */
package com.bramerel.shape.editor.bost;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.shape.editor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Only the row layout is passed to ArrayAdapter. The overridden getCount and getItem make
 * mDataList the source of rows.
 */
class GridAdepterForS extends ArrayAdapter<String> {

    private Context context;
    /**
     * The reference from the constructor is kept without copying, so edits made by the caller show
     * after the grid is refreshed.
     */
    private ArrayList<Data> mDataList;
    private DatabaseHelper myDB;


    GridAdepterForS(Context context, ArrayList<Data> mArrayList) {

        super(context, R.layout.item_list_bost);

        this.context = context;
        mDataList = mArrayList;

        myDB = new DatabaseHelper(context);
    }


    /**
     * Returns true if the sticker-category query finds at least one row. try-with-resources closes
     * the cursor on every exit.
     */
    private boolean checkid(Integer mID) {
        try (Cursor mCheckID = myDB.CheckStickerCategory(mID)) {
            return mCheckID.getCount() != 0;
        }
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public String getItem(int i) {
        // Returns the toString text of the Data entry at that index.
        return String.valueOf(mDataList.get(i));
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids carry no information.
        return 0;
    }

    /**
     * Each call inflates a new row, leaving convertView unused, and runs one sticker-table query.
     * Integer.parseInt on the category ID throws NumberFormatException for a non-numeric ID.
     */
    @SuppressLint({"ViewHolder", "InflateParams"})
    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent drops the root layout params, so they are set explicitly
        // before the row is returned.
        View grid = inflater.inflate(R.layout.item_list_bost, null);

        ImageView imageView = grid.findViewById(R.id.CatagoryThumb);
        ImageView downloadedOrNot = grid.findViewById(R.id.DownloadedOrNot);
        TextView title = grid.findViewById(R.id.CatagoryTitle);
        TextView Count = grid.findViewById(R.id.CountDownload);
        TextView ID = grid.findViewById(R.id.ID);
        TextView ImgPath = grid.findViewById(R.id.CatagoryPath);


        title.setText(mDataList.get(position).getCatagoryName());
        ID.setText(mDataList.get(position).getCatagoryID());
        Count.setText(String.valueOf(mDataList.get(position).getDownloadCount()));
        ImgPath.setText(mDataList.get(position).getImageThumb());

        String PATH = "photoshape/Images/Sticker/StickerCatagory/";

        // The URL is IP_Adderss, PATH and the thumbnail file name concatenated with nothing
        // inserted between them.
        Picasso.with(context)
                .load(AllStaticData.IP_Adderss + PATH + mDataList.get(position).getImageThumb())
                .into(imageView);

        // hide the downloaded marker when the category is not stored locally
        if (!checkid(Integer.parseInt(mDataList.get(position).getCatagoryID()))) {
            downloadedOrNot.setVisibility(View.GONE);
        }

        // MATCH_PARENT in both directions, wrapped in AbsListView.LayoutParams as the grid needs,
        // makes the row fill its cell.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        grid.setLayoutParams(new AbsListView.LayoutParams(layoutParams));

        return grid;
    }


}
