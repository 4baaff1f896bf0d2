/*
 * Lets the user lay text over a video's first-frame image, then merges that overlay into the video
 * and returns, shares or uploads the result. onCreate reads the paths and the displayed size from
 * the intent and the video's metadata. It then calls initView, init and initEvent in that order,
 * because each later step uses views and fields set by the earlier ones. Confirm runs compress,
 * which moves the source video to a temp path and asks VideoHandler to merge the drawn layout into
 * it. videoComposed then calls compressFinish, which restores the source and either returns the
 * output path, hands it to the system share, or uploads it and opens share(). share() sets
 * isShare, so a later confirm skips merging.
 */
package com.dalvedor.soft.android.video.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil;
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage;
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity;
import com.dalvedor.module.sdk.utils.shareUtil.ToShare;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;
import com.dalvedor.videorecord.util.DeviceUtils;
import com.dalvedor.videorecord.util.VideoHandler;
import com.tortalor.android.imageeditor.activity.characters.adapter.ColorSelectorAdapter;
import com.tortalor.android.imageeditor.widget.characters.EditVideoLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EditVideoActivity extends AppCompatActivity {
    private EditVideoLayout mCharactersLayout = null;
    private View mUnderLine = null;
    private SeekBar mSeekAlpha = null;
    private ColorSelectorAdapter mColorSelectorAdapter;
    private Group mGroupTextBar;
    private AppCompatTextView mAlphaLabel;
    private RecyclerView mRvColorSelector;
    private AppCompatTextView mTvSize;
    private AppCompatTextView mTvColor;
    private AppCompatImageView mIvCancel;
    private AppCompatImageView mIvConfirm;
    private ImageView ivTemp;

    /**
     * Video width and height as metadata strings, swapped in onCreate for sideways rotations so
     * they hold the displayed size; initView compares them and compress passes them to mergeImage
     * as ints.
     */
    private String width;
    private String height;
    private String bitrate;
    private String rotation;
    /**
     * Starts as the local image path from the intent; after an upload it is replaced by the remote
     * image path, which share() prefixes with Constants.FILE_SERVER.
     */
    private String thumbPath;
    /**
     * Remote video path from the upload callback; share() appends it to Constants.FILE_SERVER, so
     * it only holds a value after uploadVideo has finished.
     */
    private String upPath;
    private DalvedorLoadingDialog loadingDialog;
    private MediaMetadataRetriever retriever;
    private VideoHandler videoHandler;
    private String videoPath;
    private String hintText;
    /**
     * Set true by share(); once set, compress skips merging and reopens the share panel.
     */
    private boolean isShare;
    private String title;
    private String desc;
    private String editPath;
    /**
     * When true, the caller gets the merged path back as a result, and the inactive tab uses the
     * black text color.
     */
    private boolean isNewEdit;
    private TextView tvZero;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        StatusBarUtil.setStatusBarLightMode(this, true);
        StatusBarUtil.setStatusBarColor(this, com.dalvedor.dynamic.R.color.color_111_black);
        // In the new-edit case both paths come from other extras and pass through
        // VideoUploadUtils.returnPath, with false for the image and true for the video; otherwise
        // the extras are used as given.
        isNewEdit = getIntent().getBooleanExtra("isNewEdit", false);
        if (isNewEdit) {
            String imagePath = getIntent().getStringExtra("firstFrameImage");
            String oldVideoPath = getIntent().getStringExtra("originalPath");
            thumbPath = VideoUploadUtils.returnPath(imagePath, false);
            videoPath = VideoUploadUtils.returnPath(oldVideoPath, true);
        } else {
            thumbPath = getIntent().getStringExtra("thumb");
            videoPath = getIntent().getStringExtra("video");
        }
        hintText = getIntent().getStringExtra("hint");
        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");
        // The retriever opens videoPath directly, so the video must exist at that path before the
        // activity is created.
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // A container without rotation metadata gives null: its frame is not turned.
        if (rotation == null) rotation = "0";
        // Exceptions from release are ignored; every metadata value needed is already copied into
        // strings.
        try {
            retriever.release();
        } catch (Exception e) {
        }
        // Rotations near 90 or 270 degrees mean the stored frame is turned sideways, so width and
        // height are swapped to give the displayed size. For example, a 1920x1080 stream with
        // rotation 90 becomes width 1080, height 1920. The width and height metadata must parse as
        // integers, because they are parsed here, in initView and in compress.
        boolean isReversal = (Integer.parseInt(rotation) > 45 && Integer.parseInt(rotation) < 135) || (Integer.parseInt(rotation) > 225 && Integer.parseInt(rotation) < 315);
        if (isReversal) {
            String temp = height;
            height = width;
            width = temp;
        }
        isShare = false;
        // initView must run first because init and initEvent use the views it finds; initEvent
        // creates videoHandler, which compress needs.
        initView();
        init();
        initEvent();
    }

    protected void initView() {
        mCharactersLayout = findViewById(R.id.layout_content);
        loadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
        // Landscape videos get a layout as wide as the screen and 9/16 as tall; for a
        // 1080-pixel-wide screen that is 1080 x 607 after integer division. Portrait or square
        // videos keep the layout size from the XML.
        if (Integer.parseInt(width) > Integer.parseInt(height)) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mCharactersLayout.getLayoutParams();
            lp.width = DeviceUtils.getScreenWidth(this);
            lp.height = DeviceUtils.getScreenWidth(this) * 9 / 16;
            mCharactersLayout.setLayoutParams(lp);
        }
        mGroupTextBar = findViewById(R.id.group_size_bar);
        mSeekAlpha = findViewById(R.id.seek_bar_rate);
        mAlphaLabel = findViewById((R.id.label_end));
        mRvColorSelector = findViewById(R.id.rv_color_selector);
        mUnderLine = findViewById(R.id.view_checked_underline);
        mTvSize = findViewById(R.id.tv_text);
        mTvColor = findViewById(R.id.tv_color);
        mIvCancel = findViewById(R.id.iv_cancel);
        mIvConfirm = findViewById(R.id.iv_confirm);
        ivTemp = findViewById(R.id.iv_temp);
        tvZero = findViewById(R.id.tvZero);
    }

    /**
     * The dialog shown here is dismissed by compressFinish, share(), the handler's onError or the
     * catch below, depending on how the merge ends.
     */
    private void compress() {
        loadingDialog.show();
        if (!isShare) {
            // hideBorder runs before the layout is drawn into an ARGB_8888 bitmap of the layout's
            // current size.
            mCharactersLayout.hideBorder();
            Bitmap bmp = Bitmap.createBitmap(mCharactersLayout.getWidth(), mCharactersLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            mCharactersLayout.draw(c);
            Matrix matrix = new Matrix();
            // The identity matrix applies no rotation or scaling, so this is a same-size copy of
            // the snapshot.
            Bitmap rotateBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            // The snapshot is shown in ivTemp while the layout's own image view is hidden and its
            // background made transparent.
            ivTemp.setImageBitmap(rotateBitmap);
            ivTemp.setVisibility(View.VISIBLE);
            mCharactersLayout.getImageView().setVisibility(View.INVISIBLE);
            mCharactersLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            // The source video is moved to the handler's temp path, and mergeImage reads from
            // there. compressFinish moves that temp file back to videoPath whether or not the
            // merge produced a path.
            VideoHandler.moveFile(videoPath, videoHandler.getMoveTempPath());
            try {
                // The layout and the displayed width and height go to mergeImage; the result
                // arrives later through videoComposed or onError, set up in initEvent.
                videoHandler.mergeImage(getSupportFragmentManager(), videoHandler.getMoveTempPath(), mCharactersLayout, Integer.parseInt(width), Integer.parseInt(height));
            } catch (Exception e) {
                restoreVideo();
                Toast.makeText(this, getString(R.string.label_warn_handler), Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
                finish();
            }
        } else {
            // After a first share, confirming again reuses upPath and thumbPath from the earlier
            // upload instead of merging again.
            share();
        }
    }

    /**
     * Runs from videoComposed with the merged output path.
     */
    private void compressFinish(String path) {
        // The source is moved back before any branch, and the temp file is deleted if it is still
        // present.
        restoreVideo();
        File file = new File(videoHandler.getMoveTempPath());
        if (file.exists()) {
            file.delete();
        }
        // A null or empty path means the merge gave no output, so the activity warns and closes.
        if (TextUtils.isEmpty(path)) {
            loadingDialog.dismiss();
            Toast.makeText(this, getString(R.string.label_warn_handler), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        editPath = path;
        // When the Constants share check is false, the output is moved to a timestamped .mp4 in
        // temp_share under the app's external files directory and passed to the system share in a
        // KtShareMessage built with 3. A failed move only shows a warning, and in both cases the
        // activity stays open.
        if (!Constants.isShareSameWithDalvedor()) {
            loadingDialog.dismiss();
            String tempShare = getExternalFilesDir(null).getPath() + File.separator + "temp_share/";
            String sharePath = tempShare + System.currentTimeMillis() + ".mp4";

            boolean isMove = FileUtil.moveFile(path, sharePath, false);
            if (isMove) {
                KtShareMessage message = new KtShareMessage(3);
                message.videoUrl = sharePath;
                ToShare.Companion.system(this, message);
            } else {
                ToastUtils.showWarnMsg(this, "视频文件异常，分享失败");
            }
            return;
        }
        // For a new edit, the merged path goes back to the caller as the "path" extra with
        // RESULT_OK.
        if (isNewEdit) {
            loadingDialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Otherwise the thumbnail and the merged video are uploaded; on success the remote
            // paths replace upPath and thumbPath before share() builds links from them.
            VideoUploadUtils.uploadVideo(thumbPath, path, true, new VideoUploadUtils.OnVideoUploadFinishListener() {
                @Override
                public void onVideoUploadFinish(String videoRemoteUrl, String videoPath, String imageRemoteUrl, String imagePath) {
                    upPath = videoRemoteUrl;
                    thumbPath = imageRemoteUrl;
                    share();
                }

                @Override
                public void onError(int code) {
                    loadingDialog.dismiss();
                    if (code == 2) {
                        ToastUtils.showWarnMsg(EditVideoActivity.this, getString(R.string.label_warn_share));
                    }
                }
            });
        }
    }

    /**
     * Moves the temp file back to videoPath only when it exists, so a repeated call after the file
     * is back does nothing.
     */
    private void restoreVideo() {
        if (new File(videoHandler.getMoveTempPath()).exists()) {
            VideoHandler.moveFile(videoHandler.getMoveTempPath(), videoPath);
        }
    }

    /**
     * Builds the share entity from the remote paths and shows a panel with two channels, which
     * pass 0 and 1 to ToShare.video.
     */
    private void share() {
        loadingDialog.dismiss();
        isShare = true;
        final String url = Constants.FILE_SERVER + upPath;
        final String image = Constants.FILE_SERVER + thumbPath;
        String temp = title + " 视频展示";
        // A null or empty description becomes an empty string, while the title is concatenated as
        // it is.
        String description = TextUtils.isEmpty(desc) ? "" : desc;
        final ShareEntity shareEntity = new ShareEntity(this, url, image, temp, description);
        DalvedorShareUtil.Channel channel = new DalvedorShareUtil.Channel(this);
        channel.addWeChat(() -> {
            ToShare.Companion.video(0, shareEntity);
            return null;
        });
        channel.addWeChatCircle(() -> {
            ToShare.Companion.video(1, shareEntity);
            return null;
        });

        // Success, error and cancel all close the activity.
        channel.addShareCallBack(new ToShare.OnShareListener() {
            @Override
            public void onSuccess() {
                EditVideoActivity.this.finish();
            }

            @Override
            public void onError() {
                EditVideoActivity.this.finish();
            }

            @Override
            public void onCancel() {
                EditVideoActivity.this.finish();
            }
        });
        channel.build(false);
    }

    protected void initEvent() {
        mTvSize.setOnClickListener(v -> showSizeBar());
        mTvColor.setOnClickListener(v -> showColorBar());
        mIvCancel.setOnClickListener(v -> {
            // Cancel sets result code 10 with no data before going back.
            setResult(10, null);
            onBackPressed();
        });
        mIvConfirm.setOnClickListener(v -> compress());
        mSeekAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 100 maps to alpha 0 to 1, so 55 gives alpha 0.55 and the label
                // "55%".
                mCharactersLayout.setTextAlpha(progress / 100f);
                mAlphaLabel.setText(String.format(Locale.CHINA, "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // When an item in the layout is selected, its color and alpha are pushed into the selector
        // and the seek bar. setProgress also runs onProgressChanged, which applies that alpha
        // again. An alpha of 0.5 gives progress 50.
        mCharactersLayout.setOnItemCheckListener((color, alpha) -> {
            mColorSelectorAdapter.setCurrentColor(color);
            mSeekAlpha.setProgress((int) (alpha * 100));
            mAlphaLabel.setText(String.format(Locale.CHINA, "%d%%", mSeekAlpha.getProgress()));
        });
        // videoHandler is created only here, after the views exist; compress, compressFinish and
        // restoreVideo all use its temp path.
        videoHandler = new VideoHandler(this, new VideoHandler.OnHandleVideoListener() {
            @Override
            public void videoComposed(String path, int count) {
                compressFinish(path);
            }

            // On a merge error reported here, the source is restored and the message is appended
            // to the warning, but the activity is not finished.
            @Override
            public void onError(String msg) {
                restoreVideo();
                loadingDialog.dismiss();
                Toast.makeText(EditVideoActivity.this, getString(R.string.label_warn_handler) + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void init() {
        mCharactersLayout.setEditable(true);
        mCharactersLayout.setHintText(hintText);
        saveImage();
        // This runs before initEvent attaches the seek listener, so it sets the bar to 100 without
        // calling setTextAlpha or updating the label.
        mSeekAlpha.setProgress(100);
        initColorSelector();
    }

    private void saveImage() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.share_default)
                .error(R.drawable.share_default);
        // The thumbnail at thumbPath is loaded as a bitmap; only onResourceReady is overridden,
        // and it puts the loaded bitmap into the layout.
        Glide.with(this)
                .asBitmap()
                .load(thumbPath)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                        mCharactersLayout.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * 初始化颜色选择器
     */
    public void initColorSelector() {
        // The color list comes from a string array resource; its first entry is the preselected
        // color, so the array must not be empty.
        List<String> colors = new ArrayList<>(Arrays.asList(getResources().getStringArray(com.dalvedor.dynamic.R.array.colors)));
        mColorSelectorAdapter = new ColorSelectorAdapter(this, colors, colors.get(0));
        // Picking a color changes the layout's text color.
        mColorSelectorAdapter.setOnColorChangeListener(color -> {
            mCharactersLayout.setTextColor(color);
        });
        mRvColorSelector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvColorSelector.setAdapter(mColorSelectorAdapter);
    }

    /**
     * 显示文字大小调整栏
     */
    public void showSizeBar() {
        // The size tab shows tvZero and the size group and hides the color list, and showColorBar
        // does the reverse; the inactive tab's color depends on isNewEdit.
        tvZero.setVisibility(View.VISIBLE);
        setUnderLineHorizontalBias(mTvSize);
        mTvSize.setTextColor(getResources().getColor(com.dalvedor.weixinrecorded.R.color.text_theme_color));
        if (isNewEdit) {
            mTvColor.setTextColor(getResources().getColor(com.belnofen.libimage.R.color.black));
        } else {
            mTvColor.setTextColor(getResources().getColor(R.color.text_default_color));
        }
        mGroupTextBar.setVisibility(View.VISIBLE);
        mRvColorSelector.setVisibility(View.GONE);
    }

    /**
     * 显示文字颜色调整栏
     */
    public void showColorBar() {
        tvZero.setVisibility(View.GONE);
        setUnderLineHorizontalBias(mTvColor);
        if (isNewEdit) {
            mTvSize.setTextColor(getResources().getColor(com.belnofen.libimage.R.color.black));
        } else {
            mTvSize.setTextColor(getResources().getColor(R.color.text_default_color));
        }
        mTvColor.setTextColor(getResources().getColor(com.dalvedor.weixinrecorded.R.color.text_theme_color));
        mGroupTextBar.setVisibility(View.GONE);
        mRvColorSelector.setVisibility(View.VISIBLE);
    }

    /**
     * 根据底部控制栏上面对应的文字 TextView 来调整下划线的水平位置
     * @param view 带调整的 TextView
     */
    public void setUnderLineHorizontalBias(View view) {
        // Both views must have ConstraintLayout params; the underline copies the tab's horizontal
        // bias so it sits under that tab.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mUnderLine.getLayoutParams();
        ConstraintLayout.LayoutParams controlParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.horizontalBias = controlParams.horizontalBias;
        mUnderLine.setLayoutParams(params);
    }
}
