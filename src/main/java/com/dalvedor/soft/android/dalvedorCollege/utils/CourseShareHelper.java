/*
 * Offers two ways to share a course: a channel panel built with DalvedorShareUtil, and a landscape
 * dialog inflated from share_video_fill. Both build a ShareEntity from the URL, cover image, title
 * and summary and hand it to ToShare, or copy the URL to the clipboard. Each path also records a
 * share event through CourseRecordManager. The dialog path uses the Activity given to the
 * constructor, while shareWithPanel uses the Activity passed to it.
 */
package com.dalvedor.soft.android.dalvedorCollege.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil;
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity;
import com.dalvedor.module.sdk.utils.shareUtil.ToShare;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.dalvedorCollege.content.CourseRecordManager;

public class CourseShareHelper {

    private Activity context;

    public CourseShareHelper(Activity context) {
        this.context = context;
    }

    /**
     * Records the share event as soon as the panel is built, not when a channel is picked, and
     * only for a positive courseId; an id of zero or below builds the panel without recording.
     */
    public void shareWithPanel(Activity context, int courseId, String courseTitle, String shareWebPageUrl, String shareCoverImg, String shareSummary) {
        ShareEntity shareEntity = new ShareEntity(context, shareWebPageUrl, shareCoverImg, courseTitle, shareSummary);
        new DalvedorShareUtil.Channel(context)
                .addWeChat(() -> {
                    // Channel code 0 goes with the WeChat entry and 1 with WeChat Circle;
                    // OnShareClickListener uses the same codes.
                    ToShare.Companion.web(0, shareEntity);
                    return null;
                })
                .addWeChatCircle(() -> {
                    ToShare.Companion.web(1, shareEntity);
                    return null;
                })//微信朋友圈
                .addCopy(() -> {
                    StringExtKt.copy(shareWebPageUrl, context, "复制分享链接成功");
                    return null;
                })//复制链接

                .renameCopy("复制链接")
                .build(false);

        if (courseId > 0) {
            CourseRecordManager.INSTANCE.shareEvent(courseId);
        }

    }

    /**
     * Sizes the dialog to half the screen in each direction, so a 1920x1080 display gives 960x540
     * pixels. Touches outside the dialog cancel it. The dismiss listener is attached only after
     * show().
     */
    public void share4Landscape(int courseId, String courseTitle, String shareWebPageUrl, String shareCoverImg, String shareSummary, DialogInterface.OnDismissListener onDismissListener) {
        Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.share_video_fill, null);

        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // The view background is cleared so that the window's background drawable, set below, is
        // what shows behind the share entries.
        view.setBackgroundResource(android.R.color.transparent);
        dialog.setContentView(view);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_transparent);
        // A fresh LayoutParams replaces the window's attributes, carrying only the computed width
        // and height on top of its defaults.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = screenWidth / 2;
        layoutParams.height = screenHeight / 2;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.setCanceledOnTouchOutside(true);
        shareClick(view, courseId, courseTitle, shareWebPageUrl, shareCoverImg, shareSummary);

        dialog.show();
        dialog.setOnDismissListener(onDismissListener);
    }

    /**
     * One listener instance serves all six entries and tells them apart by view id in onClick.
     */
    private void shareClick(View view, int courseId, String courseTitle, String shareWebPageUrl, String shareCoverImg, String shareSummary) {
        View weiXinLay = view.findViewById(R.id.share_weixin);
        View weiXinCircleLay = view.findViewById(R.id.share_weixin_circle);
        View qqLay = view.findViewById(R.id.share_qq_friend);
        View weiboLay = view.findViewById(R.id.share_sina);
        View qqZoneLay = view.findViewById(R.id.share_qq_zone);
        View copyLinkLay = view.findViewById(R.id.share_copy_link);
        OnShareClickListener onShareClickListener = new OnShareClickListener(courseId, courseTitle, shareWebPageUrl, shareCoverImg, shareSummary);
        copyLinkLay.setOnClickListener(onShareClickListener);
        weiXinLay.setOnClickListener(onShareClickListener);
        weiXinCircleLay.setOnClickListener(onShareClickListener);
        qqLay.setOnClickListener(onShareClickListener);
        weiboLay.setOnClickListener(onShareClickListener);
        qqZoneLay.setOnClickListener(onShareClickListener);

    }

    /**
     * Keeps the share fields captured when the dialog is built, so each click builds its
     * ShareEntity from these values and the outer Activity.
     */
    class OnShareClickListener implements View.OnClickListener {
        int courseId;
        String title;
        String shareUrl;
        String picUrl;
        String content;

        public OnShareClickListener(int courseId, String title, String shareUrl, String picUrl, String content) {
            this.courseId = courseId;
            this.title = title;
            this.shareUrl = shareUrl;
            this.picUrl = picUrl;
            this.content = content;
        }

        @Override
        public void onClick(View v) {
            ShareEntity shareEntity = new ShareEntity(context, shareUrl, picUrl, title, content);
            // Ids without a case, such as the QQ, Weibo and QQ Zone entries bound in shareClick,
            // share nothing, yet the share event below is still recorded.
            switch (v.getId()) {
                case R.id.share_weixin:
                    ToShare.Companion.web(0, shareEntity);

                    break;//微信好友
                case R.id.share_weixin_circle:
                    ToShare.Companion.web(1, shareEntity);
                    break;//微信朋友圈
                case R.id.share_copy_link:
                    StringExtKt.copy(shareUrl, context, "复制分享链接成功");
                    break;//复制链接
                case R.id.share_message:
                    // The message text joins a fixed prefix, the title and the share URL, with a
                    // hyphen before the title and a colon before the URL.
                    ToShare.Companion.shortMessage(context, "梵讯课堂-" + title + ":" + shareUrl);
                    break;//短信分享

            }

            // Recorded after every click whichever case was taken, and without the positive-id
            // check that shareWithPanel applies.
            CourseRecordManager.INSTANCE.shareEvent(courseId);
        }
    }
}
