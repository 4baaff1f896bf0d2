package com.dalvedor.module.biz.house.addedit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompaniesEntity;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.SharePrefManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackEndStandIn;

import start.JobHost;

/**
 * Adding a second-hand house: it is numbered at once, its unit price follows total and area, and saving checks the musts.
 * Toasts keep apart by their clock, instrumented so that idling the looper moves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "com.dalvedor.module_common.utils.toast")
@LooperMode(LooperMode.Mode.PAUSED)
public class HouseAddEditActivityTest {
    private static BackEndStandIn backEnd;
    private HouseAddEditActivity activity;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        backEnd = BackEndStandIn.start(0, "stubs/data/backend.json");
        // Every request to this path gets 42, which the numbering test expects to see zero-padded
        // after the company's prefix.
        backEnd.handle("/Common/GetResourceId", r -> 42); // the company's next house number
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop();
    }

    @Before
    public void openNewSecondHandHouse() throws Exception {
        Application app = SdkTestApp.use();
        SQLiteManager.Companion.init(app);
        CompaniesEntity company = new CompaniesEntity();
        company.pkCompany = "c1";
        // The company key must match the PKCompany of the login below, so the screen finds this
        // prefix.
        company.commonSetting = "{\"DealSecondNumberPrefix\":\"ES\"}";
        SQLiteManager.Companion.getDaoSession().getCompaniesEntityDao().insertOrReplace(company);
        SdkTestApp.useToasts();
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser("00000000-0000-0000-0000-0000000000a1");
            sp.setPKCompany("c1");
            return Unit.INSTANCE;
        });
        Session.SyncServer = backEnd.url();
        Intent intent = new Intent(app, HouseAddEditActivity.class).putExtra("houseType", 1).putExtra("operateType", 1);
        activity = Robolectric.buildActivity(HouseAddEditActivity.class, intent).setup().get();
        // With the looper paused, work the activity posted while starting runs only when idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rows reuse the same field ids, so the row is found first and the field is looked up inside
     * it.
     */
    private EditText field(int row, int id) {
        return activity.findViewById(row).findViewById(id);
    }

    private String save() {
        ArrayList<View> menu = new ArrayList<>();
        activity.findViewById(R.id.titleBar).findViewsWithText(menu, "保存", View.FIND_VIEWS_WITH_TEXT);
        menu.get(0).performClick();
        // 600 ms of looper time lets the toast show and moves the instrumented toast clock, so
        // consecutive saves each raise their own toast.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        return JobHost.toast();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds, idling each round so work posted back to
        // the main thread runs. On timeout it returns quietly and leaves the failure to the
        // caller's assertion.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aNewHouseIsNumberedWithTheCompanysPrefixAndFiveDigits() throws Exception {
        EditText number = field(R.id.row_input_number, R.id.et_house_add_row_input_value);
        waitFor(() -> number.length() > 0);
        // The prefix ES from the company setting, followed by 42 padded to five digits: ES +
        // 00042.
        assertEquals("ES00042", number.getText().toString());
    }

    @Test
    public void unitPriceFollowsTheTotalOverTheArea() {
        field(R.id.row_multi_input_area, R.id.et_house_add_row_input_value_1).setText("90");
        EditText total = field(R.id.row_input_price_total, R.id.et_house_add_row_input_value);
        EditText perMeter = field(R.id.row_input_price_per_meter, R.id.et_house_add_row_input_value);
        total.setText("180");
        // The total in 万 times 10000 over the area: 180 × 10000 / 90 = 20000.
        assertEquals("20000", perMeter.getText().toString());
        total.setText("155.5"); // 17277.8 元/m², rounded
        assertEquals("17278", perMeter.getText().toString());
    }

    @Test
    public void savingWantsTheCommunityTheAreaAndThePrice() {
        // Checks run community, area, price; each step fills only the field just reported, so the
        // next toast names the next missing one.
        assertEquals("请选择楼盘", save());
        activity.getHouseModel().setPKCommunity("00000000-0000-0000-0000-0000000000c1");
        assertEquals("请填写面积", save());
        field(R.id.row_multi_input_area, R.id.et_house_add_row_input_value_1).setText("90");
        assertEquals("请填写价格", save());
    }
}
