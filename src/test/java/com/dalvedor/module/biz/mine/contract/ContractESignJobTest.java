package com.dalvedor.module.biz.mine.contract;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * A contract edited to be signed electronically: the edit is stored; the outside signing service refuses its templates,
 * so the contract's signing cannot go on without one, with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest).
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.mine.contract"})
public class ContractESignJobTest extends JobBase {
    @Test
    public void signingWithoutTheServiceIsRefused() throws Exception {
        Activity detail = JobHost.contract("古荡新村  72601", "详情");
        detail.findViewById(R.id.tvOperaLeft).performClick();
        Activity edit = next();
        settle(1500);
        edit.findViewById(R.id.llElectronic).performClick();
        edit.findViewById(R.id.mCvAmount).<EditText>findViewById(R.id.mEtItemContent).setText("210");
        find(edit.findViewById(R.id.mTitleBar), "保存").performClick();
        settle(1500);
        assertEquals(2100000, backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000003").get("ContractAmount").getAsInt());

        View dialog = window(R.id.etContractName);
        dialog.<EditText>findViewById(R.id.etContractName).setText("古荡新村买卖合同");
        // without the service's templates the template row offers none to pick
        int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
        dialog.findViewById(R.id.llContractTemplate).performClick();
        settle(500);
        assertEquals(windows, WindowManagerGlobal.getInstance().getViewRootNames().length);
        dialog.findViewById(R.id.tvSure).performClick();
        settle(500);
        assertEquals("请选择合同模版", JobHost.toast());
    }

    /** The root view of the window that holds the view. */
    private static View window(int id) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) if (global.getRootView(name).findViewById(id) != null) return global.getRootView(name);
        throw new AssertionError("no window holds the view");
    }
}
