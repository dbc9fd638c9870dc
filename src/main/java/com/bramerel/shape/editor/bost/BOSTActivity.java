package com.bramerel.shape.editor.bost;

import android.support.v7.app.AppCompatActivity;

/**
 * The store and saved content, started for a result with "Option" (0 background, 1 overlay,
 * 2 sticker). It returns "Path" (a file) or "Drawable" (a bundled drawable id).
 */
public class BOSTActivity extends AppCompatActivity {
}
