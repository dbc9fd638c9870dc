/*
 * Feeds a list of promoted apps to a list or grid view, one tile per Ads entry in list order, each
 * inflated from the shared item_main_screen layout. A tile's icon comes from the bundled drawable
 * when RIcon is set; otherwise Picasso loads the Icon string into it. The title goes into the text
 * view. The adapter keeps the caller's list object itself, so changes to that list show once the
 * view refreshes.
 */
package com.bramerel.shape.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Promoted apps: the icon from the drawable id when one is set, else from the icon URL.
 */
public class AdepterForAds extends BaseAdapter {

    private Context context;
    private ArrayList<Ads> mAds;

    public AdepterForAds(Context context, ArrayList<Ads> mAds) {
        this.context = context;
        this.mAds = mAds;
    }

    @Override
    public int getCount() {
        return mAds.size();
    }

    @Override
    public Object getItem(int position) {
        return mAds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Only a new row is inflated, with attachToRoot false
        // because the parent view adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_screen, parent, false);
        }
        Ads ads = mAds.get(position);
        ImageView image = convertView.findViewById(R.id.image_orignal);
        // RIcon takes precedence whenever it is non-null, even if Icon is also set.
        if (ads.getRIcon() != null) {
            image.setImageResource(ads.getRIcon());
        } else {
            Picasso.with(context).load(ads.getIcon()).into(image);
        }
        ((TextView) convertView.findViewById(R.id.image_name)).setText(ads.getTitle());
        return convertView;
    }
}
