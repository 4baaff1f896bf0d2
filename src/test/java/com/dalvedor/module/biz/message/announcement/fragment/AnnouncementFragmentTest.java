package com.dalvedor.module.biz.message.announcement.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.BackEndStandIn;

/** The announcement list loads 20 a page and asks for the next page only after a full one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnnouncementFragmentTest {
    private static final List<Integer> pagesAsked = new CopyOnWriteArrayList<>();
    private static BackEndStandIn backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        backEnd = BackEndStandIn.start(0, "stubs/data/backend.json");
        JsonArray all = new JsonArray();
        // 25 notices make one full page of 20 and a short second page of 5.
        for (int i = 1; i <= 25; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("pkCompanyStartPageNoticeItem", "n" + i);
            notice.addProperty("noticeTitle", "Notice " + i);
            notice.addProperty("updateTime", "2026-12-01 09:00:00");
            all.add(notice);
        }
        backEnd.handle("/NoticeBoard/GetNoticeBoardList", r -> {
            // Without a pageIndex parameter the page is taken as 1. Each request is recorded
            // before its slice of the notices is returned.
            int page = r.intParam("pageIndex", 1);
            pagesAsked.add(page);
            return BackEndStandIn.page(all, page, 20);
        });
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart (about 5 s), idling the main looper each round. On
        // timeout it returns quietly and leaves the assertion after it to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // Scrolling to the last item, then measuring and laying out at 480x800, binds the list's
        // last rows; the looper is idled afterwards so the triggered load can start.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheNextPageOnlyAfterAFullOne() throws Exception {
        SdkTestApp.use();
        SQLiteManager.Companion.init(RuntimeEnvironment.getApplication());
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser("00000000-0000-0000-0000-0000000000a1");
            return Unit.INSTANCE;
        });
        Session.SyncServer = backEnd.url();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AnnouncementFragment.Companion.newInstance(0, "b1", "Board")).commitNow();
        RecyclerView list = activity.findViewById(R.id.mRvAnnouncement);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();

        waitFor(() -> adapter.getData().size() == 20);
        assertEquals(20, adapter.getData().size());

        scrollToEnd(list); // a full first page: page 2 is asked and appended
        waitFor(() -> adapter.getData().size() == 25);
        assertEquals(25, adapter.getData().size());

        scrollToEnd(list); // page 2 held 5: no page 3
        // A third request should never come, so this wait normally runs its full timeout before
        // the list of asked pages is compared.
        waitFor(() -> pagesAsked.size() > 2);
        assertEquals(List.of(1, 2), pagesAsked);
    }
}
