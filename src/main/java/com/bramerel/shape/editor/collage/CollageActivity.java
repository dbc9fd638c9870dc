package com.bramerel.shape.editor.collage;

import android.support.v7.app.AppCompatActivity;

public class CollageActivity extends AppCompatActivity {
}
