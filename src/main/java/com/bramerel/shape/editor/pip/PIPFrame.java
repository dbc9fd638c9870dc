package com.bramerel.shape.editor.pip;

import android.support.v7.app.AppCompatActivity;

public class PIPFrame extends AppCompatActivity {
}
