// Stand-in for Alipay's H5 payment screen (outside payment service, not served): it takes no payment; it only
// says so, and the payment stays refused.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class H5PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Alipay is not available: the payment was refused.");
        setContentView(text);
    }
}
