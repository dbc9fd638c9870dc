// Replacement for the photo-picker library: its entry. init keeps the configuration and
// openGallerySingle opens the picker screen, which answers the callback once.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    static CoreConfig config;
    static int requestCode;
    static OnHanlderResultCallback callback;

    public static void init(CoreConfig coreConfig) {
        config = coreConfig;
    }

    public static void openGallerySingle(int code, OnHanlderResultCallback resultCallback) {
        requestCode = code;
        callback = resultCallback;
        config.context.startActivity(new Intent(config.context, PhotoSelectActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
