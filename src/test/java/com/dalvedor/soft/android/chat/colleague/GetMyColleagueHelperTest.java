/*
 * Checks which stored users GetMyColleagueHelper treats as colleagues. setUp logs in as ME of
 * company c1 and stores nine users, each differing in one field: deleted, disabled, status, a
 * marked name, the website account, or another company. Only amy and zoe are expected back. The
 * list tests sort with MyColleagueBean's natural order, and isMyColleague is checked to return the
 * matching bean or null.
 */
package com.dalvedor.soft.android.chat.colleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.utils.SharePrefManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * "My colleagues" (MyColleagueActivity) lists, and the chat screens recognise as colleagues, the active users of my
 * company other than me, from the users stored by the sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GetMyColleagueHelperTest {
    /**
     * ME is both the logged-in user and a stored user, so excluding oneself is actually exercised.
     */
    private static final String ME = "6f1c2d3e-0000-4000-8000-000000000001";

    @Before
    public void setUp() {
        SdkTestApp.use();
        // The database is initialised with the application before any user is inserted.
        SQLiteManager.Companion.init(RuntimeEnvironment.getApplication());
        // The lambda returns Unit.INSTANCE because the callback is a Kotlin function type called
        // from Java.
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser(ME);
            sp.setPKCompany("c1");
            return Unit.INSTANCE;
        });
        user(ME, "c1", "me", "wo", 0, true, 1);
        // The id "u-0zoe" makes zoe be read before amy, so the expected pinyin order can only come
        // from the sort.
        user("u-0zoe", "c1", "zoe", "zoe", 0, true, 1);      // stored before amy
        user("u-amy", "c1", "amy", "amy", 0, true, 1);
        user("u-del", "c1", "del", "del", 1, true, 1);          // deleted
        user("u-off", "c1", "off", "off", 0, false, 1);         // disabled
        user("u-left", "c1", "left", "left", 0, true, 0);       // status not 1
        user("u-gone", "c1", "gone(删)", "gone", 0, true, 1);   // marked deleted by name
        user("u-web", "c1", "网站委托", "wzwt", 0, true, 1);     // the website's commission account
        user("u-eve", "c2", "eve", "eve", 0, true, 1);          // another company
    }

    /**
     * Every user gets the same role, so only the company and the three status fields decide who
     * counts as a colleague.
     */
    private static void user(String pkUser, String company, String name, String pinyin, int deleted, boolean enabled, int status) {
        UserModelEntity u = new UserModelEntity();
        u.setPkUser(pkUser);
        u.setPkCompany(company);
        u.setUserName(name);
        u.setUserPinyin(pinyin);
        u.setPkDalvedorRole("0b7e5a10-0000-4000-8000-00000000a9e1"); // an agent's role
        u.setDeleteStatus(deleted);
        u.setEnabled(enabled);
        u.setStatus(status);
        SQLiteManager.insertOrReplace(u);
    }

    @Test
    public void theColleagueListHoldsMyCompanysActiveUsersButMeInPinyinOrder() {
        // The result is copied into an ArrayList so that the sort works on a list the test owns.
        List<MyColleagueBean> colleagues = new ArrayList<>(GetMyColleagueHelper.getMyColleagueFromDb());
        Collections.sort(colleagues); // as MyColleagueActivity shows them

        List<String> names = new ArrayList<>();
        for (MyColleagueBean c : colleagues) {
            names.add(c.getUserName());
        }
        assertEquals("[amy, zoe]", names.toString());
    }

    @Test
    public void aColleagueWithoutPinyinComesLastAndTheOthersStayInPinyinOrder() {
        // nob comes back between zoe and amy, yet the sort must place the user with null pinyin
        // after everyone with pinyin: amy, zoe, nob.
        user("u-1nob", "c1", "nob", null, 0, true, 1); // stored without pinyin, read between zoe and amy
        List<MyColleagueBean> colleagues = new ArrayList<>(GetMyColleagueHelper.getMyColleagueFromDb());
        Collections.sort(colleagues); // as MyColleagueActivity shows them

        List<String> names = new ArrayList<>();
        for (MyColleagueBean c : colleagues) {
            names.add(c.getUserName());
        }
        assertEquals("[amy, zoe, nob]", names.toString());
    }

    @Test
    public void aChatPartnerIsAColleagueOnlyInMyCompanyAndNotMyself() {
        assertEquals("amy", GetMyColleagueHelper.isMyColleague("u-amy").getUserName());
        assertNull(GetMyColleagueHelper.isMyColleague(ME));
        assertNull(GetMyColleagueHelper.isMyColleague("u-eve"));
        assertNull(GetMyColleagueHelper.isMyColleague("u-nobody"));
        // An id containing quotes finds no colleague, just like an unknown id.
        assertNull(GetMyColleagueHelper.isMyColleague("x' or '1'='1"));
    }
}
