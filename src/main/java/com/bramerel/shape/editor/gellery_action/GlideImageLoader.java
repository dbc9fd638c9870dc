/*
 * Loads the gallery picker's thumbnails by decoding each local file through Glide, resized to the
 * requested width and height and centre-cropped into the target view.
 */
package com.bramerel.shape.editor.gellery_action;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * Shows the picker's photos with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).override(width, height).centerCrop().into(imageView);
    }
}
