package com.bramerel.shape.editor.bost;

import com.bramerel.shape.editor.R;

/**
 * Shared settings. Both server addresses point at the replacement server in stubs/ on this
 * machine; IP_Adderss ends in "/" because the adapters join their paths straight after it.
 */
public class AllStaticData {

    public static Integer BackgroundImage = R.drawable.background_image;

    public static String IP_Adderss = "http://127.0.0.1:8089/";

    public static String getlink() {
        return IP_Adderss;
    }
}
