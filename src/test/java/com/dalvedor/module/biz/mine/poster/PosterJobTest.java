/*
 * Exercises the poster centre under native graphics, so saved posters are real PNG files whose
 * pixels can be read. The first test opens a stored 招聘 template, sets its text through the word
 * screen, picks a system picture, saves, and checks the database row, the rendered image and 我的海报.
 * The second edits one text, opens another and leaves it unchanged, and checks that leaving still
 * asks first. Results between activities are handed back by hand with receiveResult, as
 * Robolectric does not route them itself.
 */
package com.dalvedor.module.biz.mine.poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.mine.poster.activity.PosterDesignActivity;
import com.dalvedor.module.biz.mine.poster.activity.PosterEditActivity;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.PosterEditSaveEntity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.row;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * From the mine tab's 海报中心 the agent opens a stored 招聘 template, writes its job text, picks a system
 * picture as its background and saves it: the poster is stored with the text and shows in 我的海报, its image a
 * picture of the poster.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterJobTest extends JobBase {
    @Test
    public void anAgentDesignsARecruitingPosterAndFindsItInMyPosters() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        row(main.getWindow().getDecorView(), "海报中心").performClick();
        Activity centre = next();
        find(centre.getWindow().getDecorView(), "招聘").performClick();
        settle(1000);
        // The template list is taken from the pager's fifth child view; the cast fails if that
        // child holds no RecyclerView.
        RecyclerView templates = (RecyclerView) ((androidx.viewpager.widget.ViewPager) centre.findViewById(R.id.mViewPager))
                .getChildAt(4).findViewById(R.id.rvList);
        // Templates load asynchronously, so this waits for up to 20000 ms until the adapter exists
        // with three items.
        JobHost.settleUntil(20000, () -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 3);
        // Of the three adapter items, two are counted as the stored templates.
        assertEquals(2, templates.getAdapter().getItemCount() - 1);
        templates.getChildAt(0).performClick();
        PosterEditActivity edit = (PosterEditActivity) next();

        // Opening the word panel fills mRvModify with the template's texts; child 0 is the first
        // text.
        edit.findViewById(R.id.mTvPosterWord).performClick();
        settle(300);
        RecyclerView modify = edit.findViewById(R.id.mRvModify);
        modify.getChildAt(0).performClick();
        Activity word = next();
        settle(500);
        ((EditText) word.findViewById(R.id.mEtPosterWord)).setText("房产经纪人 店长助理");
        word.findViewById(R.id.mTvComplete).performClick();
        // Hands the word screen's result back to the editor by hand, so the new text reaches it.
        shadowOf(edit).receiveResult(word.getIntent(), shadowOf(word).getResultCode(), shadowOf(word).getResultIntent());
        edit.findViewById(R.id.mBtComplete).performClick();

        edit.findViewById(R.id.mTvPosterImage).performClick();
        settle(300);
        // The same modify list now holds the picture choices; child 0 opens the system pictures.
        modify.getChildAt(0).performClick();
        Activity photos = next();
        // Pictures load asynchronously; the wait ends once any row is laid out, and the extra
        // second lets the rows bind.
        JobHost.settleUntil(20000, () -> photos.<RecyclerView>findViewById(R.id.recyclerImage).getChildCount() > 0);
        settle(1000);
        RecyclerView pictures = photos.findViewById(R.id.recyclerImage);
        pictures.getChildAt(0).findViewById(R.id.iv_item_poster).performClick();
        shadowOf(edit).receiveResult(photos.getIntent(), shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        edit.findViewById(R.id.mBtComplete).performClick();
        settle(1000);

        find(edit.getWindow().getDecorView(), "保存").performClick();
        // Saving works in the background, so this waits up to 20000 ms for the one stored poster
        // row.
        JobHost.settleUntil(20000, () -> SQLiteManager.getDaoSession().getPosterEditSaveEntityDao().count() == 1);
        settle(500);
        List<PosterEditSaveEntity> saved = SQLiteManager.getDaoSession().getPosterEditSaveEntityDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals("房产经纪人 店长助理", saved.get(0).getDescription());
        // The background path must end with the picked system picture's name.
        assertTrue(saved.get(0).getBgPath().endsWith("recruit-bg-1"));
        byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(saved.get(0).getLocalPath()));
        Bitmap poster = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The pixel at the horizontal centre, a quarter of the way down, must equal the fixed
        // colour constant.
        assertEquals(0xFFF1C40F, poster.getPixel(poster.getWidth() / 2, poster.getHeight() / 4));
        // Near the bottom edge the pixel must differ from that constant, so the image is not one
        // flat fill.
        assertNotEquals(0xFFF1C40F, poster.getPixel(poster.getWidth() / 2, poster.getHeight() - 10));

        // Going back from the saved editor returns to the centre, where the same activity is
        // reused.
        edit.onBackPressed();
        find(centre.getWindow().getDecorView(), "我的海报").performClick();
        PosterDesignActivity mine = (PosterDesignActivity) next();
        RecyclerView mineList = mine.findViewById(R.id.mRvTypePoster);
        // 我的海报 must now report two adapter items.
        assertEquals(2, mineList.getAdapter().getItemCount());
    }

    @Test
    public void aTextEditedBeforeAnotherIsOpenedUnchangedStillAsksBeforeLeaving() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        row(main.getWindow().getDecorView(), "海报中心").performClick();
        Activity centre = next();
        find(centre.getWindow().getDecorView(), "招聘").performClick();
        settle(1000);
        RecyclerView templates = (RecyclerView) ((androidx.viewpager.widget.ViewPager) centre.findViewById(R.id.mViewPager))
                .getChildAt(4).findViewById(R.id.rvList);
        JobHost.settleUntil(20000, () -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 3);
        templates.getChildAt(0).performClick();
        PosterEditActivity edit = (PosterEditActivity) next();
        edit.findViewById(R.id.mTvPosterWord).performClick();
        settle(300);
        RecyclerView modify = edit.findViewById(R.id.mRvModify);
        // The first pass rewrites text 0; the null pass opens text 1 and completes it as it was.
        for (String text : new String[]{"房产经纪人 店长助理", null}) { // the first text rewritten, the second left as it was
            modify.getChildAt(text == null ? 1 : 0).performClick();
            Activity word = next();
            settle(500);
            if (text != null) ((EditText) word.findViewById(R.id.mEtPosterWord)).setText(text);
            word.findViewById(R.id.mTvComplete).performClick();
            // Each pass hands its result back, so the unchanged second result comes after the
            // changed first one.
            shadowOf(edit).receiveResult(word.getIntent(), shadowOf(word).getResultCode(), shadowOf(word).getResultIntent());
        }
        edit.onBackPressed();
        settle(300);
        // Back must not close the editor, since the first edit is still unsaved even though the
        // last result held no change.
        assertFalse(edit.isFinishing());
        // The question shows as a dialog fragment tagged simple_alert_dialog.
        assertNotNull(edit.getSupportFragmentManager().findFragmentByTag("simple_alert_dialog"));
    }
}
