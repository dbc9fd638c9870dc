/*
 * Shows a grid of 24 shape thumbnails. Tapping one records its index and opens the GalleryFinal
 * single-photo picker. The chosen photo's path is then sent to PhotoShapeFrameActivity together
 * with the mask and background drawables at that same index. Three parallel arrays tie each cell
 * to its thumbnail, mask and background. onCreate builds the theme, Glide loader and function
 * config once, and each tap rebuilds the CoreConfig and re-initialises GalleryFinal before opening
 * the picker; a banner ad is requested at the end of setup and shown once it loads.
 */
package com.bramerel.shape.editor.shape;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

public class PhotoShapeGridActivity extends AppCompatActivity {

    /**
     * Request code used for every picker launch from this screen; the result callback receives it
     * but does not read it.
     */
    Integer RequestCodeForImageSelect = 1;
    /**
     * Index of the tapped cell, used by the callback to choose the Mask and Background entries;
     * null before the first tap.
     */
    Integer CurrentPosition;
    FunctionConfig functionConfig;
    CoreConfig coreConfig;
    Toolbar toolbar;
    ImageView BackgroundBlurLayer;
    GridView gridView;
    ThemeConfig theme;
    ImageLoader imageloader;
    GlidePauseOnScrollListener pauseOnScrollListener;


    /**
     * Thumbnails in grid order; the adapter draws them in this order, so a cell's position indexes
     * this array and the two below.
     */
    private Integer[] mThumbIdsShape = {
            R.drawable.t_grid_1, R.drawable.t_grid_2, R.drawable.t_grid_3,
            R.drawable.t_grid_4, R.drawable.t_grid_5, R.drawable.t_grid_6,
            R.drawable.t_grid_7, R.drawable.t_grid_8, R.drawable.t_grid_9,
            R.drawable.t_grid_10, R.drawable.t_grid_11, R.drawable.t_grid_12,
            R.drawable.t_grid_13, R.drawable.t_grid_14, R.drawable.t_grid_15,
            R.drawable.t_grid_16, R.drawable.t_grid_17, R.drawable.t_grid_18,
            R.drawable.t_grid_19, R.drawable.t_grid_20, R.drawable.t_grid_21,
            R.drawable.t_grid_22, R.drawable.t_grid_23, R.drawable.t_grid_24,
    };

    /**
     * Mask drawable per cell, parallel to mThumbIdsShape: entry i belongs to thumbnail i, so all
     * three arrays must keep the same length (24) and order, or a tap would send the wrong pair or
     * index past the end.
     */
    Integer Mask[] = {
            R.drawable.shape_forground_1, R.drawable.shape_forground_2, R.drawable.shape_forground_3, R.drawable.shape_forground_4,
            R.drawable.shape_forground_5, R.drawable.shape_forground_6, R.drawable.shape_forground_7, R.drawable.shape_forground_8,
            R.drawable.shape_forground_9, R.drawable.shape_forground_10, R.drawable.shape_forground_11, R.drawable.shape_forground_12,
            R.drawable.shape_forground_13, R.drawable.shape_forground_14, R.drawable.shape_forground_15, R.drawable.shape_forground_16,
            R.drawable.shape_forground_17, R.drawable.shape_forground_18, R.drawable.shape_forground_19, R.drawable.shape_forground_20,
            R.drawable.shape_forground_21, R.drawable.shape_forground_22, R.drawable.shape_forground_23, R.drawable.shape_forground_24,
    };
    /**
     * Background drawable at the same index as its mask; e.g. position 2, which shows t_grid_3,
     * sends shape_forground_3 and shape_background_3.
     */
    Integer Background[] = {
            R.drawable.shape_background_1, R.drawable.shape_background_2, R.drawable.shape_background_3, R.drawable.shape_background_4,
            R.drawable.shape_background_5, R.drawable.shape_background_6, R.drawable.shape_background_7, R.drawable.shape_background_8,
            R.drawable.shape_background_9, R.drawable.shape_background_10, R.drawable.shape_background_11, R.drawable.shape_background_12,
            R.drawable.shape_background_13, R.drawable.shape_background_14, R.drawable.shape_background_15, R.drawable.shape_background_16,
            R.drawable.shape_background_17, R.drawable.shape_background_18, R.drawable.shape_background_19, R.drawable.shape_background_20,
            R.drawable.shape_background_21, R.drawable.shape_background_22, R.drawable.shape_background_23, R.drawable.shape_background_24,
    };

    /**
     * Latest picker result; it is cleared on each success so index 0 is the photo just picked.
     */
    private List<PhotoInfo> mPhotoList;

    /**
     * Must run after setContentView, since findViewById searches the inflated layout.
     */
    private void initilzeVariable() {
        gridView = findViewById(R.id.gridForShape);
        BackgroundBlurLayer = findViewById(R.id.BackgroundBlurLayer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is added, so this precedes
        // super.onCreate and setContentView; the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_shape_grid);

        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // With the toolbar installed just above, this returns that toolbar, whose up arrow then
        // reaches onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("PixelEditor");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initilzeVariable();

        // The background layer uses the app-wide image id from AllStaticData, the same id the
        // gallery theme below loads as a drawable.
        BackgroundBlurLayer.setImageResource(AllStaticData.BackgroundImage);
        // set Gallery Theme
        theme = new ThemeConfig.Builder()
                .a(ContextCompat.getDrawable(getApplicationContext(), AllStaticData.BackgroundImage))
                .b(ContextCompat.getDrawable(getApplicationContext(), AllStaticData.BackgroundImage))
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

        //Set Fuction Configuration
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
        // The adapter receives only the thumbnails; Mask and Background are looked up later by the
        // same position.
        gridView.setAdapter(new ImageAdapter(getApplicationContext(), mThumbIdsShape));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Saved before the picker opens, because the callback reads it only after the user
                // has picked a photo.
                CurrentPosition = position;
                // GalleryFinal is configured through a static init call, so each tap builds a
                // CoreConfig from the fields set earlier in onCreate and installs it before
                // opening the picker.
                coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                        .build();
                GalleryFinal.init(coreConfig);
                // Opens the single-photo picker; its result arrives in mOnHanlderResultCallback
                // rather than onActivityResult.
                GalleryFinal.openGallerySingle(RequestCodeForImageSelect, mOnHanlderResultCallback);
            }
        });

        // create ad View
        final AdView mAdView = findViewById(R.id.adView);
        // The ad is requested only after the grid is wired, marking the device id from the string
        // resources as a test device.
        mAdView.loadAd(new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build());
        // The ad view is made visible only once an ad has loaded; until then it keeps the
        // visibility from the layout.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with nothing inflated, so the menu has no items and only the up arrow is
        // handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen and returns to the activity beneath it; every item still
        // reaches the default handler.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On success it sends the chosen path plus the mask and background for CurrentPosition to
     * PhotoShapeFrameActivity; on failure it shows the library's message in a short toast.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null result list starts nothing.
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);

                // The picker runs in single mode, so the first entry is the chosen photo.
                String Path = mPhotoList.get(0).getPhotoPath();


                Intent intent = new Intent(getApplicationContext(), PhotoShapeFrameActivity.class);
                intent.putExtra("Path", Path);
                // Resource ids are sent rather than images, picked from the parallel arrays by the
                // tapped cell's index.
                intent.putExtra("Mask", Mask[CurrentPosition]);
                intent.putExtra("Background", Background[CurrentPosition]);
                // Logs the chosen path at error level under the tag PATH1.
                Log.e("PATH1", Path);
                startActivity(intent);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(PhotoShapeGridActivity.this.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

}
