// Stand-in for the WeChat app on the device (an outside app that can't be had), for the app's shares through the WeChat
// SDK: installed under its package with its launcher activity, signed as the SDK checks it, it takes the share request
// that the SDK starts and answers it done through the app's own wxapi.WXEntryActivity, as WeChat answers by the SDK's
// channel.
package start;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

public final class WeChatStandIn {
    public static final String PACKAGE = "com.tencent.mm";

    private WeChatStandIn() {
    }

    /** Installs WeChat with the signature that the SDK checks before it sends. */
    public static void install() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[]{new Signature((String) signature.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // its launcher activity, which opens it from its icon (or an app that opens it by its launch intent)
        ComponentName launcher = new ComponentName(PACKAGE, PACKAGE + ".ui.LauncherUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, main);
    }

    /** Takes the share request that the app sent to WeChat last and answers it done; the request's extras, or null. */
    public static Bundle shareDone() {
        Application app = RuntimeEnvironment.getApplication();
        Intent sent = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && PACKAGE.equals(i.getComponent().getPackageName())) sent = i;
        }
        if (sent == null) return null;
        answer(sent);
        return sent.getExtras();
    }

    /** Answers the share request done, as WeChat does by the SDK's channel. */
    public static void answer(Intent sent) {
        Application app = RuntimeEnvironment.getApplication();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = sent.getStringExtra("_wxapi_basereq_transaction");
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.content = "weixin://sendresp";
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, answer);
    }
}
