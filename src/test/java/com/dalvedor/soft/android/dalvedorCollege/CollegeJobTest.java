package com.dalvedor.soft.android.dalvedorCollege;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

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
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Job 48: the training college, which the company has switched on, added to the mine tab's functions in the function
 * manager: its home shows the stored albums, the boutique one on top with its counted courses; an album's catalog lists
 * its stored courses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class CollegeJobTest extends JobBase {
    @Test
    public void anAgentOpensAStoredCourseFromTheCollege() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication()); // as a new process would have it (see MineJobTest)
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llFunctionManager).performClick();
        settle(300);
        Activity manager = next();
        entry(manager.findViewById(R.id.rvAllFunction), "星云课堂").findViewById(R.id.iv_remove_function).performClick();
        settle(200);
        ArrayList<View> done = new ArrayList<>();
        ((TitleBar) manager.findViewById(R.id.function_manage_title_bar)).findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        settle(1000);
        entry(main.findViewById(R.id.rlAlwaysFunctionList), "星云课堂").performClick();
        Activity college = next();
        settle(1000);
        RecyclerView albums = college.findViewById(R.id.rv_albums);
        assertEquals(2, albums.getAdapter().getItemCount());
        View top = college.findViewById(R.id.show); // the boutique album
        assertEquals("新人经纪人入门", ((TextView) top.findViewById(R.id.tv_album_title)).getText().toString());
        assertEquals("2讲/¥0", ((TextView) top.findViewById(R.id.tv_album_spend)).getText().toString());
        assertEquals("王经理", ((TextView) college.findViewById(R.id.tv_college_mine_name)).getText().toString());

        albums.getChildAt(0).performClick();
        Activity album = next();
        settle(1000);
        RecyclerView courses = album.findViewById(R.id.rv_courses);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("第一次带看怎么做", ((TextView) courses.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    private static View entry(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View entry = list.getChildAt(i);
            if (name.contentEquals(((TextView) entry.findViewById(R.id.tv_function_image)).getText())) return entry;
        }
        return null;
    }
}
