/*
 * Drives two account flows in one Robolectric test through JobHost's static helpers: loginScreen
 * opens the login, logIn submits the credentials, next() hands over each screen the app starts,
 * settle lets pending work run, and find locates a view by its text. The first flow goes from a
 * refused login's dialog to the account screen. The second starts registration with a phone
 * number, picks one company from the list and logs in again, checked by the company key stored in
 * the login preferences.
 */
package com.dalvedor.soft.android.AccountSoft;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.MainNaviActivity;
import com.dalvedor.soft.android.presentation.MoreAccountActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static start.JobHost.find;
import static start.JobHost.logIn;
import static start.JobHost.loginScreen;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Accounts: an expired account's dialog leads to its account screen with its dates; a phone with accounts in two
 * companies lists both on the register screen, and the one picked logs in to its own company.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class AccountChoiceJobTest extends JobBase {
    @Test
    public void anExpiredAccountShowsItsDatesAndAPhoneOfTwoCompaniesPicksOne() throws Exception {
        MainNaviActivity login = loginScreen();
        assertNull(logIn(login, "13800000003", "left2025"));
        // The latest dialog belongs to the login that opened no screen; its positive button leads
        // to the account screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive).performClick();
        Activity account = next();
        assertEquals(MoreAccountActivity.class, account.getClass());
        assertEquals("2025-06-30", ((TextView) account.findViewById(R.id.tvEndTime)).getText().toString());
        // The same login activity stays in use below, so only the account screen is closed.
        account.finish();

        login.findViewById(R.id.btnRegister).performClick();
        Activity send = next();
        send.findViewById(R.id.ctvAgree).performClick();
        ((TextView) send.findViewById(R.id.etValidateTelephone)).setText("13800000002");
        send.findViewById(R.id.btn_get_verifycode).performClick();
        // The code request is given time to answer before next() takes the screen it starts.
        settle(1000);
        Activity accounts = next();
        assertEquals(AssociatedCompanyListActivity.class, accounts.getClass());
        RecyclerView list = accounts.findViewById(R.id.rv_company_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // find may return a nested text view; the loop climbs to the list's direct child, the row
        // that takes the click.
        View row = find(list, "滨江置业");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        // Logs in with the company row just picked.
        accounts.findViewById(R.id.associated_login_in).performClick();
        Activity relogin = next();
        // The login screen arrives with that company's account filled in.
        assertEquals("lizhiye@binjiang.example", ((TextView) relogin.findViewById(R.id.mEtEmail)).getText().toString());
        assertEquals(MainFrameActivity.class.getName(), logIn(relogin, "lizhiye@binjiang.example", "binjiang7").getComponent().getClassName());
        // The stored company key shows that the login went to the company picked.
        assertEquals("c0000000-0000-0000-0000-000000000002", SharePrefManager.Companion.getLoginSp().getPKCompany());
    }
}
