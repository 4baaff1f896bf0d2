/*
 * Shows the agreement screen and reports the choice: agreeing finishes with result code 1 and
 * disagreeing with 0.
 */
package com.dalvedor.soft.android.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalvedor.soft.android.Application.BaseActivity;

public class ProtocolActivity extends BaseActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protocol);
		findViewById(com.dalvedor.dynamic.R.id.titleBar);

		Button agreeButton = (Button)findViewById(R.id.btnProtocolAgree);
		Button disagreeButton = (Button)findViewById(R.id.btnProtocolDisagree);

		//同意
		agreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(1);
				ProtocolActivity.this.finish();
			}
		});

		//不同意
		disagreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Code 0 equals RESULT_CANCELED, which is the same result the caller sees after a
				// back press.
				setResult(0);
				ProtocolActivity.this.finish();
			}
		});


	}
}
