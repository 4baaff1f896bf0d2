package com.dalvedor.soft.android.vr;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.house.HouseImageActivity;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.vr.view.introduce.VrIntroduceActivity;
import com.dalvedor.soft.android.vr.view.manage.VrManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;

/**
 * Job 59, VR management from the mine tab: with the company's VR right (the test's own call; the stand-in answers none),
 * its VR entry opens the VR list of the stored houses with the user's VR pictures; a house's pictures open, and so does
 * the VR introduction (its background from the resource package of the download host), whose VR视频教学 plays its stored lesson.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class VrManageJobTest extends JobBase {
    @Test
    public void theVrListShowsTheStoredHousesWithTheirPictures() throws Exception {
        backEnd.store.getAsJsonObject("vrAccount").addProperty("status", 1);
        Activity manage = JobHost.vrEntry();
        assertEquals(VrManageActivity.class, manage.getClass());
        RecyclerView houses = manage.findViewById(R.id.rv_vr_house);
        View row = houses.getChildAt(0);
        assertNull(houses.getChildAt(1).findViewById(R.id.tv_house_title));
        assertEquals("客厅", ((TextView) row.findViewById(R.id.image_1_tip)).getText().toString());
        assertNotNull(find(row, "2026-12-01"));
        assertTrue(((TextView) row.findViewById(R.id.tv_house_title)).getText().toString().startsWith("文鼎苑"));
        row.findViewById(R.id.images_container).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(manage.getApplication()).peekNextStartedActivity() != null);
        assertEquals(HouseImageActivity.class, JobHost.next().getClass());
        manage.findViewById(R.id.iv_vr_manage_connection).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(manage.getApplication()).peekNextStartedActivity() != null);
        Activity introduce = JobHost.next();
        assertEquals(VrIntroduceActivity.class, introduce.getClass());
        introduce.findViewById(R.id.course_container).performClick(); // VR视频教学: the stored lesson plays its clip
        JobHost.settleUntil(20000, () -> shadowOf(manage.getApplication()).peekNextStartedActivity() != null);
        Activity lesson = JobHost.next();
        JobHost.settleUntil(20000, () -> lesson.findViewById(R.id.ll_failed).getVisibility() == View.VISIBLE);
        lesson.findViewById(R.id.ll_failed_btn).performClick(); // play on mobile data
        JobHost.settleUntil(30000, () -> "重新播放".contentEquals(((TextView) lesson.findViewById(R.id.tv_retry_oper)).getText()));
        assertEquals("重新播放", ((TextView) lesson.findViewById(R.id.tv_retry_oper)).getText().toString()); // the clip played to its end
    }
}
