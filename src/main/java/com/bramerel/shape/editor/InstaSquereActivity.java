package com.bramerel.shape.editor;

import android.support.v7.app.AppCompatActivity;

public class InstaSquereActivity extends AppCompatActivity {
}
