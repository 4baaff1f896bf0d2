/*
 * Shows an invitation text message for the contact named in the launching intent and hands it to
 * the system messaging app. initView binds the views and shows the bare invitation template.
 * initData reads the "Name" and "Phone" extras, locks the text and calls getShareUrl, which fills
 * the template with a cached or newly requested URL and enables the send button. initData uses
 * views bound in initView, so it depends on running after it.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.coins.model.CurrencyUrlResponse;

public class SendMessageActivity extends BaseLazyActivity {
    private Button btnSend;
    private TextView tvSendToName;
    private EditText edtSendContent;
    /**
     * Set in initData, then read by both the share-URL request and the send button's smsto:
     * address.
     */
    private String phoneNumber;

    @Override
    protected void initView() {
        btnSend = findViewById(R.id.btn_send);
        tvSendToName = findViewById(R.id.tv_contacts_name);
        edtSendContent = findViewById(R.id.edt_send_content);
        // Placeholder text only; getShareUrl replaces it with the template formatted with a URL.
        edtSendContent.setText(R.string.invite_message_by_currency);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("Name");
        phoneNumber = getIntent().getStringExtra("Phone");
        tvSendToName.setText(name);
        //短信内容不能编辑
        edtSendContent.setEnabled(false);
        //名字中含逗号（多个联系人）时，不传名字
        if (name.contains(",")) {
            getShareUrl(1, "", phoneNumber);
        } else {
            getShareUrl(1, name, phoneNumber);
        }
    }

    @Override
    protected void initEvent() {
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message text is read at click time, so it carries whatever getShareUrl last
                // wrote. The smsto: address is the raw phone extra.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
                // 添加内容
                intent.putExtra("sms_body", edtSendContent.getText().toString());
                startActivity(intent);
                // 关闭Activity
                finish();
            }
        });
    }

    private void getShareUrl(int roundType, String contactName, String contactPhone) {
        // Cached per user under "urlType" + roundType, e.g. "urlType1". The request runs only when
        // nothing is cached; otherwise the cached URL fills the template directly.
        String urlContent = SharedPrefUtils.getString(this, "urlType" + roundType, "", Session.getPKUser());
        if (TextUtils.isEmpty(urlContent)) {
            // The URL taken from the response data fills the same template as the cached branch
            // below.
            RxHttp.getInstance().getCurrencyServer().getCurrencyGetUrl(Session.getPKUser(), roundType, contactName, contactPhone)
                    .compose(RxSchedulers.observableIO2Main(this))
                    .doOnNext(result -> {
                        CurrencyUrlResponse res = result.getData();
                        String url = res.getCurrencyGetUrl();
                        String content = String.format(getString(R.string.invite_message_by_currency), url);
                        edtSendContent.setText(content);
                        // Sending becomes possible here, once the message text holds the URL.
                        btnSend.setEnabled(true);
                    }).subscribe(RxKtSchedulers.getObservable());
        } else {
            edtSendContent.setText(String.format(getString(R.string.invite_message_by_currency), urlContent));
            btnSend.setEnabled(true);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_message;
    }
}
