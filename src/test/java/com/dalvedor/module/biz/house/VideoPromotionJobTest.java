package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import standin.server.BackEndStandIn;
import start.JobHost;
import start.JobBase;
import start.VideoAppsStandIn;
import start.WeChatStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * A house's detail shares to Douyin and Kuaishou: the house's stored videos and pictures are listed to choose
 * from; a video goes on at once, a picture chosen instead is made into the promotion video and uploaded, and published:
 * Douyin opens with the title copied, Kuaishou signs in and publishes it through its open API (the replacement keeps it)
 * and the back end records it; the promotion screen binds Douyin, each platform's data counts the promotions published
 * there, and its records list the promotions that the back end keeps; its house pick goes on to a house's videos, and
 * refuses a house without.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.housedetail.entity"})
public class VideoPromotionJobTest extends JobBase {
    @Test
    public void aHousesVideosAreListedAndThePromotionShowsItsRecords() throws Exception {
        JobHost.openPlatforms(); // the phone has Douyin and Kuaishou, whose open platforms serve on this machine
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.runLoginService(); // the company's picture tags come down after the sign-in
        ByteArrayOutputStream jpg = new ByteArrayOutputStream(); // a picture of the house, as its pictures' upload keeps one
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        for (String path : new String[]{"/group1/M00/living-room.jpg", "/group1/M00/living-room.jpg_400x400.jpg"}) {
            backEnd.handle(path, r -> BackEndStandIn.file("image/jpeg", jpg.toByteArray()));
        }
        JsonObject picture = new JsonObject(); // and stores it (the test's own call)
        picture.addProperty("PKHouseImage", "b3000000-0000-0000-0000-000000000001");
        picture.addProperty("PKHouse", "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c1");
        picture.addProperty("ImgPath", "group1/M00/living-room.jpg");
        picture.addProperty("PKHouseImageTag", "b2000000-0000-0000-0000-000000000003"); // 厨房, a tag no video has
        picture.addProperty("CreateTime", "2026-11-06 10:00:00");
        picture.addProperty("DeleteStatus", 0);
        picture.addProperty("GroupType", 0);
        picture.addProperty("ImageStatus", 0);
        backEnd.listToSave("houseImages").add(picture);
        RecyclerView rows = JobHost.saleList(main);
        rows.getChildAt(0).performClick();
        Activity detail = next();
        settle(500);
        detail.findViewById(R.id.tvTakeShare).performClick();
        settle(1000); // the sheet's rows take a tap half a second after they show
        JobHost.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抖音快手").performClick();
        settle(1000);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房源视频/图片推广");
        Activity select = next();
        RecyclerView media = select.findViewById(R.id.rv_select_video_activity);
        JobHost.settleUntil(20000, () -> media.getAdapter() != null && media.getAdapter().getItemCount() == 3);
        settle(1000);
        assertEquals(3, media.getAdapter().getItemCount());
        assertNotNull(find(media, "客厅"));
        JobHost.row(media, "客厅").performClick(); // a video goes on to the preview at once
        JobHost.settleUntil(15000, () -> shadowOf(select.getApplication()).peekNextStartedActivity() != null); // fetched first
        assertEquals(0, shadowOf(select.getApplication()).getNextStartedActivity().getIntExtra("type", -1));
        JobHost.row(media, "厨房").performClick(); // an image, chosen instead: its promotion video is made from it by ffmpeg
        ((TitleBar) select.findViewById(R.id.title_bar)).getMenuImageView().performClick();
        JobHost.settleUntil(15000, () -> shadowOf(select.getApplication()).peekNextStartedActivity() != null);
        FragmentActivity preview = (FragmentActivity) next();
        assertEquals(1, preview.getIntent().getIntExtra("type", -1));
        VideoView video = preview.findViewById(R.id.video_view);
        JobHost.settleUntil(30000, () -> shadowOf(video).getVideoPath() != null);
        assertNotNull(shadowOf(video).getVideoPath());
        settle(600); // its buttons take a tap half a second after they are set
        preview.findViewById(R.id.tv_video_title).performClick(); // titled by the agent
        settle(300);
        View titled = preview.getSupportFragmentManager().findFragmentByTag("EditTitleDialogFragment").requireView();
        titled.findViewById(R.id.tv_select_other).performClick(); // a stored title chosen stands in the field
        android.content.Intent asked = shadowOf(preview.getApplication()).peekNextStartedActivity();
        Activity titles = next();
        JobHost.row(titles.findViewById(R.id.rv_select_video_title), "地铁口精装三房").performClick();
        settle(300);
        find(titles.getWindow().getDecorView(), "确定").performClick();
        shadowOf(preview).receiveResult(asked, shadowOf(titles).getResultCode(), shadowOf(titles).getResultIntent());
        assertEquals("地铁口精装三房", ((TextView) titled.findViewById(R.id.et_video_title)).getText().toString());
        ((TextView) titled.findViewById(R.id.et_video_title)).setText("翠苑一区三房南北通透");
        titled.findViewById(R.id.bt_confirm).performClick();
        settle(300);
        preview.findViewById(R.id.bt_publish).performClick(); // uploaded, then the platforms to publish to
        JobHost.settleUntil(10000, () -> preview.getSupportFragmentManager().findFragmentByTag("publish_video_dialog") != null);
        settle(600);
        View publish = preview.getSupportFragmentManager().findFragmentByTag("publish_video_dialog").requireView();
        publish.findViewById(R.id.mTvPublishDouyin).performClick();
        assertEquals("标题已复制，需要您手动发布", JobHost.toast()); // the title copied first
        assertEquals("翠苑一区三房南北通透", ((android.content.ClipboardManager) preview.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(VideoAppsStandIn.DOUYIN, shadowOf(preview.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        publish.findViewById(R.id.mTvPublishKwai).performClick(); // signed in, then uploaded and published by the open API
        JobHost.settleUntil(30000, () -> JobHost.toast().equals("快手发布成功"));
        assertEquals("快手发布成功", JobHost.toast());
        assertEquals(1, standin.openapi.KwaiOpenStandIn.videos.size());
        JsonObject published = backEnd.find("douyinPromotions", "photoId", "ks-photo-1");
        assertEquals(1, published.get("kwaiStatus").getAsInt());
        published.getAsJsonObject("counts").addProperty("watched", 7); // its plays and likes on Kuaishou (the test's own call)
        published.getAsJsonObject("counts").addProperty("dig", 1);
        WeChatStandIn.install();
        publish.findViewById(R.id.mTvPublishWX).performClick(); // WeChat opens by its launch intent
        android.content.Intent opened = null;
        for (android.content.Intent i; (i = shadowOf(preview.getApplication()).getNextStartedActivity()) != null; ) opened = i;
        assertEquals(WeChatStandIn.PACKAGE, opened.getComponent().getPackageName());
        ActivityController<?> turning = ReflectionHelpers.getField(shadowOf(preview), "controller"); // the phone turns while the platforms show
        FragmentActivity turned = (FragmentActivity) turning.recreate().get();
        settle(1000);
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("publish_video_dialog")); // closed, with no publishing to hand on to

        Launcher.Companion.enterDouyinPopularize();
        Activity promotion = next();
        JobHost.settleUntil(20000, () -> text(promotion, R.id.tv_douyin_bind).equals("抖音未绑定"));
        settle(1000);
        promotion.findViewById(R.id.tv_douyin_rebind).performClick();
        next(); // the sign-in's code comes back to the app's entry, which the back end exchanges for the token
        JobHost.settleUntil(20000, () -> text(promotion, R.id.tv_douyin_bind).startsWith("抖音已绑定"));
        assertEquals("抖音已绑定：" + standin.openapi.DouyinOpenStandIn.NICK_NAME, text(promotion, R.id.tv_douyin_bind));
        JobHost.settleUntil(20000, () -> text(promotion, R.id.tv_douyin_watched).equals("128")); // the counts come with the bind
        assertEquals("128 9 4", text(promotion, R.id.tv_douyin_watched) + " " + text(promotion, R.id.tv_douyin_dig) + " " + text(promotion, R.id.tv_douyin_share));
        // Kuaishou's counts are those of the video published there, not of the seeded promotion published to Douyin only
        JobHost.settleUntil(20000, () -> !text(promotion, R.id.mTvKsWatched).equals("0"));
        assertEquals("7 1 0", text(promotion, R.id.mTvKsWatched) + " " + text(promotion, R.id.mTvKsLike) + " " + text(promotion, R.id.mTvKsComment));
        JobHost.tap(promotion.getWindow().getDecorView(), "推广记录");
        Activity records = next();
        JobHost.settleUntil(20000, () -> find(records.getWindow().getDecorView(), "翠苑一区") != null);
        settle(1000);
        assertNotNull(find(records.getWindow().getDecorView(), "翠苑一区"));

        // 选择房源 → 二手房: a house with stored videos goes on to them, one with neither videos nor pictures is refused
        promotion.findViewById(R.id.mBtSelectHouse).performClick();
        Activity pick = next();
        JobHost.tap(pick.getWindow().getDecorView(), "二手房");
        JobHost.settleUntil(20000, () -> find(pick.getWindow().getDecorView(), "498万") != null);
        settle(1000);
        JobHost.row(pick.getWindow().getDecorView(), "498万").performClick();
        assertEquals("该房源没有视频或图片", JobHost.toast());
        JobHost.row(pick.getWindow().getDecorView(), "265万").performClick();
        assertEquals("com.dalvedor.module.biz.house.douyin.SelectVideoAndImageActivity", next().getClass().getName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
