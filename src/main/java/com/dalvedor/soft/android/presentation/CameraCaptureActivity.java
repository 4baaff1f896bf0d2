/*
 * Displays a just-captured photo whose file path comes in the "path" extra and lets the user
 * discard it or confirm it. Cancel deletes that file and closes the screen. Confirm returns result
 * code 1 with an empty intent. The decoded bitmap is held in a field, released in onStop and
 * decoded again in onRestart, so the image memory is freed while the screen is not visible.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dalvedor.soft.android.Application.BaseActivity;

import java.io.File;

public class CameraCaptureActivity extends BaseActivity {

    private ImageButton btnCancel;
    private ImageButton btnConfirm;
    private ImageView ivPhoto;
    /**
     * Set only by decoding the file; null before the first decode, after a failed decode and
     * between onStop and onRestart.
     */
    private Bitmap imageBitmap ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintManager.setTintDrawable(getResources().getDrawable(R.color.transparent));
        setContentView(R.layout.activity_camera_capture);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        btnCancel = (ImageButton) findViewById(R.id.btn_cancel);
        btnConfirm = (ImageButton) findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_confirm);

        // Alpha 0 hides the button backgrounds, so only the button images stay visible over the
        // photo.
        btnCancel.getBackground().setAlpha(0);
        btnConfirm.getBackground().setAlpha(0);

        // Declared final so both click listeners below can capture the same path.
        final String localFileName = getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(localFileName)) {
            try {

                 // Any exception from the decode or the size check is caught and logged, which
                 // leaves the ImageView without an image.
                 imageBitmap = BitmapFactory.decodeFile(localFileName);
                // Only portrait images (taller than wide, e.g. 3000×4000) switch to FIT_XY, which
                // stretches the bitmap to fill the view without keeping its aspect ratio.
                if (imageBitmap.getHeight() > imageBitmap.getWidth()) {
                    ivPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                ivPhoto.setImageBitmap(imageBitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discarding removes the file at the given path before closing, so a rejected
                // photo does not stay on disk.
                new File(localFileName).delete();
                finish();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        if (imageBitmap != null) {
            // The view is cleared before recycle so it never draws a recycled bitmap, and the
            // field is nulled so onRestart knows it must decode again.
            ivPhoto.setImageBitmap(null);
            imageBitmap.recycle() ;
            imageBitmap = null ;
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        String localFileName = getIntent().getStringExtra("path");
        // Decodes again only when onStop released the bitmap and a path is present.
        if (imageBitmap == null && !TextUtils.isEmpty(localFileName)) {
            imageBitmap = BitmapFactory.decodeFile(localFileName);
            ivPhoto.setImageBitmap(imageBitmap);
        }
    }
}
