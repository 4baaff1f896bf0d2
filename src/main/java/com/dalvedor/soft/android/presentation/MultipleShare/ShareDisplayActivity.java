/*
 * Shows a share text and a three-column grid of images, then downloads every image and passes the
 * local files to a chosen share target. initData reads the images, text, watermark flag and house
 * fields from the intent; initText bolds part of the text and hands it to StringExtKt.copy, and
 * initGrid binds thumbnails that open ImageViewerActivity. submit drives downloads through
 * PersonEmojiHelper, appending a content URI to shareFileList after each saved file and calling
 * updateProgress. Once the count matches shareImageList, updateProgress logs image use and calls
 * share. shareFileList outlives a single tap, so a later submit after a full download goes
 * straight to sharing.
 */
package com.dalvedor.soft.android.presentation.MultipleShare;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION;
import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.track.TrackManager;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil;
import com.dalvedor.module.sdk.utils.shareUtil.ShareManager;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.house.helper.HouseImagesHelper;
import com.dalvedor.soft.android.housedetail.ImageViewerActivity;
import com.dalvedor.soft.android.presentation.MultipleShare.entities.ShareImageBean;
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.helper.PersonEmojiHelper;
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter;
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ShareDisplayActivity extends BaseLazyActivity {

    private TextView tvShareText;
    private RelativeLayout rlGuide;
    private Button btnCloseGuide;
    private RecyclerView recyclerView;
    private Button button;
    private ArrayList<ShareImageBean> shareImageList;
    private ArrayList<Uri> shareFileList;
    private String mClipboard;
    private AlertDialog dialog;
    private ProgressBar pbProgress;
    private TextView tvNum;
    /**
     * Only forwarded to the image viewer; it does not change the grid here.
     */
    private Boolean hasWaterMark;
    private String pkHouse;

    /**
     * Package of the target app; the constants below are activity class names inside it, used to
     * build explicit ComponentName intents.
     */
    public static final String WEIXIN = "com.tencent.mm";
    public static final String WEIXIN_CIRCLE = "com.tencent.mm.ui.tools.ShareScreenToTimeLineUI";//带分享到朋友圈的选项
    public static final String WEIXIN_FRIEND = "com.tencent.mm.ui.tools.ShareImgUI";
    public static final String WEIXIN_WAKE = "com.tencent.mm.ui.LauncherUI";

    private int houseType;
    private PersonEmojiHelper helper;

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.presentation.R.layout.activity_share_display;
    }

    @Override
    protected void initView() {
        tvShareText = findViewById(R.id.tvShareText);
        rlGuide = findViewById(com.dalvedor.soft.android.presentation.R.id.rl_guide);
        btnCloseGuide = findViewById(com.dalvedor.soft.android.presentation.R.id.btn_close);
        recyclerView = findViewById(com.dalvedor.soft.android.presentation.R.id.recycler_image);
        button = findViewById(com.dalvedor.soft.android.presentation.R.id.btn_submit);

        // A 2dp inset on every side of each cell, so neighbouring thumbnails end up 4dp apart.
        int blank = DisplayUtil.dip2px(this,2);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = blank;
                outRect.bottom = blank;
                outRect.left = blank;
                outRect.right = blank;
            }
        });
        // Returning true consumes the long press, so the TextView's default long-press handling
        // does not run.
        tvShareText.setOnLongClickListener(view -> true);

        helper = new PersonEmojiHelper(this);
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        // May be null when the extra is absent; initGrid then binds nothing.
        shareImageList = getIntent().getParcelableArrayListExtra("ShareImagePath");
        shareFileList = new ArrayList<>();
        mClipboard = getIntent().getStringExtra("Clipboard");
        hasWaterMark = getIntent().getBooleanExtra("hasWaterMark", false);
        pkHouse = getIntent().getStringExtra("pkHouse");
        houseType = getIntent().getIntExtra("houseType",0);

        initText();
        initGrid();
    }

    @Override
    protected void initEvent() {
        TitleBar titleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        titleBar.setOnBackClickListener(this::onBackPressed);
        button.setOnClickListener(view -> submit());
    }

    private void initText() {
        if (mClipboard == null) {
            return;
        }

        SpannableString spEmoStr = new SpannableString(mClipboard);
        // 第二个参数表示设置文本样式，即字体风格，Typeface.BOLD-粗体, Typeface.NORMAL-常规,Typeface.BOLD_ITALIC-粗斜体,Typeface.ITALIC-斜体
        // 第三、第四个参数表示起始、结束位置，从0开始，第四个参数flags：mode取值Spannable.SPAN_EXCLUSIVE_INCLUSIVE_SPANNABLE.SPAN_EXCLUSIVE_EXCLUSIVE.Spannable.SPAN_INCLUSIVE_EXCLUSIVE.Spannable.SPAN_INCLUSIVE_INCLUSIVE.等）表示插入点的样式。
        int boldEnd = mClipboard.indexOf("\n");
        if (boldEnd > 5) {
            spEmoStr.setSpan(new StyleSpan(Typeface.BOLD), 5, boldEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // toString drops the span, so StringExtKt.copy receives plain text while the TextView
        // keeps the bold part.
        StringExtKt.copy(spEmoStr.toString(), this, "");
        tvShareText.setText(spEmoStr);
    }

    private void initGrid() {
        if (shareImageList == null) return;

        // The size is set on every bind, so each cell is an 84dp square whatever the item layout
        // declares.
        int imageLen = DisplayUtil.dip2px(this,84);

        recyclerView.setAdapter(new CommonRecyclerViewAdapter<ShareImageBean>(this, shareImageList, com.dalvedor.soft.android.presentation.R.layout.item_layout_choose_image) {
            @Override
            public void convert(RecyclerViewHolder holder, ShareImageBean item, int position) {
                holder.getView(com.dalvedor.soft.android.presentation.R.id.iv_item_extra).setVisibility(View.GONE);
                ImageView imageView = (ImageView) holder.getView(com.dalvedor.soft.android.presentation.R.id.iv_item_poster);
                imageView.getLayoutParams().height = imageLen;
                imageView.getLayoutParams().width = imageLen;
                ImageLoader.getInstance().with(ShareDisplayActivity.this)
                        .error(com.dalvedor.soft.android.presentation.R.drawable.share_default)
                        .placeholder(com.dalvedor.soft.android.presentation.R.drawable.share_default)
                        .load(item.getUrl())
                        .into(imageView);

                // The bound position is captured, and enterDisplay builds its URL list in
                // shareImageList order, so CurrentIndex points at the tapped image.
                imageView.setOnClickListener(v -> enterDisplay(position));
            }
        });
    }

    private void enterDisplay(int position) {
        ArrayList<String> list = new ArrayList<>();
        for (ShareImageBean item : shareImageList) {
            list.add(item.getUrl());
        }
        Intent intent = new Intent(ShareDisplayActivity.this, ImageViewerActivity.class);
        intent.putExtra("Enter", 14);
        intent.putExtra("CurrentIndex", position);
        intent.putStringArrayListExtra("ImagePathList", list);
        intent.putExtra("hasWaterMark", hasWaterMark);
        startActivity(intent);
    }

    /**
     * The dialog and its views are built once and reused on later taps; the progress maximum is
     * fixed to shareImageList.size() at creation. The transparent background and 300dp width are
     * reapplied on every show.
     */
    private void initDownloadDialog() {
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(com.dalvedor.soft.android.presentation.R.layout.dialog_share_download, null);
            dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .create();
            pbProgress = view.findViewById(com.dalvedor.soft.android.presentation.R.id.pb_progress);
            pbProgress.setMax(shareImageList.size());
            tvNum = view.findViewById(com.dalvedor.dynamic.R.id.tv_title);
        }
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DisplayUtil.dip2px(this, 300);
        dialog.getWindow().setAttributes(params);
    }

    private void updateProgress(int num) {
        pbProgress.setProgress(num);
        // The label shows the count as done/total, e.g. 2/5, after the label_share_num string.
        tvNum.setText(String.format(Locale.CHINA, "%s%d/%d", getString(com.dalvedor.soft.android.presentation.R.string.label_share_num), num, shareImageList.size()));

        // Completion is detected by count only: with five images, the fifth URI makes num 5 and
        // triggers the log and share. An empty image list reaches this at num 0, so share runs
        // with no files.
        if (num==shareImageList.size()) {
            int size = 0;
            for (ShareImageBean bean : shareImageList) {
                // Only images of type 0 count toward the usage log; e.g. 5 images with 3 of type 0
                // log 3, and none of type 0 skips the log.
                if (bean.getType()==0) size+=1;
            }
            dialog.dismiss();

            // 照片使用日志
            if (size > 0)
                new HouseImagesHelper(this, pkHouse, houseType).addImageLog(size);

            share(shareFileList);
        }
    }

    @Override
    public void onBackPressed() {
        // While the first-use guide is shown, back only hides it; the title bar back button goes
        // through here too.
        if (rlGuide.getVisibility() == View.VISIBLE) {
            rlGuide.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops image downloads still running, so they no longer reach this screen.
        helper.OnDestroyTask();
        super.onDestroy();
    }

    private void submit() {
        try {
            // Equal sizes mean a previous tap finished every download, so the saved URIs are
            // reused without downloading again.
            boolean isAlreadyDown = shareFileList.size() == shareImageList.size();

            initDownloadDialog();
            if (isAlreadyDown) {
                updateProgress(shareFileList.size());
                return;
            } else {
                // A partial list from an earlier failed or interrupted run is dropped, so the
                // progress count starts from 0.
                shareFileList.clear();
                updateProgress(0);
            }

            helper.downloadImage(shareImageList, new PersonEmojiHelper.OnDownLoadResultListener() {
                @Override
                public void onDownLoadResult(@NonNull String path) {
                    // An empty path counts as a failed download: the list is cleared so the next
                    // tap starts over, and the dialog is closed.
                    if (!TextUtils.isEmpty(path)) {
                        // Each file is saved to the gallery before its content URI is taken; the
                        // list size after appending is the progress count.
                        FileUtils.INSTANCE.saveImageOrVideoToGallery(ShareDisplayActivity.this, path, true, false);

                        Uri uri = ImageUtil.Companion.getUriFromFile(ShareDisplayActivity.this, new File(path));
                        shareFileList.add(uri);
                        updateProgress(shareFileList.size());
                    } else {
                        shareFileList.clear();
                        dialog.dismiss();
                        ToastUtils.showWarnMsg(ShareDisplayActivity.this, "下载图片失败，请重新尝试点击分享");
                    }
                }

                @Override
                public void onError() {
                    // Same reset as an empty path, so the next submit downloads all images again.
                    shareFileList.clear();
                    dialog.dismiss();
                    ToastUtils.showWarnMsg(ShareDisplayActivity.this, "分享失败，请重新尝试点击分享");
                }
            });
        } catch (Exception e) {
            // Any exception thrown while setting up the dialog or starting downloads is shown as a
            // toast with its message.
            ToastUtils.showWarnMsg(ShareDisplayActivity.this, e.getMessage());
        }
    }

    private void share(ArrayList<Uri> uriList) {
        // Records tracking event 44 and an agent share record before the channel sheet is shown;
        // each of its three entries then records event 651 with share_type 1, 2 or 3 before
        // sending.
        TrackUtil.INSTANCE.add(44, "", null);
        TrackManager.INSTANCE.createEvent(44);
        ShareManager.INSTANCE.addAgentShareRecord(2);
        DalvedorShareUtil.Channel builder = new DalvedorShareUtil.Channel(this);
        builder.addItemCount(3)
                .addWeChatCircle(() -> {
                    Map<String,Object> map = new HashMap<>();
                    map.put("share_type",1);
                    TrackUtil.INSTANCE.add(651,"",map);
                    // The MultipleShare counter gates a one-time guide: at 0 the guide is shown
                    // and the share waits for its close button, which stores 1 and then shares.
                    // Leaving the guide with back skips both the counter update and the share, so
                    // the guide appears again next time.
                    int count = SharedPrefUtils.getInt(this, "MultipleShare", 0);
                    if (count == 0) {
                        rlGuide.setVisibility(View.VISIBLE);
                        btnCloseGuide.setOnClickListener(view -> {
                            SharedPrefUtils.putInt(this, "MultipleShare", count+1);
                            rlGuide.setVisibility(View.GONE);
                            share2Circle(uriList);
                        });
                    } else {
                        share2Circle(uriList);
                    }
                    return null;
                })
                .addWeChat(()->{
                    Map<String,Object> map = new HashMap<>();
                    map.put("share_type",2);
                    TrackUtil.INSTANCE.add(651,"",map);
                    shareToWXFriend(uriList);
                    return null;
                })
                .addOther(()->{
                    Map<String,Object> map = new HashMap<>();
                    map.put("share_type",3);
                    TrackUtil.INSTANCE.add(651,"",map);
                    shareWithDefault(uriList);
                    return null;
                })
                .build(false);
    }

    //分享到朋友圈
    private void share2Circle(ArrayList<Uri> uriList) {
        // Only the first URI is sent, as a VIEW intent to the explicit WEIXIN_CIRCLE activity; the
        // read grant lets that app open the content URI. An empty list sends nothing.
        if (uriList.size() > 0) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(WEIXIN, WEIXIN_CIRCLE);
            intent.setComponent(comp);
            intent.setDataAndType(uriList.get(0), "image/*");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setAction("android.intent.action.VIEW");
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("Kdescription", "");
            startActivity(intent);
        }
    }

    //分享给微信好友
    private void shareToWXFriend(ArrayList<Uri> uriList) {
        // Sends every URI at once with ACTION_SEND_MULTIPLE to the explicit WEIXIN_FRIEND
        // activity.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        intent.setType("image/*");
        ComponentName comp = new ComponentName(WEIXIN, WEIXIN_FRIEND);
        intent.setComponent(comp);
        startActivity(intent);
    }

    //其他方式分享
    private void shareWithDefault(ArrayList<Uri> uriList) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        intent.setType("image/*");
        Intent chooseIntent = Intent.createChooser(intent, "多图分享");
        startActivity(chooseIntent);
    }
}
