/*
 * Lets the user pick one of three task statuses, starting with the caller's current status
 * checked, and returns the pick to the caller. initView reads the starting status and shows only
 * its checkmark. Each row's click listener in initEvent stores the new status and calls
 * changeStatus with a non-zero flag. That call updates the checkmarks, puts the status and its
 * label in a result Intent and finishes the activity. The back button finishes without setting a
 * result.
 */
package com.dalvedor.module.biz.mine.contract.activity.completeTask;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.app.BaseLoadingActivity;

public class SelectStatusActivity extends BaseLoadingActivity {
    LinearLayout un_start_ll, starting_ll, finish_ll;
    ImageView un_start_img, starting_img, finish_img;
    LinearLayout select_status_back;
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_status_layout;
    }

    @Override
    protected void initView() {
        // A caller that sends no "currentStatus" extra gets 0, the first choice.
        status = getIntent().getIntExtra("currentStatus", 0);
        un_start_ll = findViewById(R.id.un_start_ll);
        un_start_img = findViewById(R.id.un_start_img);

        starting_ll = findViewById(R.id.starting_ll);
        starting_img = findViewById(R.id.starting_img);

        finish_ll = findViewById(R.id.finish_ll);
        finish_img = findViewById(R.id.finish_img);

        select_status_back = findViewById(R.id.select_status_back);

        changeStatus(status, 0);
    }

    /**
     * A flag of 0 only updates which checkmark is visible; any other value also sends the result
     * and closes the screen.
     */
    private void changeStatus(int status, int flag) {
        String statusName = "";
        // A status other than 0, 1 or 2 matches no case, so the images keep their current
        // visibility and the label stays empty.
        switch (status) {
            case 0:
                un_start_img.setVisibility(View.VISIBLE);
                starting_img.setVisibility(View.GONE);
                finish_img.setVisibility(View.GONE);
                statusName = "待执行";
                break;
            case 1:
                starting_img.setVisibility(View.VISIBLE);
                un_start_img.setVisibility(View.GONE);
                finish_img.setVisibility(View.GONE);
                statusName = "执行中";
                break;
            case 2:
                finish_img.setVisibility(View.VISIBLE);
                starting_img.setVisibility(View.GONE);
                un_start_img.setVisibility(View.GONE);
                statusName = "已完成";
                break;
        }

        if (flag != 0) {
            Intent intent = new Intent();
            intent.putExtra("status", status);
            intent.putExtra("statusName", statusName);
            // Result code 1 equals Activity.RESULT_FIRST_USER; the caller receives it with the
            // "status" and "statusName" extras.
            setResult(1, intent);
            finish();
        }
    }

    /**
     * Relies on initView having run first, because the listeners go on views it looks up.
     */
    @Override
    protected void initEvent() {
        select_status_back.setOnClickListener(view -> finish());
        un_start_ll.setOnClickListener(view -> {
            status = 0;
            changeStatus(status, 1);
        });
        starting_ll.setOnClickListener(view -> {
            status = 1;
            changeStatus(status, 1);
        });
        finish_ll.setOnClickListener(view -> {
            status = 2;
            changeStatus(status, 1);
        });
    }
}
