// Replacement for the photo-picker library: its entry. a(config) keeps the configuration and
// a(requestCode, callback) opens the picker screen, which answers the callback once.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import java.util.List;

public class c_2 {

    static a_2 config;
    static int requestCode;
    static a callback;

    public static void a(a_2 coreConfig) {
        config = coreConfig;
    }

    public static void a(int code, a resultCallback) {
        requestCode = code;
        callback = resultCallback;
        config.context.startActivity(new Intent(config.context, PhotoSelectActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public interface a {
        void onHanlderSuccess(int reqeustCode, List<cn.finalteam.galleryfinal.b.b> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
