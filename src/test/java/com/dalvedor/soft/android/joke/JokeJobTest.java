package com.dalvedor.soft.android.joke;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.joke.fragment.AddJokeResourceActivity;
import com.dalvedor.soft.android.joke.fragment.JokeSourceActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.JobHost.next;
import static start.JobHost.row;
import static start.JobHost.settle;

/**
 * From the mine tab's 营销段子 the agent reads the system's icebreakers (with the agent's own name and phone put
 * in), searches them, and adds one to the company's: an empty one is refused and nothing is stored; a written one is
 * stored and the company tab lists it. One whose chosen group is deleted before it is saved goes to the first group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the tests share the back end's store: the later one adds to what the first shows
public class JokeJobTest extends JobBase {
    @Test
    public void anAgentSearchesTheIcebreakersAndAddsOneForTheCompany() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        row(main.getWindow().getDecorView(), "营销段子").performClick();
        JokeSourceActivity jokes = (JokeSourceActivity) next();
        assertTrue(shown(jokes).contains("您好，我是王经理，看房找房随时联系我：13800000001"));
        assertFalse(jokes.findViewById(R.id.mClParent).isShown()); // the share card, drawn only into the shared picture, is not over the list

        jokes.findViewById(R.id.search_bar_container).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.mEtKeyword)).setText("学区房");
        search.findViewById(R.id.bt_house_cancel).performClick();
        JobHost.settleUntil(20000, () -> JobHost.find(jokes.getWindow().getDecorView(), "早安！今天西湖边新上了两套学区房，欢迎来看。") != null);
        settle(1000);
        assertEquals(List.of("早安！今天西湖边新上了两套学区房，欢迎来看。"), shown(jokes));

        jokes.findViewById(R.id.tvAdd).performClick();
        AddJokeResourceActivity add = (AddJokeResourceActivity) next();
        int stored = backEnd.list("jokes").size();
        add.findViewById(R.id.joke_save).performClick();
        settle(500);
        assertEquals("文案与配图不可同时为空", JobHost.toast());
        assertEquals(stored, backEnd.list("jokes").size());

        ((EditText) add.findViewById(R.id.mEtJokeDescription)).setText("新春看房季，<N>带您看好房");
        add.findViewById(R.id.joke_save).performClick();
        JobHost.settleUntil(20000, () -> "已成功添加到公司段子中".equals(JobHost.toast()));
        settle(1000);
        assertEquals("已成功添加到公司段子中", JobHost.toast());
        JsonObject saved = backEnd.list("jokes").get(stored).getAsJsonObject();
        assertEquals(1, saved.get("type").getAsInt());
        assertEquals("公司话术", saved.get("groupName").getAsString());
        assertTrue(shown(jokes).contains("新春看房季，王经理带您看好房"));

        // a second one, added from the company tab, shows there at once
        jokes.findViewById(R.id.tvAdd).performClick();
        add = (AddJokeResourceActivity) next();
        ((EditText) add.findViewById(R.id.mEtJokeDescription)).setText("周末看房，<N>全程陪同");
        add.findViewById(R.id.joke_save).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("jokes").size() == stored + 2);
        settle(1000);
        RecyclerView company = jokes.getFragment(1).requireView().findViewById(R.id.rvSourceList);
        company.scrollToPosition(company.getAdapter().getItemCount() - 1); // scrolled down to its last
        assertTrue(shown(jokes).contains("周末看房，王经理全程陪同"));
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone tall enough to show the groups under the text and the picture
    public void anAgentsJokeWhoseChosenGroupWasDeletedGoesToTheFirstGroup() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        row(main.getWindow().getDecorView(), "营销段子").performClick();
        JokeSourceActivity jokes = (JokeSourceActivity) next();
        jokes.findViewById(R.id.tvAdd).performClick();
        AddJokeResourceActivity add = (AddJokeResourceActivity) next();
        RecyclerView groups = add.findViewById(R.id.rl_add_joke_resort);
        JobHost.settleUntil(20000, () -> groups.getChildCount() == 2); // 公司话术 and the add tile
        groups.getChildAt(1).findViewById(R.id.iv_add_sort).performClick();
        settle(500);
        View tag = add.getSupportFragmentManager().findFragmentByTag("addTag").requireView();
        ((EditText) tag.findViewById(R.id.mEtDialogDescription)).setText("临时分类");
        tag.findViewById(R.id.mTvAddPositive).performClick();
        JobHost.settleUntil(20000, () -> groups.getChildCount() == 3);
        JobHost.find(groups, "临时分类").performClick(); // chosen
        settle(500);
        groups.getChildAt(1).findViewById(R.id.iv_add_sort_delete).performClick(); // then deleted
        JobHost.settleUntil(20000, () -> groups.getChildCount() == 2);

        int stored = backEnd.list("jokes").size();
        ((EditText) add.findViewById(R.id.mEtJokeDescription)).setText("年底冲刺，<N>为您服务");
        add.findViewById(R.id.joke_save).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("jokes").size() > stored);
        assertEquals(stored + 1, backEnd.list("jokes").size());
        assertEquals("公司话术", backEnd.list("jokes").get(stored).getAsJsonObject().get("groupName").getAsString());
    }

    /** The texts of the jokes that the visible tab lists. */
    private static List<String> shown(JokeSourceActivity jokes) throws Exception {
        settle(500);
        List<String> texts = new ArrayList<>();
        collect(jokes.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == R.id.tvJokeContent && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
