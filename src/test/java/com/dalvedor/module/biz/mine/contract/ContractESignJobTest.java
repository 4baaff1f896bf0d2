package com.dalvedor.module.biz.mine.contract;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.row;
import static start.JobHost.settle;

/**
 * A contract edited to be signed electronically: the edit is stored; a template of the company's is picked, the signing
 * service's page (the stand-in's) signs it, and the mine tab's e-contracts list it signed (their search box finds it by
 * its name), its detail shows it signed and its name, with no empty tip.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest).
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.mine.contract"})
public class ContractESignJobTest extends JobBase {
    @Test
    public void aContractIsSignedWithACompanyTemplate() throws Exception {
        Activity detail = JobHost.contract("古荡新村  72601", "详情");
        detail.findViewById(R.id.tvOperaLeft).performClick();
        Activity edit = next();
        settle(1500);
        JobHost.touch(edit.findViewById(R.id.cbElectronic)); // a finger on the check box of the row of 电子签署
        assertEquals("电子签署", edit.<TextView>findViewById(R.id.cbElectronic).getText().toString());
        // a required item left empty: the app's message, and nothing is stored
        EditText amount = edit.findViewById(R.id.mCvAmount).findViewById(R.id.mEtItemContent);
        amount.setText("");
        find(edit.findViewById(R.id.mTitleBar), "保存").performClick();
        settle(1000);
        assertEquals("请输入正确的合同金额", JobHost.toast());
        assertEquals(1500000, backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000003").get("ContractAmount").getAsInt());
        amount.setText("210");
        find(edit.findViewById(R.id.mTitleBar), "保存").performClick();
        JobHost.settleUntil(20000, () -> {
            try {
                return window(R.id.etContractName) != null && backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000003").get("ContractAmount").getAsInt() == 2100000;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        settle(1500);
        assertEquals(2100000, backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000003").get("ContractAmount").getAsInt());

        View dialog = window(R.id.etContractName);
        dialog.<EditText>findViewById(R.id.etContractName).setText("古荡新村买卖合同");
        JobHost.tap(dialog, "请选择合同模版");
        JobHost.settleUntil(20000, () -> {
            try {
                return row(window(R.id.rvList).findViewById(R.id.rvList), "二手房买卖合同（标准版）") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        settle(600);
        View templates = window(R.id.rvList);
        row(templates.findViewById(R.id.rvList), "二手房买卖合同（标准版）").performClick();
        settle(500);
        assertEquals("二手房买卖合同（标准版）", dialog.<TextView>findViewById(R.id.tvContractTemplate).getText().toString());
        JobHost.tap(dialog, "确定");
        Activity web = next();
        String url = shadowOf(web.<WebView>findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backEnd.url() + "/electronicContract/mobile?"));
        // the signing service's page: its script puts the fields after the # into its form, which its button posts
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("确认签署"));
        HttpURLConnection sign = (HttpURLConnection) new URL(backEnd.url() + "/electronicContract/Sign").openConnection();
        sign.setDoOutput(true);
        sign.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        sign.getOutputStream().write(("fields=" + URLEncoder.encode(url.substring(url.indexOf('?', url.indexOf('#')) + 1), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, sign.getResponseCode());

        window(R.id.llSign).findViewById(R.id.llSign).performClick();
        Activity signed = next();
        JobHost.settleUntil(20000, () -> row(signed.findViewById(R.id.rvList), "HT2026003古荡新村买卖合同") != null);
        settle(2000);
        // 签署时间: the time the signing completed it
        String signTime = backEnd.find("elecContracts", "PKDealContract", "a1000000-0000-0000-0000-000000000003").get("LastSignTime").getAsString().substring(0, 16);
        assertEquals(signTime, row(signed.findViewById(R.id.rvList), "HT2026003古荡新村买卖合同").<TextView>findViewById(R.id.tvSignTime).getText().toString());
        // the search box lies above the list, and a finger on 搜索 finds the contract by its name
        int[] box = new int[2], list = new int[2];
        signed.findViewById(R.id.searchView).getLocationOnScreen(box);
        signed.findViewById(R.id.rvList).getLocationOnScreen(list);
        assertTrue(box[1] < list[1]);
        signed.<EditText>findViewById(R.id.search_content).setText("古荡新村买卖合同");
        JobHost.touch(signed.findViewById(R.id.tv_search));
        settle(2000);
        row(signed.findViewById(R.id.rvList), "HT2026003古荡新村买卖合同").performClick();
        Activity shown = next();
        JobHost.settleUntil(20000, () -> "已签署".contentEquals(shown.<TextView>findViewById(R.id.tvDesc).getText()));
        settle(1500);
        assertEquals("已签署", shown.<TextView>findViewById(R.id.tvDesc).getText().toString());
        // no empty tip over it; its page shows the contract's name
        assertEquals(View.GONE, shown.findViewById(R.id.emptyLayout).getVisibility());
        try (InputStream in = new URL(shadowOf(shown.<WebView>findViewById(R.id.webView)).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("古荡新村买卖合同"));
        }
        assertEquals(101, backEnd.find("elecContracts", "PKDealContract", "a1000000-0000-0000-0000-000000000003").get("DealContractTemplateID").getAsInt());
    }

    /** The root view of the newest window that holds the view. */
    private static View window(int id) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) if (global.getRootView(names[i]).findViewById(id) != null) return global.getRootView(names[i]);
        throw new AssertionError("no window holds the view");
    }
}
