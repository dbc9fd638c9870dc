/*
 * Base screen for the image tools. It sets up the toolbar with an up arrow, finds the image view
 * and the tool-button row, and puts Save in the action bar. A subclass calls super.onCreate first,
 * then builds its picture and passes it to show, which both displays it and keeps it in result.
 * addTool appends equally wide buttons to the row. Save writes whatever result holds at that
 * moment through ImageFiles.save.
 */
package com.bramerel.shape.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A tool's screen: the image it makes under the toolbar, a row of tool buttons, and Save.
 */
public abstract class EditorActivity extends AppCompatActivity {

    protected ImageView image;
    protected LinearLayout tools;
    /**
     * Holds the last bitmap passed to show and is what Save writes. It stays null until a subclass
     * calls show.
     */
    protected Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        image = findViewById(R.id.image);
        tools = findViewById(R.id.tools);
    }

    protected void show(Bitmap bitmap) {
        result = bitmap;
        image.setImageBitmap(bitmap);
    }

    protected Button addTool(String name, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(name);
        button.setOnClickListener(listener);
        // Width 0 with weight 1 splits the row evenly, so three tools get a third of the width
        // each.
        tools.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.save, Menu.NONE, "Save").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            ImageFiles.save(this, result);
            return true;
        }
        // The up arrow finishes the screen, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
