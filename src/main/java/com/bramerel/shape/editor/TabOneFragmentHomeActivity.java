/*
 * Home tab that shows a grid of six feature tiles. Four tiles start an activity and then try to
 * show an interstitial ad. The other two open a single-image picker through GalleryFinal, and on
 * success the first picked photo's path is forwarded to an editing screen. onCreate builds the ad,
 * theme, image loader and function config once. onCreateView wires the grid. The two picker
 * callbacks share mPhotoList, and the ad is requested again on resume and after every show
 * attempt.
 */
package com.bramerel.shape.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bramerel.shape.editor.bost.AllStaticData;
import com.bramerel.shape.editor.collage.CollageActivity;
import com.bramerel.shape.editor.edit.FilterActivity;
import com.bramerel.shape.editor.gellery_action.GlideImageLoader;
import com.bramerel.shape.editor.gellery_action.GlidePauseOnScrollListener;
import com.bramerel.shape.editor.pip.PIPGrid;
import com.bramerel.shape.editor.shape.PhotoShapeGridActivity;

import java.util.ArrayList;
import java.util.List;

public class TabOneFragmentHomeActivity extends Fragment {
    /**
     * The three arrays are parallel: index i gives one tile's label, icon and ripple selector. The
     * click switch relies on the same order (0 Photo Shape through 5 Gallery), so adding a tile
     * means extending all three arrays and the switch.
     */
    private String[] image_name = {"Photo Shape",  "Instasquare", "PIP", "Photo Collage", "Photo Edit","Gallery"};

    private Integer[] image_orignal = {
            R.drawable.ic_photoshape,
            R.drawable.ic_instasquare,
            R.drawable.ic_pip,
            R.drawable.ic_collage,
            R.drawable.ic_photoedit,
            R.drawable.ic_gallery,


    };

    private Integer[] image_selecter = {
           R.drawable.selector_circle_ripple_blue,
            R.drawable.selector_circle_ripple_green,
            R.drawable.selector_circle_ripple_orange,
            R.drawable.selector_circle_ripple_purple,
            R.drawable.selector_circle_ripple_red,
            R.drawable.selector_circle_ripple_bluegray
    };

    GridView gridView;
    AdepterForMainScreenItem adepter;
    String PackageName;
    Activity mActivity;
    Intent currentIntent;


    /**
     * Passed to openGallerySingle so the Instasquare picker request can be told apart from the
     * edit one. It is set to 1000 in onCreate, and RequestCodeForImageEdit is set to 2000.
     */
    Integer RequestCodeForImageInsta;

    Integer RequestCodeForImageEdit;


    CoreConfig coreConfig;
    ImageLoader imageloader;
    ThemeConfig theme;
    FunctionConfig functionConfig;

    GlidePauseOnScrollListener pauseOnScrollListener;
    /**
     * Holds the latest picker result. Both callbacks clear it before refilling it, so only the
     * most recent selection is kept.
     */
    private List<PhotoInfo> mPhotoList;

    InterstitialAd mInterstitialAd;
    /**
     * The null check skips loading when no ad object exists yet. This method runs in onCreate, in
     * onResume and after every show attempt, so a fresh ad is requested repeatedly.
     */
    private void requestNewInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice
                    (getResources().getString(R.string.test_device_id)).build());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RequestCodeForImageInsta = 1000;
        RequestCodeForImageEdit = 2000;

        // The host activity is captured once here and reused by the adapter, the intents and the
        // toasts, so getActivity must already be non-null in onCreate.
        mActivity = getActivity();
        PackageName = mActivity.getPackageName();

        // The ad object and its unit id must be set before requestNewInterstitial, or the null
        // guard would skip the first load.
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstial));
        requestNewInterstitial();

        // The theme, image loader and function config are built once here and reused every time
        // either picker tile is tapped.
        theme =
                new ThemeConfig.Builder()
                        // Icon
                        .a(ContextCompat.getDrawable(mActivity, AllStaticData.BackgroundImage))
                        .b(ContextCompat.getDrawable(mActivity, AllStaticData.BackgroundImage))
                        .a(R.color.transpent)
                        .d(R.color.transpent).b(R.color.transpent)
                        .a(R.color.white)
                        .g(R.color.transpent)
                        .c(Color.BLACK)
                        .build();




        imageloader = new GlideImageLoader();

        pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);


        functionConfig = new FunctionConfig.Builder()
                .d(false)
                .a(true)
                .c(true)
                .h(true)
                .e(false)
                .g(false)
                .build();
        mPhotoList = new ArrayList<PhotoInfo>();





    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.one_tab_fragment_home_activity, container, false);

        gridView = view.findViewById(R.id.gridViewOfOne);
        // The adapter gets the three parallel arrays, so the grid positions match the switch cases
        // below.
        adepter = new AdepterForMainScreenItem(mActivity, image_name, image_orignal, image_selecter);
        gridView.setAdapter(adepter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is the tile's array index. The default branch covers any position above
                // 5.
                switch (position) {

                    // Activity tiles follow one pattern: start the screen first, then call
                    // showInstrititial. A loaded ad is therefore shown after the new screen is
                    // launched, and an unloaded ad simply lets the tap proceed.
                    case 0:
                        currentIntent = new Intent(mActivity, PhotoShapeGridActivity.class);
                        startActivity(currentIntent);
                        showInstrititial();
                        break;

                    case 1:
                        // The config is rebuilt on every tap with a new pause listener. It is
                        // passed to GalleryFinal.init before the open call with the request code,
                        // in that order.
                        coreConfig = new CoreConfig.Builder(getActivity(), imageloader, theme)
                                .setFunctionConfig(functionConfig)
                                .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                .build();
                        GalleryFinal.init(coreConfig);
                        // The chosen image comes back through
                        // mOnHanlderResultCallbackForInstasquare with request code 1000.
                        GalleryFinal.openGallerySingle(RequestCodeForImageInsta, mOnHanlderResultCallbackForInstasquare);
                        break;


                    case 2:
                        currentIntent = new Intent(mActivity, PIPGrid.class);
                        startActivity(currentIntent);
                        showInstrititial();
                        break;

                    case 3:
                        currentIntent = new Intent(mActivity, CollageActivity.class);
                        startActivity(currentIntent);
                        showInstrititial();
                        break;

                    // These steps match case 1, but use the edit request code and the edit
                    // callback, so the picked image goes to FilterActivity instead.
                    case 4:

                        coreConfig = new CoreConfig.Builder(getActivity(), imageloader, theme)
                                .setFunctionConfig(functionConfig)
                                .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                                .build();
                        GalleryFinal.init(coreConfig);
                        GalleryFinal.openGallerySingle(RequestCodeForImageEdit, mOnHanlderResultCallbackForEdit);
                        break;


                    case 5:
                        currentIntent = new Intent(mActivity, GalleryActivity.class);
                        startActivity(currentIntent);
                        showInstrititial();
                        break;

                    default:
                        break;

                }
            }
        });

        return view;
    }





    /*
    Instrstitial Ad
    */
    @Override
    public void onResume() {

        super.onResume();
        requestNewInterstitial();

    }
    /**
     * The ad is shown only when it has finished loading. In either case a new request is issued,
     * so a later tap has a ready ad when loading succeeds.
     */
    public void showInstrititial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        requestNewInterstitial();
    }



    // For Edit
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallbackForEdit = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // On failure the library's message is shown as a short toast and no screen is opened.
            Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null result does nothing. Only the first photo is used even when the list holds
            // more; for example, a pick returning [A, B] sends A's path.
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);

                String Path = mPhotoList.get(0).getPhotoPath();
                final Intent myIntent = new Intent(mActivity, FilterActivity.class);
                // FilterActivity receives the path under the key "image" and the extra "module"
                // set to 1.
                myIntent.putExtra("image", Path);
                myIntent.putExtra("module", 1);
                startActivity(myIntent);
                showInstrititial();
            }
        }
    };


    // For Instasquare
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallbackForInstasquare = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);


                String Path = mPhotoList.get(0).getPhotoPath();
                final Intent myIntent = new Intent(mActivity, InstaSquereActivity.class);
                // InstaSquereActivity receives the path under the key "Path" instead, so the keys
                // differ between the two target screens.
                myIntent.putExtra("Path", Path);
                startActivity(myIntent);
                showInstrititial();
            }
        }
    };




}
