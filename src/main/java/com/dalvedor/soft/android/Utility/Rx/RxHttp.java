/*
 * Hands out Retrofit service proxies for several backends and caches one Retrofit per base URL
 * string. Each getter builds a URL, fetches or creates the matching Retrofit through getRetrofit,
 * and calls create() for a fresh proxy each time. Every Retrofit uses the Gson converter, the
 * RxJava2 call adapter and the client returned by OKHttpFactory.
 */
package com.dalvedor.soft.android.Utility.Rx;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.net.retrofit.OKHttpFactory;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.activity.visit.VirtualRecordService;
import com.dalvedor.soft.android.Utility.Rx.ApiService.IDApiService;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiService;
import com.dalvedor.soft.android.Utility.Rx.ApiService.StaServiceApi;
import com.dalvedor.soft.android.chat.rxservice.AssistantService;
import com.dalvedor.soft.android.chat.rxservice.ChatService;
import com.dalvedor.soft.android.coins.api.CurrencyService;
import com.dalvedor.soft.android.dalvedorCollege.rxservice.CollegeService;
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.emoji_service.EmojiService;
import com.dalvedor.soft.android.presentation.cmsService.SplashImgService;
import com.dalvedor.soft.android.video.model.HouseVideoService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求
 */
public class RxHttp {

    private RxHttp() {
    }

    public static RxHttp getInstance() {
        return RxHttpHolder.sInstance;
    }

    private static class RxHttpHolder {
        /**
         * Created on first use of the holder class; the JVM's class initialization makes that
         * happen once, even when several threads call getInstance.
         */
        private static final RxHttp sInstance = new RxHttp();
    }

    /**
     * Keys are exact URL strings, so a base URL with a trailing slash and the same URL without one
     * are two entries with two Retrofit instances; entries are never removed.
     */
    private Map<String, Retrofit> mRetrofitMap = new HashMap<>();

    public Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit;
        if (mRetrofitMap.containsKey(baseUrl)) {
            retrofit = mRetrofitMap.get(baseUrl);
        } else {
            retrofit = createRetrofit(baseUrl);
            mRetrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * Session.SyncServer is read on every call, so if it changes, a new key and a new Retrofit are
     * created while the old one stays in the map.
     */
    public ServerApiService getSyncServer() {
        return getRetrofit(Session.SyncServer + "/").create(ServerApiService.class);
    }

    /**
     * Builds exactly the same URL as getSyncServer, so both share one cached Retrofit.
     */
    public ServerApiService getVipSyncServer() {
        return getRetrofit(Session.SyncServer + "/").create(ServerApiService.class);
    }

    public ServerApiService getVirtualPhoneAPIServer() {
        return getRetrofit(Constants.CURRENCY_SERVER + "/").create(ServerApiService.class);
    }

    public StaServiceApi getStaServiceServer() {
        return getRetrofit(Constants.STA_SERVICE_SERVER).create(StaServiceApi.class);
    }

    public CollegeService getCollegeServer() {
        return getRetrofit(Constants.CMS_SERVER + "/").create(CollegeService.class);
    }

    public ChatService getMessageListServer() {
        return getRetrofit(Session.SyncServer + "/").create(ChatService.class);
    }

    public ChatService getDalvedorServer() {
        return getRetrofit(Constants.CMS_SERVER).create(ChatService.class);
    }

    public SplashImgService getSplashImgServer() {
        return getRetrofit(Constants.CMS_SERVER).create(SplashImgService.class);
    }

    public CurrencyService getCurrencyServer() {
        return getRetrofit(Constants.CURRENCY_SERVER + "/").create(CurrencyService.class);
    }

    public VirtualRecordService getVirtualRecordService() {
        return getRetrofit(Session.SyncServer + "/").create(VirtualRecordService.class);
    }

    public HouseVideoService getHouseVideoService() {
        return getRetrofit(Session.SyncServer + "/").create(HouseVideoService.class);
    }

    public AssistantService getAssistantService() {
        return getRetrofit("http://vassistant.example").create(AssistantService.class);
    }

    /**
     * Unlike getSyncServer, no trailing slash is added here, so this uses its own cache entry even
     * for the same server.
     */
    public IDApiService getIDService() {
        return getRetrofit(Session.SyncServer).create(IDApiService.class);
    }

    /**
     * The base URL ends in the PersonalShareEmoji segment plus a slash, so relative paths in
     * EmojiService are appended under it; a server value S gives S/PersonalShareEmoji/.
     */
    public EmojiService getEmojiService() {
        return getRetrofit(String.format(Locale.CHINA, "%s/PersonalShareEmoji/", Session.SyncServer)).create(EmojiService.class);
    }

    /**
     * Called only on a cache miss in getRetrofit.
     */
    private Retrofit createRetrofit(String url) {
        OkHttpClient okhttpClient = OKHttpFactory.getInstance();
        // Retrofit 构建
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okhttpClient)
                .build();
    }
}
