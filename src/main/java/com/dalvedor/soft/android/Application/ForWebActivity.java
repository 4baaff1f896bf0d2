/*
 * Entry activity that opens a listing from a link URI and then closes itself. The link's pkuserid
 * must match the logged-in user, ignoring case; otherwise the user is logged out and the activity
 * finishes. With both type and typeid present, it starts MainFrameActivity and then opens a house
 * or demand detail screen on top of it, chosen by the type code. Missing parameters show a warning
 * toast and finish without navigating.
 */
package com.dalvedor.soft.android.Application;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

public class ForWebActivity extends AppCompatActivity {

    /**
     * Values of the type query parameter; 1 and 2 open house details, 3 and 4 open demand details.
     */
    private static final String TYPE_HOUSE_RENT = "1";
    private static final String TYPE_HOUSE_SECOND = "2";
    private static final String TYPE_DEMAND_RENT = "3";
    private static final String TYPE_DEMAND_SECOND = "4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String pkuserid = uri.getQueryParameter("pkuserid");
        // A missing session user or a different pkuserid falls to the logout branch, so a link for
        // another account never opens content.
        if (Session.getPKUser() != null && Session.getPKUser().equalsIgnoreCase(pkuserid)) {
            String typeId = uri.getQueryParameter("type");
            String id = uri.getQueryParameter("typeid");
            // Both parameters are required; an empty string counts the same as absent.
            if (TextUtils.isEmpty(typeId) || TextUtils.isEmpty(id)) {
                ToastUtils.showWarnMsg(this, "参数有误");
                finish();
                return;
            }

            // Started before the detail screen, so closing the detail returns to the main frame.
            Intent intent = new Intent(this, MainFrameActivity.class);
            startActivity(intent);
            switch (typeId) {
                case TYPE_HOUSE_RENT:
                    enterHouse(id, HouseType.Rent);
                    break;
                case TYPE_HOUSE_SECOND:
                    enterHouse(id, HouseType.Second);
                    break;
                case TYPE_DEMAND_RENT:
                    enterDemand(id, HouseType.Rent);
                    break;
                case TYPE_DEMAND_SECOND:
                    enterDemand(id, HouseType.Second);
                    break;
                // An unknown type code opens only the main frame.
                default:
                    break;
            }
            // Runs on every valid path, so this activity never stays in the back stack.
            finish();
        } else {
            LoginViewModel.logOut();
            finish();
        }
    }

    private void enterHouse(String id, HouseType houseType) {

        Launcher.Companion.enterHouseDetail(houseType, id, null, 7 ,false);
    }

    private void enterDemand(String id, HouseType houseType) {
        // Demand details open by route path, passing the house type as its int value and the id as
        // pkCompanyDemand.
        ARouter.getInstance().build("/demand/detail/activity")
                .withInt("houseType", houseType.getValue())
                .withString("pkCompanyDemand", id)
                .navigation();
    }

}
