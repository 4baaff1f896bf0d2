/*
 * Checks two parts of the reminder view model: `checkDateRationality`, which accepts an alert
 * offset only if the alert does not fall before now and shows a toast when it refuses, and
 * `formatDate`, which turns the form's date text into a start and an end time.
 */
package com.dalvedor.module.biz.mine.contract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A contract reminder is saved only when its first alert does not fall before now. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RentContractRemindViewModelTest {
    private RentContractRemindViewModel vm;
    private Activity activity;

    @Before
    public void setUp() {
        // `SdkTestApp.use()` supplies the Application the view model is built with.
        Application app = SdkTestApp.use();
        vm = new RentContractRemindViewModel(app);
        // A real, set-up activity gives the check a context in which its toast can be shown.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Formats now plus `hours` in the form's own pattern; e.g. two hours ahead of 08:15 on 5 March
     * gives "…年03月05日 10:15", with the seconds dropped.
     */
    private static String inHours(int hours) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, hours);
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(c.getTime());
    }

    @Test
    public void alertBeforeNowIsRefused() {
        // With a start two hours ahead, one hour before falls one hour ahead and passes, while
        // three hours or a day before falls in the past.
        String start = inHours(2);
        assertTrue(vm.checkDateRationality(start, "提前1小时", activity));
        assertTrue(vm.checkDateRationality(start, "提醒开始时", activity));

        assertFalse(vm.checkDateRationality(start, "提前3小时", activity));
        assertEquals("不得早于当前时间", ShadowToast.getTextOfLatestToast());
        assertFalse(vm.checkDateRationality(start, "提前1天", activity));
        // A start one hour ago fails even with the alert at the start itself.
        assertFalse(vm.checkDateRationality(inHours(-1), "提醒开始时", activity));
    }

    @Test
    public void reminderRunsFromTheStartToTheEndOfThatDay() {
        // The minute gains ":00" seconds, and the end is the last second of the same day.
        assertArrayEquals(new String[] {"2026-03-05 10:30:00", "2026-03-05 23:59:59"},
                vm.formatDate("2026年03月05日 10:30"));
    }
}
