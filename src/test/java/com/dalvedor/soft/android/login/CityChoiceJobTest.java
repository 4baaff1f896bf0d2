/*
 * Logs in with an account that the first city's server does not know, so the login screen starts
 * the city chooser instead of the main frame. The test builds that chooser from the same intent,
 * searches for 上海 and clicks its row. It then hands the chooser's result back to the login screen,
 * which is expected to log in on that city's server, start MainFrameActivity and save the city's
 * name.
 */
package com.dalvedor.soft.android.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.ChooseCity.ChooseCityActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.logIn;
import static start.JobHost.loginScreen;
import static start.JobHost.settle;

/** The city: an account of another city is unknown on the first city's server; chosen from the stand-in's list, its city's server logs it in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class CityChoiceJobTest extends JobBase {
    @Test
    public void anAccountOfAnotherCityLogsInOnceItsCityIsChosen() throws Exception {
        MainNaviActivity login = loginScreen();
        // logIn returns the intent that the login started, which here must be the chooser's.
        Intent choice = logIn(login, "13800000004", "shanghai1");
        assertEquals(ChooseCityActivity.class.getName(), choice.getComponent().getClassName());
        // The chooser is built from the login's own intent, so it gets the extras the login put
        // in.
        Activity cities = Robolectric.buildActivity(ChooseCityActivity.class, choice).setup().get();
        settle(1000);
        ((TextView) cities.findViewById(R.id.search_content)).setText("上海");
        settle(500);
        ListView found = cities.findViewById(R.id.lv_result_list);
        // find returns the matching TextView. Walking up to the ListView's direct child gives the
        // row view that performItemClick and getPositionForView need.
        View row = find(found, "上海");
        while (row.getParent() != found) row = (View) row.getParent();
        found.performItemClick(row, found.getPositionForView(row), 0);
        // Picking the row already stores the city code, before the login screen sees the result.
        assertEquals("sh", SharePrefManager.Companion.getLoginSp().getCityCode());

        // Robolectric does not pass results between activities by itself, so the chooser's result
        // code and intent are handed to the login screen's onActivityResult here.
        shadowOf(login).receiveResult(choice, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        settle(2000);
        assertEquals(MainFrameActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("上海", SharePrefManager.Companion.getLoginSp().getCityName());
    }

    /**
     * A depth-first search in child order that returns the first TextView whose text equals the
     * given one, or null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
