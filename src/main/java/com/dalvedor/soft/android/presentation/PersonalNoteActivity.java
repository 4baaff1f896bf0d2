/*
 * Edits a friend's alias. The title-bar menu checks the entered name, then calls one of two server
 * APIs depending on the friend type. After a server success it updates the matching local table.
 * The result depends on whether that local update succeeded. On success it returns the name with
 * result code 1 and finishes, and the SNS-user path also posts Event4UpdateName. Both paths build
 * the request map through initUrlParamsMap and stop silently if the friend id or name is missing.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvedor.android.ui.widget.ClearEdit;
import com.dalvedor.module.biz.message.chat.ChatMessageApiKt;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiServiceKt;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.chat.bean.Event4UpdateName;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class PersonalNoteActivity extends BaseAppcompatActivity {


	private ClearEdit etName; // 名称
	private String mPKFriend;
	private String mUserName; // 显示的名字
	private String mFriendType;
	private Map<String,String> mUrlParamsMap;
	/**
	 * Used only by the customer path; once set true it is never reset.
	 */
	boolean result = false;  // 数据是否更新成功

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_note);
		etName = findViewById(R.id.det_name);
		mUserName = getIntent().getStringExtra("Name");
		mPKFriend = getIntent().getStringExtra("PKUser");
		mFriendType = getIntent().getStringExtra("FriendType"); // 好友类型 "SNSUser", "Customer"
		if (!TextUtils.isEmpty(mUserName)){
			etName.setText(mUserName);
		}
		// Puts the cursor after any prefilled name.
		etName.setSelection(etName.getText().toString().length()); // 设置输入光标位置
		TitleBar mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
		mTitleBar.setOnMenuClickListener(() -> {
            // All spaces are removed, not just the ends: "A B " becomes "AB". The checks then run
            // in order: empty, the reserved name, more than 12 UTF-16 chars, and finally the
            // friend type. An unknown type does nothing.
            mUserName = etName.getText().toString().replace(" ","");
            if (mUserName.length() == 0) {
                ToastUtils.showWarnMsg(PersonalNoteActivity.this, "备注名不能为空!");
            } else if ("网站委托".equals(mUserName)){
                ToastUtils.showWarnMsg(PersonalNoteActivity.this, "不可更改备注名为网站委托!");
            } else if (mUserName.length() > 12){
                ToastUtils.showWarnMsg(PersonalNoteActivity.this, "备注最长为12个字!");
            } else if ("SNSUser".equals(mFriendType)) {// 普通好友
                changeSNSUserNote();
            } else if ("Customer".equals(mFriendType)) {// 客户
                changeCustomerNote();
            }
        });
	}

	/**
	 * Returns true to abort when the friend PK or the alias is missing. The map is created on the
	 * first call and reused on later calls, with the alias set to the current name each time.
	 */
	private boolean initUrlParamsMap() {
		if (null == mPKFriend || TextUtils.isEmpty(mUserName)){
			return true;
		}
		if (null == mUrlParamsMap){
			mUrlParamsMap = new HashMap<>();
			mUrlParamsMap.put("PKUser", Session.getPKUser());
			mUrlParamsMap.put("pkUserFriend", mPKFriend);
		}
		// The user and friend ids stay from the first call, while the alias is refreshed on every
		// save.
		mUrlParamsMap.put("userNameAlias", mUserName);
		return  false;
	}

	private void toastIfSuccessful(boolean result) {
		if (result) {
			ToastUtils.showWarnMsg(PersonalNoteActivity.this, "修改好友备注成功!");
			Intent intent = new Intent();
			// The name is read from the field again with the same space removal, so it matches
			// mUserName unless the text changed after the click.
			intent.putExtra("Name", etName.getText().toString().replace(" ", ""));
			// Result code 1 is what the caller receives on success.
			setResult(1, intent);
			EventBus.getDefault().post(new Event4UpdateName(etName.getText().toString().replace(" ", "")));
			finish();
		} else {
			ToastUtils.showWarnMsg(PersonalNoteActivity.this, "修改好友备注失败!");
		}
	}

	private void changeSNSUserNote() {
		if(initUrlParamsMap()){
			return;
		}
		// The lambdas need an effectively final holder that can be changed, so a mutable flag is
		// kept in an AtomicBoolean.
		AtomicBoolean ab = new AtomicBoolean(false);

		ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt.class)
				.updateFriendAliasName(mUrlParamsMap)
				.compose(RxKtSchedulers.transform(this))
				.doOnNext(bean -> {
					if(bean.isOk()){
						//确保更新成功后执行本地的更新，单引号转义以免破坏语句
						String sql = String.format("UPDATE SNSUserFriends SET UserNameAlias='%s' WHERE PKUser='%s' AND PKUserFriend='%s'",
								mUserName.replace("'", "''"), Session.getPKUser(), mPKFriend.replace("'", "''"));
						ab.set(SQLiteManager.execSQL(sql));
					}
					// This runs for every reply, so a server reply that is not ok reports failure.
					toastIfSuccessful(ab.get());
				})
				.doOnError(throwable -> {
                    // On error the toast uses whatever the flag holds at that point.
                    toastIfSuccessful(ab.get());
                })
				.subscribe(RxKtSchedulers.getObservable());
	}

	private void changeCustomerNote() {
		if(initUrlParamsMap()) return;
		// This path uses a different API and scheduler, stores its outcome in the result field,
		// and posts no event.
		ChatMessageApiKt.getChatMessageApi().updateCustomerAlias(
				Session.getPKUser(),mPKFriend,mUserName)
				.compose(RxSchedulers.observableIO2Main(this))
				.doOnNext(bean->{
					if (bean.isOk()){
						// 以更新本地数据库的结果为是否成功的标准
						String sql = String.format("UPDATE DalvedorUserFriends SET UserNameAlias='%s' WHERE PKUser='%s' AND PKUserFriend='%s'",
								mUserName.replace("'", "''"), Session.getPKUser(), mPKFriend.replace("'", "''"));
						result = SQLiteManager.execSQL(sql);
						// The raw SQL bypasses greenDAO, so detaching all cached entities keeps
						// later reads from returning the old alias.
						SQLiteManager.daoSession.getDalvedorUserFriendsEntityDao().detachAll();
					}
					toastIfSuccessful();
				}).subscribe(RxKtSchedulers.getObservable());
	}

	private void toastIfSuccessful() {
		if (result) {
			ToastUtils.showWarnMsg(PersonalNoteActivity.this, "修改好友备注成功!");
			Intent intent = new Intent();
			intent.putExtra("Name", etName.getText().toString().replace(" ", ""));
			setResult(1, intent);
			finish();
		} else {
			ToastUtils.showWarnMsg(PersonalNoteActivity.this, "修改好友备注失败!");
		}
	}
}
