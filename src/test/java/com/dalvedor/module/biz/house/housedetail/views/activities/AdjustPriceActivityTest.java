package com.dalvedor.module.biz.house.housedetail.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.ApprovalSettingEntity;
import com.dalvedor.module.sdk.domain.entity.CompaniesEntity;
import com.dalvedor.module.sdk.domain.model.HouseDealModel;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * Adjusting a sale house's price: shown in 万 with its unit price, checked, then sent as a price change log.
 * The confirm button ignores clicks within 500 ms of the last and toasts keep apart: their clocks are instrumented,
 * so idling the looper moves them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = {"com.dalvedor.module_common.utils.ViewExt", "com.dalvedor.module_common.utils.toast"})
@LooperMode(LooperMode.Mode.PAUSED)
public class AdjustPriceActivityTest {
    private static final List<JsonObject> changes = new CopyOnWriteArrayList<>();
    private static final List<JsonObject> approvals = new CopyOnWriteArrayList<>();
    private static BackEndStandIn backEnd;
    private Application app;
    private AdjustPriceActivity activity;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        backEnd = BackEndStandIn.start(0, "stubs/data/backend.json");
        backEnd.handle("/House/GetHousePriceChangeLogs", r -> new JsonArray());
        // Records each request body for the tests to inspect and answers true.
        backEnd.handle("/House/CreateHousePriceChangeLog", r -> {
            changes.add(r.json());
            return true;
        });
        backEnd.handle("/Approval/GetApprovalUsers", r -> new JsonArray()); // no approver named: approved on creation
        // Records each approval request so its content and status can be checked.
        backEnd.handle("/Approval/CreateApproval", r -> {
            approvals.add(r.json());
            return 7;
        });
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop();
    }

    @Before
    public void logIn() throws Exception {
        changes.clear();
        approvals.clear();
        app = SdkTestApp.use();
        SQLiteManager.Companion.init(app);
        CompaniesEntity company = new CompaniesEntity();
        company.pkCompany = "c1";
        company.commonSetting = "{}";
        // The required second-hand total is what makes an empty listing price a refusal.
        company.houseRequiredFields = "{\"SecondFields\":{\"PriceTotal\":1}}";
        SQLiteManager.Companion.getDaoSession().getCompaniesEntityDao().insertOrReplace(company);
        SQLiteManager.Companion.getDaoSession().getApprovalSettingEntityDao().deleteAll(); // price approval off
        SdkTestApp.useToasts();
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser("00000000-0000-0000-0000-0000000000a1");
            sp.setPKCompany("c1");
            sp.setIsLoggedAsSysAdmin(true);
            return Unit.INSTANCE;
        });
        Session.SyncServer = backEnd.url();
        Session.ClientServer = backEnd.url();
    }

    /** A second-hand house of 100 m² at 200万 (20000 元/m²), floor price 150万. */
    private void open() {
        HouseDealModel deal = new HouseDealModel();
        deal.setPKHouse("00000000-0000-0000-0000-0000000000b1");
        deal.setPKUserOwner("00000000-0000-0000-0000-0000000000a1");
        deal.setModifier(0);
        deal.setPriceTotal(2_000_000);
        deal.setPricePerSquareMeter(20000);
        // The floor is given in 万 (150) while the total is in yuan (2,000,000); the screen shows
        // them as 150.0 and 200.0.
        deal.setInternalPrice(150);
        Intent intent = new Intent(app, AdjustPriceActivity.class)
                .putExtra("houseType", 1).putExtra("houseDeal", deal).putExtra("houseInfo", "Garden Court 3-1-202")
                .putExtra("areaTotal", 100.0).putExtra("pricePer", 20000.0).putExtra("isApproval", false).putExtra("houseUnit", -2);
        activity = Robolectric.buildActivity(AdjustPriceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper so that
        // replies posted back are handled. On timeout it returns and the caller's assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String confirm(String total, String floor) {
        ((EditText) activity.findViewById(R.id.etTotalPrice)).setText(total);
        ((EditText) activity.findViewById(R.id.etFloorPrice)).setText(floor);
        // Idling 600 ms before the click puts it past the 500 ms guard from the previous confirm,
        // so each call's click is handled.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.tvConfirm).performClick();
        // Idling again lets the toast show and moves the toast clock, so the next call's toast
        // stays apart from this one.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        return JobHost.toast();
    }

    @Test
    public void showsTheTotalInWanAndItsUnitPrice() {
        open();
        assertEquals("200.0", text(R.id.etTotalPrice));
        assertEquals("150.0", text(R.id.etFloorPrice));
        assertEquals("万", text(R.id.tvTotalPriceUnit));
        ((EditText) activity.findViewById(R.id.etTotalPrice)).setText("180");
        // 180万 over 100 m² is 1,800,000 / 100 = 18000; the floor of 150万 gives 1,500,000 / 100 =
        // 15000.
        assertEquals("18000 元/m²", text(R.id.tvTotalPriceUnitPrice));
        assertEquals("15000 元/m²", text(R.id.tvFloorPriceUnitPrice));
    }

    @Test
    public void refusesAMissingOrUnchangedPriceAndAFloorAboveTheListing() {
        open();
        assertEquals("请正确填写挂牌价", confirm("", "")); // the company requires the listing price
        // 200 and 150 are the values the screen opened with, so nothing changed.
        assertEquals("你没有修改任何价格", confirm("200", "150"));
        // The floor of 190 is above the new listing price of 180.
        assertEquals("底价不能高于挂牌价", confirm("180", "190"));
        assertTrue(changes.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sendsTheNewPricesAsAChangeLog() throws Exception {
        open();
        ((EditText) activity.findViewById(R.id.etTotalPrice)).setText("180");
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.tvConfirm).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        JsonObject change = changes.get(0);
        // All prices go out in 万: the original 200, the new 180 and the untouched floor of 150.
        assertEquals(200.0, change.get("originalListingPrice").getAsDouble(), 0);
        assertEquals(180.0, change.get("listingPrice").getAsDouble(), 0);
        assertEquals(150.0, change.get("basePrice").getAsDouble(), 0);
        assertEquals(-1, change.get("listingPriceUnit").getAsInt());
    }

    @Test
    public void aCompanyWithNoRequiredFieldsStoredSendsTheChange() throws Exception {
        CompaniesEntity company = new CompaniesEntity();
        company.pkCompany = "c1";
        company.commonSetting = "{}"; // no required house fields stored
        // Replaces the c1 row from logIn with one lacking houseRequiredFields; this is done before
        // the activity is built, so the screen reads this row.
        SQLiteManager.Companion.getDaoSession().getCompaniesEntityDao().insertOrReplace(company);
        open();
        ((EditText) activity.findViewById(R.id.etTotalPrice)).setText("180");
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.tvConfirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals(180.0, changes.get(0).get("listingPrice").getAsDouble(), 0);
    }

    @Test
    public void withApprovalOnAsksAReasonAndFilesOnlyWhatChanged() throws Exception {
        ApprovalSettingEntity priceApproval = new ApprovalSettingEntity();
        priceApproval.pkCompany = "c1";
        priceApproval.type = 0;
        priceApproval.enabled = true;
        SQLiteManager.Companion.getDaoSession().getApprovalSettingEntityDao().insertOrReplace(priceApproval);
        open();
        // With approval enabled, a reason is required before anything is sent.
        assertEquals("请填写调价理由", confirm("180", "150"));

        ((EditText) activity.findViewById(R.id.etReason)).setText("owner needs a quick sale");
        // No extra idle is needed here, because confirm() already idled 600 ms after its click, so
        // the guard has passed.
        activity.findViewById(R.id.tvConfirm).performClick();
        waitFor(activity::isFinishing);
        // Under approval no change log is created; an approval request is filed instead.
        assertTrue(changes.isEmpty());
        // Only the total appears in the content (200.0 万 -> 180.0 万) because the floor stayed at
        // 150; status 1 matches the empty approver list answered above.
        assertEquals("【房源】Garden Court 3-1-202,【类型】二手房,【总价】200.0 万 -> 180.0 万,【更改理由】owner needs a quick sale",
                approvals.get(0).get("applyContent").getAsString());
        assertEquals(1, approvals.get(0).get("approvalStatus").getAsInt());
    }
}
