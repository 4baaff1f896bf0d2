/*
 * Walks the mine tab from a logged-in main frame: the user detail, then my card, its editor, the
 * outer-title and QR-code pickers, and the save. The save is confirmed both in the back end's
 * users record and in the screens still open behind. Each click's new activity is taken with
 * next(). Earlier screens (main, card, edit) stay referenced, so their views can be read after the
 * later screens finish.
 */
package com.dalvedor.soft.android.poster;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/** The mine tab's card through the app from its start: the user's detail, my card and its editing, stored by the back end. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class MyCardJobTest extends JobBase {
    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Title-bar menu items are matched by their text with JobHost.find inside the bar, not by id,
     * and then clicked.
     */
    private static void menu(Activity activity, int titleBar, String words) {
        find(activity.findViewById(titleBar), words).performClick();
    }

    @Test
    public void theCardShowsTheUserAndItsEditedTitleIsStored() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.iv_self_second_image).performClick();
        Activity detail = next();
        // The detail shows the stored user's name and phone as the back end holds them.
        assertEquals("王经理", text(detail, R.id.detail_head_name_alisa));
        assertEquals("13800000001", text(detail, R.id.detail_head_phone));

        // The card screen is opened from main, which is still in place behind the detail.
        main.findViewById(R.id.cl_my_card).performClick();
        Activity card = next();
        assertEquals("王经理", text(card, R.id.tv_account_names));
        assertEquals("示例房产·西湖店", text(card, R.id.tv_company_names));
        menu(card, R.id.titlebar_edit, "编辑");
        Activity edit = next();
        edit.findViewById(R.id.llOuterName).performClick();
        Activity title = next();
        ((EditText) title.findViewById(R.id.etCardMsg)).setText("高级置业顾问");
        // The short settle after 完成 lets the new title reach the editor before its row is read.
        menu(title, R.id.titlebar_edit_msg, "完成");
        settle(300);
        assertEquals("高级置业顾问", text(edit, R.id.tvOuterName));
        edit.findViewById(R.id.llShowCode).performClick();
        Activity codes = next();
        // The picker must offer 经纪人名片 before it is chosen; the click then shows its selected mark.
        assertNotNull(find(codes.findViewById(R.id.clSelfCard), "经纪人名片"));
        codes.findViewById(R.id.clSelfCard).performClick();
        assertEquals(View.VISIBLE, codes.findViewById(R.id.clSelfCardSelected).getVisibility());
        menu(codes, R.id.titlebar_card_code, "完成");
        settle(300);
        assertEquals("经纪人名片", text(edit, R.id.tvShowCode));
        menu(edit, R.id.titlebar_save, "保存");
        // The save is asynchronous, so the test waits up to 20 s for the stored user to contain
        // the new title, and settles once more so the screens can refresh.
        JobHost.settleUntil(20000, () -> backEnd.find("users", "cellphone", "13800000001").toString().contains("高级置业顾问"));
        settle(1000);
        assertEquals("高级置业顾问", backEnd.find("users", "cellphone", "13800000001").getAsJsonObject("cardSetting").get("outTitle").getAsString());
        // Choosing the agent card is stored as showQRCodeType 7.
        assertEquals(7, backEnd.find("users", "cellphone", "13800000001").getAsJsonObject("cardSetting").get("showQRCodeType").getAsInt());
        // The card screen and the mine tab were opened before the edit, yet both must show the new
        // title, so the save also updates screens already on the stack.
        assertEquals("高级置业顾问", text(card, R.id.tv_out_names));
        assertEquals("高级置业顾问", ((TextView) main.findViewById(R.id.tv_out_name)).getText().toString());
    }
}
