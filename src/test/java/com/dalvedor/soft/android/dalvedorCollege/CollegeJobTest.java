/*
 * Drives one Robolectric journey through the training college as a logged-in agent: enabling its
 * entry in the mine tab's function manager, then albums, an exam, orders, search playback,
 * comments and the college's own study totals. Each screen is reached by clicking a view and
 * taking the started activity with next(). Before each assertion, settleUntil polls a condition so
 * that loads from backEnd have landed. The steps share state: the watch record seeded at the start
 * and the like, comment and grade stored along the way are what later screens count. The two
 * helpers read a web view's page over HTTP and find a function entry by its label.
 */
package com.dalvedor.soft.android.dalvedorCollege;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.biz.message.announcement.AnnouncementJobTest;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.dalvedorCollege.view.course.activity.CourseOrderActivity;
import com.dalvedor.soft.android.dalvedorCollege.view.course.activity.VideoActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The training college, which the company has switched on, added to the mine tab's functions in the function
 * manager: its home shows the stored albums, the boutique one on top with its counted courses; an album's catalog lists
 * its stored courses. An exam paper of the stored questions is answered and scored, and the ranks count the stored
 * grades; the paid album's order page shows its prices, and the online payment is refused; a lesson found by the
 * college's search plays its stored clip, and the album's catalog opens its lessons (once the college's resource
 * package is had from the download host). A notice of the system messages (the messages tab) opens its course's stored comments, and a
 * posted one is stored and listed, and the course's comment tab counts the stored comments. The college's 我的 counts the
 * distinct courses watched and sums their furthest posted positions as its study hours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class CollegeJobTest extends JobBase {
    @Test
    public void anAgentOpensAStoredCourseFromTheCollege() throws Exception {
        // Sets the router's private static context by reflection before any screen starts, so
        // routing calls made by the college see an application context. The class and field names
        // must match the router classes that @Config instruments.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication()); // as a new process would have it (see MineJobTest)
        // Seeds one watch record for course 102 at 1800 seconds before login, so the college's
        // totals include a course this test never plays. 1800 s is exactly 0.5 h.
        JsonObject earlier = new JsonObject(); // 客户跟进的节奏 watched half an hour in, earlier
        earlier.addProperty("pkUser", "e0000000-0000-0000-0000-000000000001");
        earlier.addProperty("courseID", "102");
        earlier.addProperty("watchSecond", 1800);
        backEnd.listToSave("courseWatches").add(earlier);
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llFunctionManager).performClick();
        settle(300);
        Activity manager = next();
        // Taps the add icon on the college's entry in the full function list. The change takes
        // hold only after the title bar's finish button is pressed below. If the label is not
        // among the laid-out children, entry returns null and this line throws.
        entry(manager.findViewById(R.id.rvAllFunction), "星云课堂").findViewById(R.id.iv_remove_function).performClick();
        settle(200);
        ArrayList<View> done = new ArrayList<>();
        ((TitleBar) manager.findViewById(R.id.function_manage_title_bar)).findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        settle(1000);
        entry(main.findViewById(R.id.rlAlwaysFunctionList), "星云课堂").performClick();
        Activity college = next();
        RecyclerView albums = college.findViewById(R.id.rv_albums);
        View top = college.findViewById(R.id.show); // the boutique album
        // Waits until both albums, the boutique header's title and the user's name are bound,
        // since they arrive from separate requests in any order.
        JobHost.settleUntil(20000, () -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 2
                && "新人经纪人入门".contentEquals(((TextView) top.findViewById(R.id.tv_album_title)).getText()) && "王经理".contentEquals(((TextView) college.findViewById(R.id.tv_college_mine_name)).getText()));
        settle(1000);
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals("新人经纪人入门", ((TextView) top.findViewById(R.id.tv_album_title)).getText().toString());
        // The boutique album's spend line joins its course count and its price: two lectures at
        // zero.
        assertEquals("2讲/¥0", ((TextView) top.findViewById(R.id.tv_album_spend)).getText().toString());
        assertEquals("王经理", ((TextView) college.findViewById(R.id.tv_college_mine_name)).getText().toString());

        albums.getChildAt(0).performClick();
        Activity album = next();
        settle(1000);
        RecyclerView courses = album.findViewById(R.id.rv_courses);
        JobHost.settleUntil(20000, () -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2 && courses.getChildAt(0) != null);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("第一次带看怎么做", ((TextView) courses.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // page() fetches the introduction that the web view was told to load and checks its HTML
        // title, because Robolectric draws no web content.
        assertTrue(page(album.findViewById(R.id.wv_info)).contains("<title>新人经纪人入门</title>")); // the introduction
        courses.getChildAt(0).performClick();
        // The course click starts the video screen asynchronously, so the test polls for a started
        // activity before next() takes it.
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity first = next();
        assertEquals(VideoActivity.class, first.getClass());
        first.finish();

        album.finish();
        // The album is finished first so that next() later yields the exam paper. The bottom bar
        // then switches the college to its exam list.
        college.findViewById(R.id.rb_grade).performClick(); // the exam albums
        JobHost.settleUntil(20000, () -> ((RecyclerView) college.findViewById(R.id.rl_course_exam_list)).getChildAt(0) != null);
        settle(1000);
        ((RecyclerView) college.findViewById(R.id.rl_course_exam_list)).getChildAt(0).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        settle(1000);
        FragmentActivity paper = (FragmentActivity) next();
        JobHost.settleUntil(20000, () -> JobHost.find(paper.getWindow().getDecorView(), "与客户确认时间和需求") != null);
        settle(600);
        ((View) JobHost.find(paper.getWindow().getDecorView(), "与客户确认时间和需求").getParent()).performClick();
        paper.findViewById(R.id.tv_next_question).performClick();
        settle(300);
        ((View) JobHost.find(paper.getWindow().getDecorView(), "当天").getParent()).performClick();
        JobHost.find(paper.findViewById(R.id.titlebar_exam_paper), "交卷").performClick();
        settle(300);
        ((DialogFragment) paper.getSupportFragmentManager().findFragmentByTag("examDialogFragment")).requireView().findViewById(R.id.tv_finish_submit_now).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        settle(1000);
        Activity grade = next();
        JobHost.settleUntil(20000, () -> "100".contentEquals(((TextView) grade.findViewById(R.id.tv_get_grade)).getText()));
        settle(1000);
        assertEquals("100", ((TextView) grade.findViewById(R.id.tv_get_grade)).getText().toString());
        // Both answers chosen score 100, and as the only stored grade it beats every agent, shown
        // as 100%.
        assertEquals("碾压全国100%的经纪人", ((TextView) grade.findViewById(R.id.tv_win_ratio_agent)).getText().toString());
        grade.findViewById(R.id.title_bar_grade_show).findViewById(R.id.ivTitleBarMenuImage).performClick();
        Activity rank = next();
        JobHost.settleUntil(20000, () -> "第1名".contentEquals(((TextView) rank.findViewById(R.id.tv_exam_rank_count)).getText()));
        settle(1000);
        assertEquals("第1名", ((TextView) rank.findViewById(R.id.tv_exam_rank_count)).getText().toString());
        assertEquals(2, ((RecyclerView) rank.findViewById(R.id.rv_elite_list)).getAdapter().getItemCount());
        // Tapping the like icon twice must leave exactly one entry in the store's examThumbs list.
        rank.findViewById(R.id.iv_is_praise_or_no).performClick(); // the header's like, tapped twice, is stored once
        rank.findViewById(R.id.iv_is_praise_or_no).performClick();
        settle(1000);
        assertEquals(1, backEnd.list("examThumbs").size());

        rank.finish();
        grade.finish();
        college.findViewById(R.id.rb_course).performClick();
        settle(300);
        // The course tab is restored first so that the album list's children are laid out; the
        // second child is the paid album.
        albums.getChildAt(1).performClick(); // the paid album
        Activity paid = next();
        settle(1000);
        paid.findViewById(R.id.btn_buy).performClick();
        Activity order = next();
        JobHost.settleUntil(20000, () -> "¥99.0".contentEquals(((TextView) order.findViewById(R.id.tvAlbumAmount)).getText()));
        settle(1000);
        assertEquals("¥99.0", ((TextView) order.findViewById(R.id.tvAlbumAmount)).getText().toString());
        order.findViewById(R.id.tvSubmitOrder).performClick();
        // Waits for both the refusal toast and the closed loading dialog, because the toast alone
        // does not show that the wait ended.
        JobHost.settleUntil(20000, () -> "在线支付暂未开通，请联系管理员".equals(JobHost.toast()) && !ShadowDialog.getLatestDialog().isShowing());
        settle(1000);
        assertEquals("在线支付暂未开通，请联系管理员", JobHost.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the wait is over

        order.finish();
        paid.finish();
        // Opens the order screen directly through its companion starter with type 1 and lesson
        // 201, so the single-lesson price path is covered apart from the album's.
        CourseOrderActivity.Companion.startActivity(college, 1, 201); // the paid lesson's own order, as its 购买 opens it
        Activity single = next();
        JobHost.settleUntil(20000, () -> "129".contentEquals(((TextView) single.findViewById(R.id.tvOrderPrice)).getText()));
        assertEquals("129", ((TextView) single.findViewById(R.id.tvOrderPrice)).getText().toString()); // the lesson's price, not the album's
        single.finish();
        college.findViewById(R.id.college_home_title_bar).findViewById(R.id.ivTitleBarMenuImage).performClick(); // search
        Activity search = next();
        settle(500);
        ((EditText) search.findViewById(R.id.mEtKeyword)).setText("带看");
        search.findViewById(R.id.tvCollegeSearch).performClick();
        JobHost.settleUntil(20000, () -> ((RecyclerView) search.findViewById(R.id.mRvCollegeSearchResult)).getChildAt(0) != null);
        settle(1000);
        ((RecyclerView) search.findViewById(R.id.mRvCollegeSearchResult)).getChildAt(0).performClick();
        Activity lesson = next();
        // Waits for the failed panel to show. Its button is pressed only after the detail page has
        // been checked.
        JobHost.settleUntil(20000, () -> lesson.findViewById(R.id.ll_failed).getVisibility() == View.VISIBLE);
        assertTrue(page(lesson.findViewById(R.id.wv_info)).contains("<title>第一次带看怎么做</title>")); // 图文详情
        lesson.findViewById(R.id.ll_failed_btn).performClick(); // play on mobile data
        // Allows thirty seconds because the clip must play through before the retry label appears.
        JobHost.settleUntil(30000, () -> "重新播放".contentEquals(((TextView) lesson.findViewById(R.id.tv_retry_oper)).getText()));
        assertEquals("重新播放", ((TextView) lesson.findViewById(R.id.tv_retry_oper)).getText().toString()); // the clip played to its end
        lesson.findViewById(R.id.tv_like).performClick(); // 点赞, stored and counted as the lesson shows it again
        settle(1000);
        lesson.finish();
        ((RecyclerView) search.findViewById(R.id.mRvCollegeSearchResult)).getChildAt(0).performClick();
        Activity again = next();
        JobHost.settleUntil(20000, () -> "点赞(2)".contentEquals(((TextView) again.findViewById(R.id.tv_like)).getText()));
        assertEquals("点赞(2)", ((TextView) again.findViewById(R.id.tv_like)).getText().toString());

        again.finish();
        college.finish();
        main.findViewById(R.id.rb_message).performClick();
        settle(500);
        // clickRow from the announcement test opens the message list row by its title.
        AnnouncementJobTest.clickRow(main.findViewById(R.id.xrv_messages), "系统消息");
        Activity notices = next();
        JobHost.settleUntil(20000, () -> JobHost.row(notices.getWindow().getDecorView(), "评论已提交，审核通过后展示") != null);
        settle(1000);
        // The notice is matched by its text; it belongs to a course comment, so clicking it opens
        // that course's comment screen.
        JobHost.row(notices.getWindow().getDecorView(), "评论已提交，审核通过后展示").performClick(); // the notice of a course comment
        Activity comments = next();
        RecyclerView list = comments.findViewById(R.id.rv_comments);
        JobHost.settleUntil(20000, () -> list.getChildAt(0) != null && "带看前先把路线走一遍，客户少等".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText()));
        settle(1000);
        assertEquals("带看前先把路线走一遍，客户少等", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        comments.findViewById(R.id.tv_comment_start).performClick();
        ((EditText) comments.findViewById(R.id.et_sendmessage)).setText("回访要趁热");
        comments.findViewById(R.id.tv_publish).performClick();
        // Polls for both the count of two and the new comment in the first row, since the list
        // reloads after posting and the count may update first.
        JobHost.settleUntil(20000, () -> "全部评论(2)".contentEquals(((TextView) comments.findViewById(R.id.tv_comment_num)).getText())
                && "回访要趁热".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText()));
        settle(1000);
        assertEquals("全部评论(2)", ((TextView) comments.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals("回访要趁热", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The comment is stored under course 101, the course the notice led to, not the seeded
        // 102.
        assertEquals("101", backEnd.find("courseComments", "CommentText", "回访要趁热").get("CourseID").getAsString());

        comments.finish();
        notices.finish();
        main.findViewById(R.id.rb_mine).performClick(); // the course's tab counts its stored comments
        settle(1000);
        // The college was finished above, so it is opened afresh from the mine tab and walked
        // again to the first album's first course.
        entry(main.findViewById(R.id.rlAlwaysFunctionList), "星云课堂").performClick();
        Activity reopened = next();
        RecyclerView home = reopened.findViewById(R.id.rv_albums);
        JobHost.settleUntil(20000, () -> home.getChildAt(0) != null);
        home.getChildAt(0).performClick();
        RecyclerView catalog = next().findViewById(R.id.rv_courses);
        JobHost.settleUntil(20000, () -> catalog.getChildAt(0) != null);
        catalog.getChildAt(0).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        View tabs = next().findViewById(R.id.mSimpleTabLayout);
        // The comment tab's label carries the stored count, which is two after the post above.
        JobHost.settleUntil(20000, () -> JobHost.find(tabs, "评论(2)") != null);
        assertTrue(JobHost.find(tabs, "评论(2)") != null);
        // its 我的: the two courses watched (101 posted each time it played), and their furthest positions summed in hours
        assertEquals("2", ((TextView) reopened.findViewById(R.id.tv_mine_learn)).getText().toString());
        // The seeded 1800 s of course 102 already amounts to the 0.5 shown.
        assertEquals("0.5", ((TextView) reopened.findViewById(R.id.tv_learn_hour)).getText().toString());
    }

    /** The page that the web view loads from the stand-in's web host, as it fetches it. */
    private static String page(WebView view) throws Exception {
        // getLastLoadedUrl stays null until the web view is asked to load, so this polls for that
        // request.
        JobHost.settleUntil(20000, () -> shadowOf(view).getLastLoadedUrl() != null);
        String url = shadowOf(view).getLastLoadedUrl();
        // Requires the page to come from backEnd's host, so that the fetch below reads what
        // backEnd serves. The URL doubles as the failure message.
        assertTrue(url, url.startsWith(backEnd.url() + "/"));
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body and decodes it as UTF-8. The try-with-resources closes the
            // stream even when reading fails.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Scans only the children the list has laid out, so an entry scrolled out of view is not found
     * and null is returned. An entry matches when its tv_function_image text equals the name.
     */
    private static View entry(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View entry = list.getChildAt(i);
            if (name.contentEquals(((TextView) entry.findViewById(R.id.tv_function_image)).getText())) return entry;
        }
        return null;
    }
}
