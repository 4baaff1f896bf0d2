package com.dalvedor.soft.android.video;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.video.view.activity.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Job 69: the mine tab's 房源视频, put among its shortcuts by the function manager, lists the houses with stored videos
 * and each house's video tags; a search by community shows only the houses that match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class VideoListJobTest extends JobBase {
    @Test
    public void theHouseVideosListAndTheirSearchFindsACommunity() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication()); // as a new process would have it (see MineJobTest)
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llFunctionManager).performClick();
        settle(300);
        Activity manager = next();
        entry(manager.findViewById(R.id.rvAllFunction), "房源视频").findViewById(R.id.iv_remove_function).performClick();
        settle(200);
        ArrayList<View> done = new ArrayList<>();
        ((TitleBar) manager.findViewById(R.id.function_manage_title_bar)).findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        settle(1000);
        entry(main.findViewById(R.id.rlAlwaysFunctionList), "房源视频").performClick();
        Activity videos = next();
        assertEquals(VideoListActivity.class, videos.getClass());
        RecyclerView houses = videos.findViewById(R.id.rv_video_house);
        assertEquals(2, houses.getAdapter().getItemCount() - 1); // and the load-more row
        assertTrue(text(houses.getChildAt(0), R.id.tv_house_title).startsWith("翠苑一区"));
        assertEquals("客厅", text(houses.getChildAt(0), R.id.image_1_tip));
        assertEquals("卧室", text(houses.getChildAt(0), R.id.image_2_tip));

        ((EditText) videos.findViewById(R.id.search_content)).setText("文鼎");
        videos.findViewById(R.id.tv_search).performClick();
        settle(1000);
        assertEquals(1, houses.getAdapter().getItemCount() - 1);
        assertTrue(text(houses.getChildAt(0), R.id.tv_house_title).startsWith("文鼎苑"));
        assertEquals("外景", text(houses.getChildAt(0), R.id.image_1_tip));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The entry of a function list that shows the name. */
    private static View entry(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View entry = list.getChildAt(i);
            if (name.contentEquals(((TextView) entry.findViewById(R.id.tv_function_image)).getText())) return entry;
        }
        return null;
    }
}
