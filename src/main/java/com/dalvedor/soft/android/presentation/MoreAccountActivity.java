/*
 * Shows the signed-in account's details. Phone, name and email come straight from Session.
 * Register and expiry dates come from the server, and a customer-service number opens a call
 * popup. onCreate binds the views, then starts two async fetches: the contact number, which resets
 * the popup so it is rebuilt with that number, and the validity period. For non-Dalvedor sessions
 * the pay button and menu are hidden. A child activity that returns a positive result code closes
 * this screen too.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvedor.module.sdk.net.apis.LoginApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.setting.VipAccountHelper;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.PhoneUtil;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.Utility.ActivityTaskManager;
import com.google.gson.JsonObject;

import kotlin.Unit;

public class MoreAccountActivity extends BaseAppcompatActivity {
	private TitleBar mTitleBar;
	private PopupWindowHelper mPopupWindowHelper;
	private TextView tvEndTime,tvRegisterTime, buttonPay,contactPhone;
	/**
	 * Null until the VipAccountHelper callback supplies it.
	 */
	String customerPhone;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_account);
		mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
		TextView tvTel, tvName, tvEmail,tv_account_info;

		tvTel = (TextView) findViewById(R.id.tvTel);
		tvName = (TextView) findViewById(com.dalvedor.dynamic.R.id.tvName);
		tvEmail = (TextView) findViewById(com.dalvedor.soft.android.Presentation.R.id.tvEmail);
		tvEndTime = (TextView) findViewById(R.id.tvEndTime);
		tv_account_info=(TextView)findViewById(R.id.tv_account_info);
		tvRegisterTime=(TextView)findViewById(R.id.tvRegisterTime);
		buttonPay = findViewById(R.id.button_pay);
		contactPhone = findViewById(R.id.tv_contacts_phone);
		// This runs after contactPhone is bound, because the callback writes the number into that
		// view.
		getCustomerPhone();
		tvTel.setText(Session.getCellphone());
		tvName.setText(Session.getUserName());
		tvEmail.setText(Session.getUserEmail());

		// When Session.isDalvedor is false, the pay button and title menu are hidden and the heading
		// text changes.
		if(!Session.isDalvedor){
			mTitleBar.setMenuText("");
			buttonPay.setVisibility(View.GONE);
			mTitleBar.setMenuVisibility(View.GONE);
			tv_account_info.setText("手机应用账户信息");
		}
		contactPhone.setOnClickListener(v -> showPop());
		buttonPay.setOnClickListener((v) -> {
            Launcher.Companion.enterPrepayActivity();
        });
		getValidationPeriod();
		// The task manager's list is cleared and then this activity is added as its only entry.
		ActivityTaskManager.clear();
		ActivityTaskManager.addActivity(this);
	}
	private void getCustomerPhone(){
		VipAccountHelper.getContactPhone((customerPhone) -> {
			// Dropping the helper makes the next showPop build a new popup from this number
			// instead of the earlier one.
			this.customerPhone=customerPhone;
			mPopupWindowHelper = null;
			contactPhone.setText(customerPhone);
			// The callback is a Kotlin function type, so it must return Unit.INSTANCE.
			return Unit.INSTANCE;
		});
	}
	private void showPop(){
		// The popup is built on first use and again after the number arrives. Its item text is taken from customerPhone at that moment,
		// while the call uses the field's value at click time.
		if (mPopupWindowHelper == null) {
			mPopupWindowHelper = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop);
			mPopupWindowHelper.onlyOneItem(customerPhone,(v)->{
				PhoneUtil.callPhone(this,customerPhone);
			});
		}
		mPopupWindowHelper.showPopupBottom();
	}
	private void getValidationPeriod(){
		ApiManager.getInstance().getApiMenu(Session.SyncServer, LoginApi.class).getMobileAccount(Session.getPKUser())
				.compose(RxKtSchedulers.transform(this))
				.doOnNext(bean -> {
					// Dates are set only for an ok response with data; otherwise the views keep
					// their layout text.
					if(bean.isOk()&&(bean.getData()!=null)) {
						JsonObject data = bean.getData();
						String startTime=data.get("startTime").getAsString();
						String endTime = data.get("endTime").getAsString();
						// The expiry is stored under a per-user key, so each account keeps its own
						// value.
						SharedPrefUtils.putString(this,"ExpireTime"+Session.getPKUserHex(),endTime);
						tvRegisterTime.setText(DateUtils.Companion.convertDateFormat(startTime, DateUtils.Companion.getDateShortFormat()));
						tvEndTime.setText(DateUtils.Companion.convertDateFormat(endTime, DateUtils.Companion.getDateShortFormat()));
					}
				})
				.doOnError(Throwable::printStackTrace).subscribe(RxKtSchedulers.getObservable());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK is -1 and RESULT_CANCELED is 0, so only positive codes such as 1 close this
		// screen.
		if(resultCode>0) {
			finish();
		}
	}


}
