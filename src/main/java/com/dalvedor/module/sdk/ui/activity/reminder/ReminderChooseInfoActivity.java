/*
 * Shows one piece of text passed in by the caller. startActivity puts it into the intent under
 * "chooseInfo", and initView reads it back into the screen's single TextView.
 */
package com.dalvedor.module.sdk.ui.activity.reminder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.app.BaseLoadingActivity;

public class ReminderChooseInfoActivity extends BaseLoadingActivity {


    TextView content;


    public static void startActivity(Context context,String chooseInfo) {
        Intent intent = new Intent(context, ReminderChooseInfoActivity.class);
        intent.putExtra("chooseInfo",chooseInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reminder_chooseinfo;
    }

    @Override
    protected void initView() {

        content = findViewById(R.id.tv_reminder_choose_info);

     // A missing extra yields null, which leaves the text view empty.
     String stringExtra = getIntent().getStringExtra("chooseInfo");
     content.setText(stringExtra);


    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initEvent() {

    }
}
