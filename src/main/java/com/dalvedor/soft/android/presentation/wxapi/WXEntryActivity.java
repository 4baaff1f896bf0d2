/*
 * Receives WeChat SDK callbacks for share results. onCreate hands the launching intent to the API,
 * which then calls onReq or onResp, and both of them finish the activity. onResp maps the result
 * code to the shared share callback and a short toast. onDestroy clears that callback.
 */
package com.dalvedor.soft.android.Presentation.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.shareUtil.ToShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // IWXAPI 是第三方app和微信通信的openapi接口
        IWXAPI api = ToShare.Companion.getWXApi(this);

		// 处理微信传入的Intent
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Incoming requests are not handled; the activity just closes.
		finish();
	}

	//发送到微信的请求的响应结果将回调到onResp方法
	@Override
	public void onResp(BaseResp resp) {
		ToShare.OnShareListener callback = ToShare.Companion.getOnShareCallBack();

		String result;
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				if (callback != null) callback.onSuccess();
				result = "分享成功";
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				if (callback != null) callback.onCancel();
				result = "分享取消";
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				if (callback != null) callback.onError();
				result = "分享被拒绝";
				break;
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				if (callback != null) callback.onError();
				result = "不支持错误";
				break;
			// Any other code is reported to the listener as a cancel, and the toast shows the raw
			// code and its message.
			default:
				result = "分享返回(" + resp.errCode + ")(" + resp.errStr + ")";
				if (callback != null) callback.onCancel();
				break;
		}
		if (!TextUtils.isEmpty(result)) {
			ToastUtils.showShortMsg(this, result);
		}

		finish();
	}
	
	 @Override
	protected void onDestroy() {
		super.onDestroy();

		// The callback is shared static state, so it is cleared when this activity ends rather
		// than kept after the response.
		ToShare.Companion.setOnShareCallBack(null);
	}
}
