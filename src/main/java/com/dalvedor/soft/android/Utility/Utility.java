/*
 * Static helpers grouped in one abstract class: file download and copy, network and GPS checks,
 * pinyin conversion, string tidying, hint styling, and local-database lookups of company users and
 * community buildings. Several methods read or write shared Session state, such as the Wi-Fi flag
 * set by isNetworkOnline or the company, department, region and user keys used in SQL and
 * SharedPreferences, so Session must be populated before those are called.
 * handlePriCommunityUpdateTimeWithCallback fetches buildings from the sync server, replaces the
 * matching local rows, then runs the caller's callback.
 */
package com.dalvedor.soft.android.Utility;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompanyCommunityBuildingsEntity;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.apis.CompanyCommunityBuildingApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.LogUtil;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.soft.android.vr.util.WifiCameraUtil;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public abstract class Utility {
    public static final String UUIDDefaultValue = "00000000-0000-0000-0000-000000000000";

    /**
     * True for null or for a UUID whose string form matches UUIDDefaultValue ignoring case, so
     * callers can treat both as having no id.
     */
    public static boolean IsDefaultUUID(UUID uuid) {
        return uuid == null || uuid.toString().equalsIgnoreCase(UUIDDefaultValue);
    }

    /**
     * Copies the resource at apkUrl into apkFile in 8 KB chunks and returns true only after the
     * whole body is written and the output closed. A URL that cannot be parsed or opened is logged
     * and returns false before the file itself is created.
     */
    public static boolean downloadFile(String apkUrl, File apkFile) {
        byte[] buffer = new byte[1024 * 8];

        File parentFile = apkFile.getParentFile();
        if (parentFile != null) {
            if (!parentFile.exists()) parentFile.mkdirs();
        }

        URLConnection conn;
        try {
            URL url = new URL(apkUrl);
            conn = url.openConnection();
        } catch (Exception e) {
            LogUtil.e("downloadFile ERR", apkUrl);
            return false;
        }

        // The read timeout bounds each blocking read at 100 seconds, not the whole download.
        conn.setReadTimeout(100 * 1000);
        InputStream instream = null;
        FileOutputStream outstream = null;
        // only true once the output has been closed cleanly
        boolean success = false;
        try {
            if (!apkFile.getParentFile().exists())
                apkFile.getParentFile().mkdirs();
            // createNewFile returns false when the file already exists; the FileOutputStream
            // opened below truncates it either way.
            apkFile.createNewFile();

            instream = conn.getInputStream();
            outstream = new FileOutputStream(apkFile);

            int nRead;

            while ((nRead = instream.read(buffer)) != -1) {
                outstream.write(buffer, 0, nRead);
            }
            try {
                outstream.close();
                success = true;
            } catch (Exception e) {
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so it has to be caught first;
            // both branches delete the partial file so a failed read or write does not leave a
            // truncated file behind.
            e.printStackTrace();
            apkFile.delete();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            if (apkFile != null && apkFile.exists()) {
                apkFile.delete();
            }
            return false;
        } finally {
            try {
                if (outstream != null) {
                    // Closing again after the close in the try has no effect for FileOutputStream;
                    // this close matters when an exception skipped that one.
                    outstream.close();
                }
            } catch (Exception e) {
            }

            try {
                if (instream != null) {
                    instream.close();
                }
            } catch (IOException e) {
                // A failure closing the input stream turns an otherwise complete download into a
                // false result, while the written file is kept.
                success = false;
            }
        }
        return success;
    }

    /**
     * Returns true only when the active network is connected and
     * WifiCameraUtil.isConnectDalvedorCamera reports false, so a link to that camera counts as
     * offline. It also records in Session.IsWorkingOnWIFI whether the active network is Wi-Fi,
     * even before it is connected, and clears the flag when there is no active network; a null cm
     * returns false without touching the flag.
     */
    public static boolean isNetworkOnline(Context context, ConnectivityManager cm) {
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            Session.IsWorkingOnWIFI = info.getType() == ConnectivityManager.TYPE_WIFI;
            return !WifiCameraUtil.isConnectDalvedorCamera(context) && info.isConnected();
        } else {
            Session.IsWorkingOnWIFI = false;
            return false;
        }
    }


    /**
     * Removes every ASCII and full-width punctuation mark in the character class, underscore and
     * hyphen included, then trims outer whitespace while inner spaces stay. Example: " a-b, c! "
     * becomes "ab c".
     */
    private static String trimSpecialCharacter(String content) {
        String regEx = "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“。，、？_\\-～]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        return m.replaceAll("").trim();
    }


    /**
     * Converts each character in the range U+4E00 to U+9FA5 to uppercase toneless pinyin, taking
     * the first reading when there are several and writing ü as v; other characters are copied
     * unchanged after punctuation is stripped. Example: "北京-A" gives "BEIJINGA". Null gives "",
     * and so does a format exception.
     */
    public static String getPingYin(String src) {
        if (src == null) {
            return "";
        }

        String str = trimSpecialCharacter(src);

        char[] chars;
        chars = str.trim().toCharArray();

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        StringBuilder builder = new StringBuilder();
        try {
            for (char aChar : chars) {
                // 判断是否为汉字字符
                if (Character.toString(aChar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(aChar, format);
                    // A Han character for which the library returns no reading is skipped rather
                    // than copied.
                    if (pinyins != null && pinyins.length != 0) {
                        builder.append(pinyins[0]);
                    }
                } else {
                    builder.append(aChar);
                }
            }
            return builder.toString();
        } catch (BadHanyuPinyinOutputFormatCombination e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * Builds initials: each character above code 128 becomes the first letter of its first pinyin
     * reading, characters up to 128 are kept, and punctuation is removed first. Example: "北京a"
     * gives "BJa". Characters above 128 that have no pinyin reading are dropped.
     */
    public static String converterToFirstSpell(String chines) {
        if (TextUtils.isEmpty(chines)) {
            return "";
        }

        chines = trimSpecialCharacter(chines);

        StringBuilder pinyinName = new StringBuilder();
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char aNameChar : nameChar) {
            if (aNameChar > 128) {
                try {
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat);
                    if (strings != null && strings.length > 0) {
                        pinyinName.append(strings[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName.append(aNameChar);
            }
        }
        return pinyinName.toString();
    }


    /**
     * Copies oldPath to newPath and returns false on any exception, a missing source included;
     * newPath is opened first, so it is created or truncated even when the source cannot be
     * opened.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try (FileOutputStream fos = new FileOutputStream(newPath);
             FileInputStream fis = new FileInputStream(oldPath)) {
            // The buffer is sized from available(), at most 8 KB. For an empty file it has length 0,
            // so read returns 0, the loop ends at once and an empty copy is written.
            byte[] buffer = new byte[Math.min(fis.available(), 8192)];
            int read;
            while ((read = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }
            // These explicit closes repeat what try-with-resources does on exit; closing these
            // streams twice has no further effect.
            fis.close();
            fos.flush();
            fos.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are changed, so "100" keeps its zeros
        // and ".50" is returned as is; null throws. The anchored pattern strips all trailing zeros
        // despite the lazy quantifier: "12.500" becomes "12.5", and "3.00" becomes "3." and then
        // "3".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 使得EditText hint输入框的字体尺寸变小
     */
    public static void setHint(TextView view) {
        CharSequence rawHint = view.getHint();
        // A null hint becomes an empty string, so the span below covers zero characters and no
        // exception is raised.
        String hint = rawHint == null ? "" : rawHint.toString();
        SpannableString ss = new SpannableString(hint);
        // The second argument true makes 14 a size in density-independent pixels; the span applies
        // only to the hint text, not to typed text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setHint(ss);
        view.setHintTextColor(Color.parseColor("#9B9B9B"));
    }

    /**
     * Maps the four full renovation-grade labels to their two-character short forms; any other
     * value, null included, is returned unchanged.
     */
    public static String simplifyName(String name) {
        if ("简单装修".equals(name)) {
            name = "简装";
        } else if ("中等装修".equals(name)) {
            name = "中装";
        } else if ("豪华装修".equals(name)) {
            name = "豪装";
        } else if ("精装修".equals(name)) {
            name = "精装";
        }
        return name;
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; when the platform defines
        // none the id is 0 and the method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns at once when private communities are disabled, without running onComplete. Otherwise
     * it requests the building list for pkCompanyCommunity and runs onComplete from doFinally, so
     * after success, error or disposal alike.
     */
    public static void handlePriCommunityUpdateTimeWithCallback(String pkCompanyCommunity, Action onComplete) {
        if (!Session.getEnabledPriCommunity()) {
            return;
        }

        CompanyCommunityBuildingApi buildingApi = ApiManager.getInstance().getApiMenu(Session.SyncServer, CompanyCommunityBuildingApi.class);
        Consumer<? super NetBean<ArrayList<CompanyCommunityBuildingsEntity>>> onNext = (Consumer<NetBean<ArrayList<CompanyCommunityBuildingsEntity>>>) bean -> {
            if (bean.isOk()) {
                if (bean.getData() != null) {
                    ArrayList<CompanyCommunityBuildingsEntity> data = bean.getData();
                    // quotes are doubled so the key cannot break out of the SQL literal
                    String escapedKey = String.valueOf(pkCompanyCommunity).replace("'", "''");
                    // Existing local rows for the community are deleted before the insert, so
                    // buildings the server no longer returns do not remain; an OK response with
                    // null data leaves local rows untouched.
                    SQLiteManager.execSQL("DELETE from CompanyCommunityBuildings where PKCompanyCommunity='" + escapedKey + "'");
                    SQLiteManager.insertOrReplaceInTx(CompanyCommunityBuildingsEntity.class, data);
                }
            } else {
                // On a response that is not OK the server's message and code are shown and the
                // local data is kept.
                StringExtKt.showMsg(bean.getMsg(), bean.getCode());
            }

        };

        buildingApi
                .getBuildingList(pkCompanyCommunity)
                .compose(RxKtSchedulers.transform("handlePriCommunityUpdateTimeWithCallback"))
                .doOnNext(onNext)
                .doFinally(() -> {
                    if (onComplete != null) {
                        onComplete.run();
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Reads users from the local UserModel table, filtered by the Session key that matches scope
     * and ordered by UserPinyin. Any scope other than Group, Department and Region filters by
     * company and also excludes names ending in "(删)", one fixed account name, and rows whose
     * Status is not 1.
     */
    public static List<UserModel> getCompanyUsers(PermissionScope scope, boolean noChooseDeleted) {
        List<UserModel> users = new ArrayList<>();


        String sql;
        switch (scope) {
            case Group: {
                sql = String.format("SELECT PKUser, UserName, Cellphone, DeleteStatus, Enabled FROM UserModel WHERE PKCompanyGroup='%s' order by UserPinyin asc", Session.getPKCompanyGroup());
                break;
            }
            case Department: {
                sql = String.format("SELECT PKUser, UserName, Cellphone, DeleteStatus, Enabled FROM UserModel WHERE PKCompanyDepartment='%s' order by UserPinyin asc", Session.getPKDepartment());
                break;
            }
            case Region: {
                sql = String.format("SELECT PKUser, UserName, Cellphone, DeleteStatus, Enabled FROM UserModel WHERE PKCompanyRegion='%s' order by UserPinyin asc", Session.getPKCompanyRegion());
                break;
            }
            default: {
                // %% is String.format's escape for a literal %, so the LIKE pattern reaches SQLite
                // as '%(删)'.
                sql = String.format("SELECT PKUser, UserName, Cellphone, DeleteStatus, Enabled FROM UserModel WHERE PKCompany='%s' and UserName NOT LIKE '%%(删)' and UserName!='网站委托' and Status = 1 order by UserPinyin asc", Session.getPKCompany());
                break;
            }
        }
        Cursor cursor = SQLiteManager.rawQuery(sql);

        while (cursor.moveToNext()) {
            String PKUser = cursor.getString(cursor.getColumnIndex("PKUser"));
            String UserName = cursor.getString(cursor.getColumnIndex("UserName"));
            String Cellphone = cursor.getString(cursor.getColumnIndex("Cellphone"));
            int DeleteStatus = cursor.getInt(cursor.getColumnIndex("DeleteStatus"));

            // When noChooseDeleted is true every row is kept, deleted ones included; when false
            // only rows with DeleteStatus 0 are added.
            if (noChooseDeleted) {
                users.add(new UserModel(PKUser, UserName, Cellphone));
            } else {
                if (DeleteStatus == 0) {
                    users.add(new UserModel(PKUser, UserName, Cellphone));
                }
            }
        }

        cursor.close();

        return users;
    }

    /**
     * Returns the user's name within the current company, or "" when no row matches, the user is
     * marked deleted, or the query fails. userId must be non-null because toString runs before the
     * try.
     */
    public static String getCompanyUserName(Context context, UUID userId) {
        String sql = String.format("SELECT UserName, DeleteStatus FROM UserModel WHERE PKCompany='%s' AND PKUser='%s' ORDER BY UserName", Session.getPKCompany(), userId.toString());
        Cursor cursor = null;
        String name = "";
        try {
            cursor = SQLiteManager.rawQuery(sql);
            if (cursor.moveToFirst()) {
                // Columns are read by position, 0 for UserName and 1 for DeleteStatus, following
                // the SELECT order.
                int deleteState = cursor.getInt(1);
                if (deleteState == 0) {
                    name = cursor.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    public static void setIsNewEstateAvailable(Context context, boolean isAble) {
        // Updates the in-memory Session flag and persists it in a preferences file named after the
        // current user, so each user keeps a separate value; apply writes asynchronously.
        Session.IsNewEstateAvailable = isAble;
        context.getSharedPreferences(Session.getPKUser(), Context.MODE_PRIVATE)
                .edit()
                .putBoolean("IsNewEstateAvailable", isAble)
                .apply();
    }

    public static boolean getIsNewEstateAvailable(Context context) {
        // Reads the persisted value rather than Session.IsNewEstateAvailable, defaulting to false
        // for a user who never saved one.
        return context.getSharedPreferences(Session.getPKUser(), Context.MODE_PRIVATE)
                .getBoolean("IsNewEstateAvailable", false);
    }

    public static void loadMoreEnd(BaseQuickAdapter adapter) {
        try {
            // getSuperclass() means the field is found only when the adapter's class directly
            // extends the class declaring mRecyclerView; otherwise NoSuchFieldException is printed
            // and load-more is left unchanged.
            Field field = adapter.getClass().getSuperclass().getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(adapter);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Layout managers other than LinearLayoutManager and its subclasses, such as
            // GridLayoutManager, leave load-more unchanged.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager finalLinearLayoutManager = (LinearLayoutManager) layoutManager;
                // Posting defers the check until after the pending layout, so visible positions
                // reflect the current data. Example: with 5 items and last fully visible position
                // 4, 4 + 1 equals 5 and loadMoreEnd(true) is used; if only position 2 is fully
                // visible the plain call runs.
                recyclerView.post(() -> {
                    int lastCompletelyVisibleItemPosition = finalLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastCompletelyVisibleItemPosition + 1 == adapter.getItemCount()) {
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreEnd();
                    }
                });
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static Map<String, String> getParams(String url) {
        Map<String, String> map = new HashMap<>();
        // Only the text between the first and second '?' is parsed. Example: "p?a=1&b=&c=3" yields
        // {a=1, c=3}, and for "p?a=1?b=2" only a=1 is read. Values are not URL-decoded, and a
        // later duplicate key overwrites an earlier one.
        String[] split = url.split("\\?");
        if (split.length <= 1) {
            return map;
        }
        String[] split1 = split[1].split("&");
        for (String paramsStr : split1) {
            String[] paramsArr = paramsStr.split("=");
            // A pair must split into exactly two parts: "b=" gives one because split drops
            // trailing empty strings, and "x=1=2" gives three, so both are skipped.
            if (paramsArr.length == 2) {
                map.put(paramsArr[0], paramsArr[1]);
            }
        }
        return map;
    }


    /**
     * 描述：判断GPS是否开启.
     *
     * @param context the context
     * @return true, if successful
     */
    public static boolean isGPSOpen(Context context) {
        boolean isOpen = false;
        // Only the GPS provider is checked, so network-based location does not count; the result
        // is false when no LocationManager is returned.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return isOpen;
    }

}
