/*
 * Lets the user review or change the poster currently selected in MinePosterActivity's shared
 * static model. When the model is not editable, the screen only shows the theme thumbnail and
 * opens a preview on tap. When it is editable, the screen shows the motto and background image and
 * lets both be replaced. Motto changes come back from MottoSelectActivity and background changes
 * from ChooseMinePosterPhotoActivity through onActivityResult. They are held in the motto TextView
 * and the picture field until the confirm button writes them into the shared model, while
 * previewPoster passes the pending values on without saving them.
 */
package com.dalvedor.soft.android.poster.minePoster;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.poster.choosePhoto.ChooseMinePosterPhotoActivity;
import com.dalvedor.soft.android.poster.util.MinePosterUtil;
import com.tortalor.android.imageloadercore.ImageLoader;

public class EditMinePosterActivity extends BaseLazyActivity {

    /**
     * Matched against resultCode, not requestCode, in onActivityResult. Both child screens are
     * started with request code 1, so only the result code tells them apart; 2 is the value
     * MottoSelectActivity returns.
     */
    private static final int PHOTO_RESULT_CODE = 1;
    private static final int MOTTO_RESULT_CODE = 2;

    TitleBar mTitleBar;
    TextView posterTheme;
    TextView posterBackgroundStyle;
    TextView posterTip;
    ImageView editImage;
    TextView imageTip;
    TextView mottoContent;
    ConstraintLayout mottoEditPanel;

    Button posterConfirm;

    /**
     * Read from the model once in initView and used to choose the layout branch and the back-press
     * behaviour. The confirm button rereads the model instead of using this copy.
     */
    private boolean isCanEdit;
    /**
     * Pending background path: seeded from the model in initData and replaced by a photo pick. It
     * is written back to the model only on confirm, and previewPoster also sends it.
     */
    private String picture;

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.layout_poster_mine_edit;
    }

    @Override
    protected void initView() {
        isCanEdit = MinePosterActivity.model.isCanEdit();
        // MinePosterActivity.model.getCurrent() indexes MinePosterUtil.posters, and the theme
        // text, thumbnail and default background all come from that same entry.
        String theme = MinePosterUtil.posters.get(MinePosterActivity.model.getCurrent()).getThemes();

        mTitleBar = findViewById(R.id.title_bar);
        posterTheme = findViewById(com.dalvedor.soft.android.Presentation.R.id.poster_theme_tv);
        posterTheme.setText(theme);
        posterBackgroundStyle = findViewById(com.dalvedor.soft.android.Presentation.R.id.poster_background_style);
        posterTip = findViewById(com.dalvedor.soft.android.Presentation.R.id.poster_tip);
        editImage = findViewById(com.dalvedor.soft.android.Presentation.R.id.edit_image);
        imageTip = findViewById(com.dalvedor.soft.android.Presentation.R.id.image_tip);
        mottoContent = findViewById(com.dalvedor.soft.android.Presentation.R.id.motto_content);
        mottoEditPanel = findViewById(com.dalvedor.soft.android.Presentation.R.id.motto_edit_panel);


        posterConfirm = findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_confirm);
        // Saving happens only when the model is editable at click time. In read-only mode the
        // button just closes the screen.
        posterConfirm.setOnClickListener(v -> {
            if (MinePosterActivity.model.isCanEdit()) {
                MinePosterActivity.model.setMotto(mottoContent.getText().toString());
                MinePosterActivity.model.setPicture(picture);
            }
            finish();
        });

        // Read-only mode shows the thumbnail, hides the motto panel and makes a tap on the image
        // open the preview.
        if (!isCanEdit) {
            posterTip.setVisibility(View.VISIBLE);
            posterBackgroundStyle.setText("海报样式");
            imageTip.setText("点击查看大图");
            editImage.setOnClickListener(v -> previewPoster());
            posterConfirm.setText("确认");
            mottoEditPanel.setVisibility(View.GONE);

            int imageRes = MinePosterUtil.posters.get(MinePosterActivity.model.getCurrent()).getThumb();
            editImage.setImageResource(imageRes);
        } else {
            mTitleBar.setMenuText("预览");

            mottoContent.setText(MinePosterActivity.model.getMotto());
            editImage.setOnClickListener(v -> changeBackground());
            // A user-chosen picture takes priority. Only when it is null or empty does the entry's
            // default background load, with share_default as both placeholder and error image.
            String backgroundPath = MinePosterActivity.model.getPicture();
            if (!TextUtils.isEmpty(backgroundPath)) {
                loadImage(backgroundPath, editImage);
            } else {
                String background = MinePosterUtil.posters.get(MinePosterActivity.model.getCurrent()).getBackground();
                ImageLoader.getInstance().with(this).load(background)
                        .placeholder(com.dalvedor.soft.android.Presentation.R.drawable.share_default)
                        .error(com.dalvedor.soft.android.Presentation.R.drawable.share_default)
                        .into(editImage);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        picture = MinePosterActivity.model.getPicture();
    }

    @Override
    protected void initEvent() {
        mTitleBar.setOnMenuClickListener(this::previewPoster);
        mottoEditPanel.setOnClickListener(v -> {
            Intent intent = new Intent(this, MottoSelectActivity.class);
            intent.putExtra("motto", mottoContent.getText().toString());
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED (0) matches neither branch, so a cancelled pick leaves the motto and the
        // picture unchanged.
        if (resultCode == MOTTO_RESULT_CODE) {
            String motto = data.getStringExtra("motto");
            mottoContent.setText(motto);
        } else if (resultCode == PHOTO_RESULT_CODE) {
            // Kept only in the field, not the model, until the confirm button is pressed.
            picture = data.getStringExtra("PosterPath");
            loadImage(picture, editImage);
        }
    }

    @Override
    public void onBackPressed() {
        if (isCanEdit) {
            // While editable, back shows a confirmation dialog. Only the positive button calls the
            // superclass back handling, which leaves the screen and drops unconfirmed edits.
            DalvedorMaterialDialog.Builder dialogBuilder = new DalvedorMaterialDialog.Builder(this)
                    .content("编辑内容尚未保存，确认返回吗？")
                    .negativeText("取消")
                    .positiveText("确认")
                    .onPositive(dialog -> {
                        super.onBackPressed();
                        // The dialog callback must return a value, so null is returned after
                        // handling the back press.
                        return null;
                    });
            dialogBuilder.build().show();
        } else {
            super.onBackPressed();
        }
    }

    private void changeBackground() {
        Intent intent = new Intent(this, ChooseMinePosterPhotoActivity.class);
        startActivityForResult(intent, 1);
    }

    private void loadImage(String path, ImageView imageView) {
        ImageLoader.getInstance().with(this).load(path)
                .placeholder(com.dalvedor.soft.android.Presentation.R.drawable.share_default)
                .error(com.dalvedor.soft.android.Presentation.R.drawable.share_default)
                .into(imageView);
    }

    /**
     * Public so the title bar menu can call it by method reference. It passes the unsaved picture
     * and the current motto text, which MinePosterDisplayActivity applies only when they are
     * non-empty.
     */
    public void previewPoster() {
        Intent intent = new Intent(this, MinePosterDisplayActivity.class);
        intent.putExtra("contentPicture", picture);
        intent.putExtra("motto", mottoContent.getText());
        startActivity(intent);
    }
}
