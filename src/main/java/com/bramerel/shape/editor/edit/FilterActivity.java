package com.bramerel.shape.editor.edit;

import android.support.v7.app.AppCompatActivity;

public class FilterActivity extends AppCompatActivity {
}
