/*
 * Drives the app under Robolectric from the find tab into the individual-house screens, against
 * the back end's store that the test both changes and reads. The steps must run in this order,
 * because each depends on the last. The first tap on the same view is denied while the store holds
 * no account. Putting an account into the store lets the second tap through. The list screen
 * opened there is reused by the keyword search afterwards. The settle and settleUntil calls give
 * the app time to answer before each check, and next() is used to reach each screen that a tap
 * opens.
 */
package com.dalvedor.soft.android.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.find.individual.IndividualSearchActivity;
import com.dalvedor.module.sdk.ui.NewSearchView;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.housedetail.IndiHouseDetailViewActivity;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The find tab's individual houses, in a city that offers them, for a manager who may see them: the company
 * holds no VIP house account, so the app offers its membership instead of the list. With the account that this test
 * gives, the list shows the stored second-hand houses and a house's detail; searched by a keyword it shows the
 * matching houses and keeps the keyword in the search's history; a website given for collecting and a keyword
 * subscribed to are stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class IndividualHouseJobTest extends JobBase {
    @Test
    public void withoutAVipAccountTheAppOffersIt() throws Exception {
        // Logs in with the agent's phone and password and lands on the main frame; the login
        // service is then run before the find tab is used.
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.runLoginService();
        main.findViewById(R.id.rb_find).performClick();
        settle(1000);
        View individual = main.findViewById(R.id.individual_house);
        assertNotNull(find(individual, "个人房源"));
        // Empties the record of started screens, so the null check after the dialog shows that the
        // denied tap itself started nothing; a screen started earlier during login would otherwise
        // fail that check.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        individual.performClick();
        // Waits up to the 20000 budget until the latest dialog carries the membership button,
        // since the offer comes only after the back end has answered.
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通会员") != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(find(offer.getWindow().getDecorView(), "该功能只对会员用户开通，如需了解详情请提交开通申请！"));
        assertNotNull(find(offer.getWindow().getDecorView(), "开通会员"));
        // The offer takes the place of navigation: no screen was started by the tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        offer.dismiss();

        JsonObject account = new JsonObject(); // the test's own paid account
        account.addProperty("PKUser", "e0000000-0000-0000-0000-000000000001");
        account.addProperty("VIPRank", 1);
        account.addProperty("EndTime", "2099-12-31 00:00:00");
        // Adds the account to the store's vipHouseAccounts before the second tap, so the same view
        // now opens the individual houses instead of the offer.
        backEnd.listToSave("vipHouseAccounts").add(account);
        individual.performClick();
        // Peeks rather than takes the started screen, so next() can still pick it up on the
        // following line.
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity home = next();
        assertEquals(IndividualActivity.class, home.getClass());
        home.findViewById(R.id.rl_self_second).performClick();
        settle(1500);
        Activity list = next();
        JobHost.settleUntil(20000, () -> find(list.getWindow().getDecorView(), "文鼎苑") != null);
        settle(600);
        assertNotNull(find(list.getWindow().getDecorView(), "320万")); // its stored price in yuan, shown in 万
        View row = find(list.getWindow().getDecorView(), "文鼎苑");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        settle(1500);
        Activity detail = next();
        JobHost.settleUntil(20000, () -> find(detail.getWindow().getDecorView(), "文鼎苑") != null);
        assertEquals(IndiHouseDetailViewActivity.class, detail.getClass());
        assertNotNull(find(detail.getWindow().getDecorView(), "文鼎苑"));
        JobHost.settleUntil(20000, () -> find(detail.getWindow().getDecorView(), "S1001") != null); // the stored detail, not 网络故障
        assertNotNull(find(detail.getWindow().getDecorView(), "320万"));
        // Closing the detail returns to the list, whose search view is used next.
        detail.finish();

        NewSearchView search = list.findViewById(R.id.newSearchView);
        search.getSearch().performClick(); // the keyword search, over its history
        settle(600);
        Activity history = next();
        assertEquals(IndividualSearchActivity.class, history.getClass());
        ((EditText) history.findViewById(R.id.mEtSearch)).setText("翠苑");
        ((EditText) history.findViewById(R.id.mEtSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for both conditions at once: the new match is present and the earlier house is
        // gone, which shows the list was replaced by the results rather than added to.
        JobHost.settleUntil(20000, () -> find(list.getWindow().getDecorView(), "翠苑一区") != null && find(list.getWindow().getDecorView(), "文鼎苑") == null);
        assertNotNull(find(list.getWindow().getDecorView(), "翠苑一区"));
        assertNull(find(list.getWindow().getDecorView(), "文鼎苑"));
        search.getSearch().performClick();
        settle(600);
        history = next();
        ((EditText) history.findViewById(R.id.mEtSearch)).setText("");
        settle(300);
        assertNotNull(find(history.findViewById(R.id.mRvHistory), "翠苑")); // the keyword is in the history
        history.finish();
        list.finish();

        home.findViewById(R.id.mRlAddWebsite).performClick(); // a website to collect houses from
        settle(600);
        Activity website = next();
        ((EditText) website.findViewById(R.id.mEtWebsiteName)).setText("城西房产网");
        ((EditText) website.findViewById(R.id.mEtWebsite)).setText("https://fang.example.com/list");
        website.findViewById(R.id.mBtWebsite).performClick();
        // The website screen closes itself once the save has answered; only then is the store
        // read.
        JobHost.settleUntil(20000, () -> website.isFinishing());
        // Reads entry 0, so this relies on the store's vipHouseFeedbackWebs list being empty
        // before this test added to it.
        assertEquals("https://fang.example.com/list", backEnd.list("vipHouseFeedbackWebs").get(0).getAsJsonObject().get("WebURL").getAsString());
        assertTrue(website.isFinishing());

        home.findViewById(R.id.rl_self_subscribe).performClick(); // a keyword subscription
        settle(1000);
        Activity subscribe = next();
        ((EditText) subscribe.findViewById(R.id.mEtSubscribe)).setText("文鼎苑");
        subscribe.findViewById(R.id.tvSearch).performClick();
        settle(1000);
        ListView keywords = subscribe.findViewById(R.id.subscribe_list);
        JobHost.settleUntil(20000, () -> keywords.getAdapter() != null && keywords.getAdapter().getCount() > 0);
        // Measures and lays out the list by hand so that a row view exists for getChildAt(0) to
        // return.
        keywords.measure(0, 0);
        keywords.layout(0, 0, 1080, 1920);
        keywords.getChildAt(0).findViewById(R.id.subscribe_tv_choose).performClick();
        // Waits for the tap's save to reach the store before the stored keyword is read.
        JobHost.settleUntil(20000, () -> backEnd.list("houseIndexKeywords").size() > 0);
        assertEquals("文鼎苑", backEnd.list("houseIndexKeywords").get(0).getAsJsonObject().get("Keyword").getAsString());

        // a keyword that none subscribed matches is shown alone, without the subscribed ones
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新关键字添加成功") != null);
        // Dismisses the success dialog so the second search can be tapped.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) subscribe.findViewById(R.id.mEtSubscribe)).setText("翠苑");
        subscribe.findViewById(R.id.tvSearch).performClick();
        // Re-measures on every poll, because the rows change after the search and find only sees
        // rows that have been laid out.
        JobHost.settleUntil(20000, () -> {
            keywords.measure(0, 0);
            keywords.layout(0, 0, 1080, 1920);
            return find(keywords, "翠苑") != null;
        });
        settle(500);
        // Exactly one row: 翠苑 alone, without the 文鼎苑 subscribed above.
        assertEquals(1, keywords.getAdapter().getCount());
    }
}
