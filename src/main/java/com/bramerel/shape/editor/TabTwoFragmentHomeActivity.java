/*
 * Second home tab: a grid of promoted apps. It starts with four built-in entries from parallel
 * arrays, and the server's list replaces them when a Wi-Fi or mobile connection exists and the
 * server reports more than one entry. Tapping a tile plays a jump animation, and when the
 * animation ends the app's store page opens. A background task posts the device's network country
 * and package name, stores the JSON reply in json_ad, and onPostExecute then rebuilds mAds and the
 * adapter on the main thread.
 */
package com.bramerel.shape.editor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bramerel.shape.editor.bost.AllStaticData;
import com.bramerel.shape.editor.bost.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TabTwoFragmentHomeActivity extends Fragment {

    /**
     * Icon, Link and Title are parallel arrays. The loop in onCreateView reads indices 0 to 3, so
     * each array needs at least four entries.
     */
    private Integer[] Icon = {
            R.drawable.ic_ads_ultrafastcharger,
            R.drawable.ic_ads_fastcharger,
            R.drawable.diy_fast_lockscreen,
            R.drawable.lockscreen_gradient
    };

    /**
     * These package ids are appended to the store URL when a tile is tapped.
     */
    private String[] Link = {
            "com.ultrafast.battery.charger2",
            "com.fast.battery.charger2",
            "com.diy.lockscreenos102",
            "com.gradient.lockscreenos102"};

    private String[] Title = {
            "Super fast chrger",
            "Fast charger",
            "Lockscreen OS 10",
            "Gradient Lockscreen"
    };
    /**
     * This list is shared by the adapter, the click handler (looked up by position) and the
     * background task, which replaces its contents.
     */
    ArrayList<Ads> mAds = new ArrayList<>();

    GridView gridView;
    ImageView image;
    AdepterForAds adepter;
    String PackageName;
    Context context;

    Animation Jump;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used for the adapter and for system services, while the
        // animation is loaded with the activity.
        context = getActivity().getApplicationContext();
        PackageName = context.getPackageName();
        Jump = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_jump);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.two_tab_fragment_home_activity, container, false);


        // The list is cleared before refilling, so recreating the view does not duplicate the four
        // defaults.
        mAds.clear();
        for (int i = 0; i < 4; i++) {
            Ads ads = new Ads();
            ads.setRIcon(Icon[i]);
            ads.setTitle(Title[i]);
            ads.setLink(Link[i]);
            mAds.add(ads);
        }


        gridView = view.findViewById(R.id.gridViewOfTwo);
        setUpGridView();
        // The grid shows the defaults first, and a remote list can only replace them later.
        seUpOurAd();

        return view;
    }



    /**
     * Returns true when any network whose type name is WIFI or MOBILE (case-insensitive) is
     * connected. For example, with Wi-Fi off and mobile data connected, it returns true.
     */
    public boolean HaveNetworkConnection() {
        boolean HaveConnectedWifi = false;
        boolean HaveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    HaveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    HaveConnectedMobile = true;
        }
        return HaveConnectedWifi || HaveConnectedMobile;
    }




    // For Our Ad
    String countryCodeValue;
    private void seUpOurAd() {

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The country code is read before the task starts because doInBackground sends this field
        // as the Country parameter.
        countryCodeValue = manager.getNetworkCountryIso();

        if (HaveNetworkConnection()) {
            new BackgroundAsyncTask_load_ad().execute();
        }
    }

    private void setUpGridView() {
        adepter = new AdepterForAds(context, mAds);
        gridView.setAdapter(adepter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                image = view.findViewById(R.id.image_orignal);

                image.startAnimation(Jump);
                // One Animation object is shared by all tiles, so each tap replaces its listener.
                // position is final so that onAnimationEnd opens the entry that was tapped.
                Jump.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        try {
                            // The market scheme is tried first. If no app handles it,
                            // ActivityNotFoundException leads to the web store URL.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mAds.get(position).getLink())));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mAds.get(position).getLink())));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }



    // For Ad Data
    JSONObject json_ad;
    /**
     * json_ad is written on the background thread and read in onPostExecute, which AsyncTask runs
     * after doInBackground on the main thread.
     */
    JSONParser jasonParser_ad = new JSONParser();
    private class BackgroundAsyncTask_load_ad extends AsyncTask<Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // These are the POST form fields: an ads flag, a limit of 6, the country, this app's
            // package and the type Photo.
            List<BasicNameValuePair> listone = new ArrayList<BasicNameValuePair>();
            listone.add(new BasicNameValuePair("Ads", "true"));
            listone.add(new BasicNameValuePair("Limit", "6"));
            listone.add(new BasicNameValuePair("Country", countryCodeValue));
            listone.add(new BasicNameValuePair("Package", PackageName));
            listone.add(new BasicNameValuePair("Type", "Photo"));


            json_ad = jasonParser_ad.makeHttpRequest(AllStaticData.getlink() + "MyAds/diy_lock_api.php", "POST", listone);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // A null response leaves the current list and grid in place.
                if (json_ad != null) {

                    // The "success" value also serves as the entry count, with entries keyed "1"
                    // to Value. For example, success 3 reads objects "1", "2" and "3" and the grid
                    // shows three ads, while 0 or 1 keeps the current list.
                    int Value = json_ad.getInt("success");
                    if (Value > 1) {
                        mAds.clear();
                        for (int i = 1; i <= Value; i++) {
                            JSONObject obj = json_ad.getJSONObject(String.valueOf(i));
                            Ads ads = new Ads();
                            // Remote entries set the icon as a string through setIcon, whereas the
                            // defaults use a resource id through setRIcon.
                            ads.setIcon(obj.getString("AdIcon"));
                            ads.setTitle(obj.getString("AdTitle"));
                            ads.setLink(obj.getString("AdLink"));
                            mAds.add(ads);
                        }
                        // A new adapter is built over the refilled list, and the click listener is
                        // attached again.
                        setUpGridView();

                    }
                }
            } catch (JSONException e) {
                // A malformed response is only logged, and the grid is not rebuilt.
                e.printStackTrace();
            }
        }
    }





}
