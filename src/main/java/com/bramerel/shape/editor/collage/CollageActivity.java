/*
 * Builds a 600 by 600 collage of four 300-pixel cells. A tap on the image view chooses a cell by
 * quadrant and opens the gallery picker for one photo. On success the decoded photo goes into that
 * cell and the whole collage is redrawn. The tapped cell travels to the picker as the request
 * code, and its value comes back in the callback, which is how the result finds its cell.
 */
package com.bramerel.shape.editor.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bramerel.shape.editor.EditorActivity;
import com.bramerel.shape.editor.ImageFiles;
import com.bramerel.shape.editor.R;
import com.bramerel.shape.editor.bost.AllStaticData;
import com.bramerel.shape.editor.gellery_action.GlideImageLoader;
import com.bramerel.shape.editor.gellery_action.GlidePauseOnScrollListener;

import java.util.List;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * A 2x2 collage. A tapped cell is filled with a photo from the picker; empty cells stay white.
 */
public class CollageActivity extends EditorActivity {

    /**
     * Side of one cell in output pixels, so the composed bitmap is always 2 * CELL square whatever
     * the view's size.
     */
    static final int CELL = 300;

    /**
     * Cells in row-major order: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. A null
     * entry means the cell was never filled and stays white.
     */
    Bitmap[] cells = new Bitmap[4];
    /**
     * Index of the last tapped cell; pick() reads it as the request code.
     */
    int currentCell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Photo Collage");
        // The collage is square and centred in the view, so the view's halves are its cells.
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The row adds 0 or 2 and the column adds 0 or 1. For example, a tap at 75% of
                    // the width and 25% of the height gives 0 + 1 = 1, the top-right cell.
                    currentCell = (event.getY() < v.getHeight() / 2f ? 0 : 2) + (event.getX() < v.getWidth() / 2f ? 0 : 1);
                    pick();
                }
                // Returning true for every event, ACTION_DOWN included, keeps the rest of the
                // gesture coming to this listener, so the ACTION_UP that picks is delivered.
                return true;
            }
        });
        // Shows the all-white collage at once, before any cell is filled.
        compose();
    }

    void pick() {
        ThemeConfig theme = new ThemeConfig.Builder()
                .a(ContextCompat.getDrawable(this, AllStaticData.BackgroundImage))
                .b(ContextCompat.getDrawable(this, AllStaticData.BackgroundImage))
                .a(R.color.transpent).d(R.color.transpent).b(R.color.transpent).a(R.color.white)
                .g(R.color.transpent).c(Color.BLACK).build();
        FunctionConfig functionConfig = new FunctionConfig.Builder().d(false).a(true).c(true).h(true).e(false).g(false).build();
        // The picker is initialised again with a fresh theme and config before each open.
        GalleryFinal.init(new CoreConfig.Builder(this, new GlideImageLoader(), theme).setFunctionConfig(functionConfig).setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true)).build());
        GalleryFinal.openGallerySingle(currentCell, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only the first photo of the result is used; reqeustCode is the cell index passed
                // to openGallerySingle.
                cells[reqeustCode] = ImageFiles.load(resultList.get(0).getPhotoPath());
                compose();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                Toast.makeText(CollageActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Redraws all four cells from scratch on each call, so replacing a cell's photo just
     * overwrites that slot and recomposes.
     */
    void compose() {
        Bitmap out = Bitmap.createBitmap(2 * CELL, 2 * CELL, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        for (int n = 0; n < 4; n++) {
            if (cells[n] != null) {
                // For n = 3, x = 3 % 2 * 300 = 300 and y = 3 / 2 * 300 = 300, the bottom-right
                // cell.
                int x = n % 2 * CELL, y = n / 2 * CELL;
                ImageFiles.drawFilled(canvas, cells[n], new Rect(x, y, x + CELL, y + CELL), null);
            }
        }
        show(out);
    }
}
