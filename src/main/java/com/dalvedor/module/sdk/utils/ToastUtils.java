/*
 * Shows toasts, moving most work onto the main thread by posting it to mainHandler when called
 * from another thread; the custom, centred-short and image toasts instead run on the caller's
 * thread. Three toasts are cached in static fields and reused: warnToast at the bottom and
 * centerWarnToast in the centre, both built from module_sdk_layout_toast_item, and toast for plain
 * short and long text. The first warn or centre call inflates the layout into the shared view and
 * text fields, then a create method wraps them in a Toast. Later calls only replace the text and
 * show the cached toast again.
 */
package com.dalvedor.module.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.module.sdk.ui.DisplayUtil;

/**
 * 设置消息等辅助方法
 **/
public class ToastUtils {
    /**
     * Shared by short and long messages and created on first use with the application context.
     */
    private static Toast toast;
    /**
     * Set by the most recent warn or centre inflation, just before createWarnToast or
     * createCenterToast reads it; either path overwrites it.
     */
    private static TextView text;
    private static View view;
    private static Toast warnToast;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posted it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Toast centerWarnToast;

    @Deprecated
    public static void showWarnMsg(String msg) {
        showWarnMsg(BaseSdkApplication.app, msg);
    }

    public static void showWarnMsg(Context mContext, String msg) {
        showWarnMsg(mContext, null, msg);
    }

    @Deprecated
    public static void showWarnMsg(Context mContext, ViewGroup topView, String msg) {
        // Off the main thread the whole call is re-posted, so inflation and Toast creation both
        // run on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(() -> showWarnMsg(mContext, topView, msg));
            return;
        }
        // Only the first call inflates; after that mContext and topView are ignored and just the
        // text changes.
        if (warnToast == null) {
            // A null context falls back to the application. A non-null topView only supplies
            // layout parameters; the layout is not attached to it.
            view = LayoutInflater.from((mContext == null ? BaseSdkApplication.app : mContext).getApplicationContext()).inflate(R.layout.module_sdk_layout_toast_item, topView, false);
            text = view.findViewById(R.id.textToast);
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                mainHandler.post(() -> createWarnToast(msg));
            } else {
                createWarnToast(msg);
            }
        } else {
            setText(msg, warnToast);
        }

    }

    private static void createWarnToast(String msg) {
        text.setText(msg);
        warnToast = new Toast(BaseSdkApplication.app);
        // Bottom-centred and raised by the pixel value DisplayUtil.dip2px returns for 100.
        warnToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtil.dip2px(BaseSdkApplication.app, 100.0F));
        warnToast.setDuration(Toast.LENGTH_SHORT);
        warnToast.setView(view);
        warnToast.show();
    }

    /**
     * Looks the TextView up in the toast's own view rather than the static text field, which the
     * other path may have replaced. Example: after showWarnMsg then showCenterWarnMsg, text points
     * at the centre layout, so using it would relabel the wrong toast.
     */
    private static void setText(String str, Toast toast) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ((TextView) toast.getView().findViewById(R.id.textToast)).setText(str);
            toast.show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ((TextView) toast.getView().findViewById(R.id.textToast)).setText(str);
                    toast.show();
                }
            });
        }
    }

    public static void showCenterWarnMsg(Context mContext, ViewGroup topView, final String msg) {
        // Same caching as showWarnMsg, but the toast is centred with no offset.
        if (centerWarnToast == null) {
            view = LayoutInflater.from((mContext == null ? BaseSdkApplication.app : mContext).getApplicationContext()).inflate(R.layout.module_sdk_layout_toast_item, topView, false);
            text = view.findViewById(R.id.textToast);
            // The inflation above runs on the caller's thread; only creating and showing the Toast
            // is posted.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                createCenterToast(msg);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        createCenterToast(msg);
                    }
                });
            }
        } else {
            setText(msg, centerWarnToast);
        }

    }

    private static void createCenterToast(String msg) {
        text.setText(msg);
        centerWarnToast = new Toast(BaseSdkApplication.app);
        centerWarnToast.setGravity(Gravity.CENTER, 0, 0);
        centerWarnToast.setDuration(Toast.LENGTH_SHORT);
        centerWarnToast.setView(view);
        centerWarnToast.show();
    }

    public static void showShortMsg(Context mContext, final String text) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    createShortToast(text);
                }
            });
        } else {
            createShortToast(text);
        }
    }

    private static void createShortToast(final String text) {
        // Example: showLongMsg("a") then showShortMsg("b") reuses one Toast, switching its text to
        // "b" and its duration to short.
        if (toast == null) {
            toast = Toast.makeText(BaseSdkApplication.app, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showLongMsg(Context mContext, final String text) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(() -> createLongToast(text));
        } else {
            createLongToast(text);
        }
    }

    private static void createLongToast(final String text) {
        if (toast == null) {
            toast = Toast.makeText(BaseSdkApplication.app, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();

    }

    /**
     * Builds a new, uncached toast each call on the caller's thread; inflating with a null parent
     * means the root's layout parameters are not applied.
     */
    public static void showCustomToast(int layout) {
        Toast mToast = new Toast(BaseSdkApplication.app);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(LayoutInflater.from(BaseSdkApplication.app).inflate(layout, null));
        mToast.show();
    }

    public static void showCenterShortToast(Context context, final String text) {
        // Uses the caller's context with no caching or posting, so it must run on a thread with a
        // Looper, normally the main one.
        Toast mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * A centred short toast that shows the image above the text, on the caller's thread.
     */
    public static void showToastWithImg(Context context, String text, int imgRes) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // An imgRes of 0 places no drawable, leaving a text-only toast.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, imgRes, 0, 0);
        Toast mToast = new Toast(context);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(textView);
        mToast.show();
    }

    public static void showNoServerMsg(Context mContext) {
        // All three messages go through showWarnMsg, so they share the cached bottom warnToast and
        // its thread handling.
        showWarnMsg(mContext, "此项服务仅联网状态下可用！");
    }

    public static void showNoPermissionMsg(Context mContext) {
        showWarnMsg(mContext, "无权限操作！");
    }

    public static void showNetworkErrorMsg(Context mContext) {
        showWarnMsg(mContext, "网络异常");
    }

    /**
     * 显示顶部黄色无权限提示框
     */

    public static void showTopNoPermission(final Context context, final String conent) {
        // Inflated on the caller's thread, then handed to createTopYellow, which may run later on
        // the main thread.
        final View view = LayoutInflater.from(context).inflate(R.layout.toast_top_yellow_no_permission_layouy, null);
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(() -> createTopYellow(conent, context, view));
        } else {
            createTopYellow(conent, context, view);
        }
    }

    private static void createTopYellow(String conent, Context context, View view) {
        // makeText supplies the text and long duration; setView then replaces the content with the
        // inflated layout, so the text is also set on toast_text.
        Toast toast = Toast.makeText(context, conent, Toast.LENGTH_LONG);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(conent);
        toast.setView(view);
        // Pinned to the top edge and stretched across the full width.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }

}
