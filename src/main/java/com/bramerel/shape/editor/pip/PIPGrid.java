/*
 * Shows a grid of 24 picture-in-picture thumbnails. Tapping one records its grid index and opens
 * the GalleryFinal single-photo picker. When a photo comes back, it starts PIPFrame with that
 * index and the photo's file path. onCreate builds the theme, Glide loader and function config
 * once, and each tap rebuilds the CoreConfig from them before opening the picker. The tapped index
 * is kept in a field because the result callback is a separate object that reads it later, while a
 * banner ad loads alongside and appears once it arrives.
 */
package com.bramerel.shape.editor.pip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bramerel.shape.editor.ImageAdapter;
import com.bramerel.shape.editor.R;
import com.bramerel.shape.editor.bost.AllStaticData;
import com.bramerel.shape.editor.gellery_action.GlideImageLoader;
import com.bramerel.shape.editor.gellery_action.GlidePauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class PIPGrid extends AppCompatActivity {
    public static final String A5 = "52a5xz";
    ImageView BackgroundBlurLayer;
    FunctionConfig functionConfig;
    CoreConfig coreConfig;
    Toolbar toolbar;
    GridView gridView;
    ThemeConfig theme;
    ImageLoader imageloader;
    GlidePauseOnScrollListener pauseOnScrollListener;
    /**
     * Request code passed to the picker, set to 1000 in onCreate; the result callback receives it
     * but does not compare it.
     */
    Integer RequestCodeForImage;
    /**
     * Grid index of the last tapped thumbnail (0 to 23), forwarded to PIPFrame as the "position"
     * extra; null until the first tap.
     */
    Integer Currentposition;
    /**
     * Thumbnail drawables in grid order; the adapter draws them in this order, so a cell's
     * position is its index here, e.g. the first cell (position 0) shows thumb_p10 and sends
     * position 0, so reordering this array changes which index a given picture sends.
     */
    public Integer[] mThumbIds = {
            R.drawable.thumb_p10, R.drawable.thumb_p12 , R.drawable.thumb_p9 ,
            R.drawable.thumb_p11, R.drawable.thumb_p23 , R.drawable.thumb_p21,
            R.drawable.thumb_p24, R.drawable.thumb_p22 , R.drawable.thumb_p15,
            R.drawable.thumb_p13, R.drawable.thumb_p16 , R.drawable.thumb_p14,
            R.drawable.thumb_p3 , R.drawable.thumb_p2  , R.drawable.thumb_p4,
            R.drawable.thumb_p1 , R.drawable.thumb_p20 , R.drawable.thumb_p18,
            R.drawable.thumb_p19, R.drawable.thumb_p17 , R.drawable.thumb_p6,
            R.drawable.thumb_p7 , R.drawable.thumb_p5  , R.drawable.thumb_p8
    };
    /**
     * Holds the latest picker result; it is cleared before each refill so index 0 is the photo
     * just chosen.
     */
    private List<PhotoInfo> mPhotoList;

    /**
     * Must run after setContentView, since findViewById searches the inflated layout and finds
     * nothing before it.
     */
    private void initilizeVariable() {
        gridView = findViewById(R.id.art_grid_view);
        BackgroundBlurLayer = findViewById(R.id.BackgroundBlurLayer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is added, so this comes ahead of
        // super.onCreate and setContentView; the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_grid);

        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        // Installing the toolbar as the action bar is what lets the next two calls reach it, and
        // the up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PIP Photo");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initilizeVariable();
        // create ad View
        final AdView mAdView = findViewById(R.id.adView);
        // Requests a banner ad, marking the device id stored in the string resources as a test
        // device.
        mAdView.loadAd(new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build());
        // Makes the ad view visible only once an ad has actually loaded; until then it keeps the
        // visibility set by the layout.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        RequestCodeForImage = 1000;
        BackgroundBlurLayer = findViewById(R.id.BackgroundBlurLayer);
        // Fills the background layer with the app-wide image id from AllStaticData.
        BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);
        // set Gallery theme
        theme = new ThemeConfig.Builder()
                .a(getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .b(getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .a(R.color.transpent)
                .d(R.color.transpent)
                .b(R.color.transpent)
                .a(R.color.white)
                .g(R.color.transpent)
                .c(Color.BLACK)
                .build();

        // Set Image loader
        imageloader = new GlideImageLoader();
        pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);

        //  set Function Configuration
        functionConfig = new FunctionConfig.Builder()
                .d(false)
                .a(true)
                .b(true)
                .c(true)
                .h(true)
                .f(false)
                .e(false)
                .g(false)
                .build();

        mPhotoList = new ArrayList<>();
        // The adapter receives the thumbnail ids, so grid positions map one-to-one onto mThumbIds
        // indices.
        gridView.setAdapter(new ImageAdapter(getApplicationContext(), mThumbIds));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // GalleryFinal is configured through a static init call, so each tap builds a
                // CoreConfig from the theme, loader and function settings made in onCreate and
                // installs it before opening the picker.
                coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                GalleryFinal.init(coreConfig);
                // Opens the single-photo picker; the outcome is delivered to
                // mOnHanlderResultCallback rather than to onActivityResult.
                GalleryFinal.openGallerySingle(RequestCodeForImage, mOnHanlderResultCallback);

                // Stored for the callback, which reads it when the picker's result arrives.
                Currentposition = position;
            }
        });
    }

    /**
     * On success it forwards the first photo's path and the saved grid index to PIPFrame; on
     * failure it shows the library's message in a short toast.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null result list starts nothing and leaves this screen as it is.
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);

                // Only the first photo is used because the picker was opened in single mode; e.g.
                // after tapping cell 4 and picking a photo, PIPFrame gets position 4 and that
                // photo's file path.
                String Path = mPhotoList.get(0).getPhotoPath();
                Intent intent = new Intent(getApplicationContext(), PIPFrame.class);
                intent.putExtra("position", Currentposition);
                intent.putExtra("Path", Path);
                startActivity(intent);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu exists but holds no items; the
        // toolbar's up arrow is still handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow finishes this screen and returns to the activity beneath it; every item
        // still falls through to the default handler.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
