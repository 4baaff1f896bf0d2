/*
 * Drives RankingListPresenter.fetchDataFromLocal against users stored in the database and records
 * what it tells a RankingListFragment subclass. The subclass only stores its arguments: the
 * ranking rows as "name:coins" strings and my entity with my rank number. Rx runs synchronously
 * during each test, and the main looper is idled after loading so that the callbacks have run
 * before the assertions read the captured fields.
 */
package com.dalvedor.soft.android.coins.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.soft.android.coins.util.ListUtils;
import com.dalvedor.soft.android.coins.view.mycoins.RankingListFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The coins ranking tab: the company's users with coins, most coins first, and my own place in it
 * (0 shows "未上榜"), from the users stored by the sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RankingListPresenterTest {
    private static final String ME = "6f1c2d3e-0000-4000-8000-000000000001";
    /**
     * Filled in the order ListUtils.filterThenSort returns, so the assertions check the tab's own
     * ordering.
     */
    private final List<String> shown = new ArrayList<>();
    private UserModelEntity myEntity;
    /**
     * Starts at -1 so a missing refreshMyRank call cannot be mistaken for rank 0, which means not
     * ranked.
     */
    private int myRank = -1;

    /** The ranking tab itself; only what it is told is kept. */
    private final RankingListFragment view = new RankingListFragment() {
        @Override
        public Context getContext() {
            // The fragment is never attached, so the application is supplied as its context.
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void refreshMyRank(UserModelEntity entity, int rankNumber) {
            myEntity = entity;
            myRank = rankNumber;
        }

        @Override
        public void refreshRankingList(List<UserModelEntity> list) {
            for (UserModelEntity e : ListUtils.filterThenSort(list)) { // as the tab orders its rows
                shown.add(e.getUserName() + ":" + e.getCurrencyAmount());
            }
        }
    };

    @Before
    public void setUp() {
        SdkTestApp.use();
        SQLiteManager.Companion.init(RuntimeEnvironment.getApplication());
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser(ME);
            sp.setPKCompany("c1");
            return Unit.INSTANCE;
        });
        // Makes the presenter's work run on the calling thread; tearDown switches async back on so
        // other tests are unaffected.
        RxKtSchedulers.INSTANCE.setAsync(false);
    }

    @After
    public void tearDown() {
        RxKtSchedulers.INSTANCE.setAsync(true);
    }

    private static void user(String pkUser, String company, String name, int coins) {
        UserModelEntity u = new UserModelEntity();
        u.setPkUser(pkUser);
        u.setPkCompany(company);
        u.setUserName(name);
        u.setCurrencyAmount(coins);
        // Every user is enabled with status 1, so only the coins, the company and the name decide
        // who is ranked.
        u.setEnabled(true);
        u.setStatus(1);
        SQLiteManager.insertOrReplace(u);
    }

    private void load() {
        new RankingListPresenter(view).fetchDataFromLocal();
        // Runs whatever the load posted to the main looper, where the view callbacks are
        // delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void colleaguesAreRankedByCoinsAndIPlaceAmongThem() {
        user(ME, "c1", "me", 30);
        user("u-amy", "c1", "amy", 50);
        user("u-bob", "c1", "bob", 10);
        user("u-cat", "c1", "cat", 0);              // no coins: not ranked
        user("u-dan", "c1", "dan(删)", 100);        // deleted user
        user("u-eve", "c2", "eve", 80);             // another company
        load();

        // amy 50, me 30, bob 10 remain; cat has no coins, dan's name is marked deleted and eve
        // belongs to c2. myRank 2 is my one-based place behind amy.
        assertEquals("[amy:50, me:30, bob:10]", shown.toString());
        assertEquals(2, myRank);
        assertEquals("me", myEntity.getUserName());
    }

    @Test
    public void withoutCoinsIAmNotRankedButStillShown() {
        user(ME, "c1", "me", 0);
        user("u-amy", "c1", "amy", 50);
        load();

        assertEquals("[amy:50]", shown.toString());
        assertEquals(0, myRank);
        assertEquals("me", myEntity.getUserName());
    }
}
