/*
 * Opens the college course, album, home and coupon screens for links that UrlParser routes here.
 * Course and album ids come from the last path segment of the URL with the word course or album
 * removed. Failures in those two are caught and shown as one warning toast. The coupon list opens
 * a web page whose query carries session ids and the AllotTicket permission flag.
 */
package com.dalvedor.module.sdk.utils.moscheme;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.ToastUtils;

import java.util.List;
import java.util.Locale;

public class SchemeParser {

    public SchemeParser() {

    }

    public void enterCourse(String url) {
        try {
            List<String> segments = getPathSegments(url);
            String info = segments.get(segments.size() - 1);
            // Example: a last segment of course123 gives the id 123, which is passed on as text.
            String id = info.replace("course", "");
            //进入课程详情
            Launcher.Companion.enterVideoActivity(id, "", false);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    public void enterAlbum(String url) {
        try {
            List<String> segments = getPathSegments(url);
            String info = segments.get(segments.size() - 1);
            // album45 yields 45; text that is not an integer throws NumberFormatException, which
            // is caught below.
            String id = info.replace("album", "");
            //进入专辑详情
            Launcher.Companion.enterAlbumDetail(Integer.parseInt(id));
        } catch (Exception e) {
            errorHandler(e);
        }

    }

    public void enterHome() {
        //进入首页
        Launcher.Companion.enterCollegeHomeActivity(null);
    }

    public void enterCouponList(){
        boolean isPermission = DalvedorPermission.hasPermission(PermissionType.AllotTicket, Session.getPKUser());
        Bundle bundle = new Bundle();
        bundle.putString("msg", Session.SyncServer + "/mobileweb/#/Coupons" + "?pkCompany=" + Session.getPKCompany() + "&pkUser=" + Session.getPKUser() +
                "&hasPermission=" + isPermission + "&cityCode=" + Session.getCityCode());
        bundle.putBoolean("isHideMenu",true);
        Launcher.Companion.enterX5WebActivityWithBundle(bundle);
    }

    private List<String> getPathSegments(String url) throws Exception {
        Uri uri = Uri.parse(url);
        List<String> segments = uri != null ? uri.getPathSegments() : null;
        // A URL with no path segments throws here, so callers fall into errorHandler.
        if (segments == null || segments.isEmpty()) {
            throw new Exception(String.format(Locale.CHINA, "%s;解析出错", TextUtils.isEmpty(url) ? "scheme出错" : url));
        }
        return segments;
    }

    private void errorHandler(Exception e) {
        // The exception itself is neither shown nor logged; every failure gives the same message.
        ToastUtils.showWarnMsg("链接解析有误，请重试");
    }
}
