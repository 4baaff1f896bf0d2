package com.dalvedor.soft.android.coins.view.mycoins;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.JobHost.row;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * From the mine tab's 房屋币 the agent sees the balance counted from the stored incomes and expenses, the
 * open tasks (done or not, the daily one by today's record) and the record of incomes and expenses; a joke shared
 * from 营销段子, the day's first, does the daily share task: its coins are in the balance and the record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class CoinsJobTest extends JobBase {
    @Test
    public void anAgentSeesTheCoinsTheTasksAndTheRecord() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        Activity coins = coins(main, 2);
        assertEquals("65", ((TextView) coins.findViewById(R.id.tv_coins_count)).getText().toString());
        assertEquals(List.of("完善个人资料", "+50", "已完成", "每日分享", "+20", "未完成"),
                texts(coins.findViewById(R.id.rv_my_task), R.id.my_task_title, R.id.plus_score, R.id.my_task_button));
        coins.finish();

        // a joke shared from 营销段子: the day's first share does the daily task, with its coins and its record
        row(main.getWindow().getDecorView(), "营销段子").performClick();
        Activity jokes = next();
        settle(1000);
        // the share is stored once the joke's count goes up, after the toast
        String shares = String.valueOf(Integer.parseInt(((TextView) jokes.findViewById(R.id.mTvShare)).getText().toString()) + 1);
        jokes.findViewById(R.id.mTvShare).performClick();
        JobHost.settleUntil(20000, () -> "分享成功".equals(JobHost.toast()));
        JobHost.settleUntil(20000, () -> shares.equals(((TextView) jokes.findViewById(R.id.mTvShare)).getText().toString()));
        jokes.finish();
        coins = coins(main, 3);
        assertEquals("85", ((TextView) coins.findViewById(R.id.tv_coins_count)).getText().toString());
        assertEquals(List.of("完善个人资料", "+50", "已完成", "每日分享", "+20", "已完成"),
                texts(coins.findViewById(R.id.rv_my_task), R.id.my_task_title, R.id.plus_score, R.id.my_task_button));

        coins.findViewById(R.id.tv_record_detail).performClick();
        Activity record = next();
        // the loading closes once the back end's records are shown (the stored ones show first)
        JobHost.settleUntil(20000, () -> !ShadowDialog.getLatestDialog().isShowing());
        settle(100);
        List<String> rows = texts(record.findViewById(R.id.vp_record_detail), android.R.id.text1);
        assertEquals(List.of("每日分享  +20", "每日分享  +20", "完善个人资料  +50"), rows.subList(0, 3));
        assertTrue(rows.contains("购买段子  -5"));
    }

    /**
     * Opens 房屋币 as a person sees it once its stored tasks and the back end's have both loaded: they load side by side
     * and the list keeps the one that comes last (the app's own order), which may be the one stored before; once the
     * back end's tasks and the user's task records (as many as asked) are stored, the screen reopened shows them alone.
     */
    private static Activity coins(MainFrameActivity main, long records) throws Exception {
        row(main.getWindow().getDecorView(), "房屋币").performClick();
        Activity first = next();
        JobHost.settleUntil(20000, () -> new DBManager(first).getDaoSession().getCurrencyTaskRecordsEntityDao().count() == records);
        first.finish();
        row(main.getWindow().getDecorView(), "房屋币").performClick();
        Activity coins = next();
        shown(coins, tasks -> !tasks.isEmpty());
        return coins;
    }

    /** Lets the 房屋币 screen load until the back end's balance shows (it starts at 0) and its tasks' titles and buttons are as asked, at most 20 s. */
    private static void shown(Activity coins, Predicate<List<String>> tasks) throws Exception {
        JobHost.settleUntil(20000, () -> !"0".equals(((TextView) coins.findViewById(R.id.tv_coins_count)).getText().toString())
                && tasks.test(texts(coins.findViewById(R.id.rv_my_task), R.id.my_task_title, R.id.my_task_button)));
    }

    /** The texts of the views with the ids, row by row, of the visible lists under the view. */
    private static List<String> texts(View view, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            if (view.getId() == id && view.isShown()) texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i), ids));
        }
        return texts;
    }
}
