/*
 * Loads lists of system poster image URLs for a type, caching them in SharedPrefManager under a
 * content entry and a time entry per key. When the stored time equals the current value from
 * DateUtils.getTimeNowByDevice, the cached content is parsed and handed to the callback right
 * away. Otherwise a network request runs and its result is saved, after which the callback gets
 * the list on the main thread. The first overload filters a combined poster list by posterType and
 * orders it by sortValue. The second, keyed by type and poster type, only fetches for
 * TYPE_AGENT_POSTER_CENTER and sorts the URLs as strings.
 */
package com.dalvedor.soft.android.poster.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.model.PosterCenterModel;
import com.dalvedor.module.sdk.net.apis.PosterApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.Utility.SharedPrefManager;
import com.dalvedor.soft.android.poster.model.SystemPosterImageModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SystemImageUtil {

    /**
     * These values are compared with the posterType string of each server JSON object and also
     * serve as cache keys.
     */
    public static final String TYPE_MULTI = "0";
    public static final String TYPE_HOURSE_POSTER = "1";
    public static final String TYPE_AGENT_POSTER = "2";
    public static final String TYPE_AGENT_POSTER_CENTER = "3";


    /**
     * On a cache hit the callback runs before this method returns; on a miss it runs later on the
     * main thread.
     */
    public static void loadSystemPoster(Context context, String type, final OnLoadSystemPoster onLoadSystemPoster) {
        //获取缓存的有效时间
        String posterTime = SharedPrefManager.getGetPostersTime(type);
        String timeNowByDevice = DateUtils.Companion.getTimeNowByDevice();
        //取到今天 才使用本地缓存
        if (!TextUtils.isEmpty(posterTime) && posterTime.equals(timeNowByDevice)) {
            String content = SharedPrefManager.getGetPostersContent(type);
            // The cached content is the filtered raw JSON, so it is parsed and sorted again on
            // every hit.
            onLoadSystemPoster.finish(parseContent(content));
            return;
        }
        RxHttp.getInstance().getSplashImgServer().getPosters()
                .subscribeOn(Schedulers.io())
                .map((response) -> {
                    JsonArray data = response.getData();
                    JsonArray validData = new JsonArray();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            JsonObject asJsonObject = data.get(i).getAsJsonObject();
                            // Every element must carry a posterType string, or getAsString fails
                            // and the stream errors before anything is saved.
                            String posterType = asJsonObject.get("posterType").getAsString();
                            if (type.equals(posterType)) {
                                validData.add(asJsonObject);
                            }
                        }
                    }
                    //保存
                    SharedPrefManager.saveGetPostersContent(validData.toString(), type);
                    return parseContent(validData.toString());
                })
                .compose(RxSchedulers.observableIO2Main(context))
                .doOnNext((content) -> {
                    // The time is saved only after the content has been saved in map, so if the
                    // content step fails the old time stays and the next call fetches again.
                    SharedPrefManager.saveGetPostersTime(DateUtils.Companion.getTimeNowByDevice(), type);
                    onLoadSystemPoster.finish(content);
                }).subscribe(RxKtSchedulers.getObservable());
    }

    public static void loadSystemPoster(String type, int posterType, final OnLoadSystemPoster onLoadSystemPoster) {
        // For example, type "3" with posterType 5 gives the cache key "3_5".
        String key = type + "_" + posterType;
        //获取缓存的有效时间
        String posterTime = SharedPrefManager.getGetPostersTime(key);
        String timeNowByDevice = DateUtils.Companion.getTimeNowByDevice();
        //取到今天 才使用本地缓存
        if (!TextUtils.isEmpty(posterTime) && posterTime.equals(timeNowByDevice)) {
            String content = SharedPrefManager.getGetPostersContent(key);
            // Content cached by this overload is a JSON array of URL strings, not poster objects.
            onLoadSystemPoster.finish(new Gson().fromJson(content, new TypeToken<ArrayList<String>>() {
            }.getType()));
            return;
        }
        // For any other type on a cache miss, nothing is requested and the callback is never
        // called.
        if (type.equals(TYPE_AGENT_POSTER_CENTER)) {
            ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, PosterApi.class)
                    .getPosterBackgroundImage(posterType, 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(listNetBean -> {
                        ArrayList<PosterCenterModel> centerModels = listNetBean.getData();
                        ArrayList<String> urlList = new ArrayList<>();
                        for (PosterCenterModel model : centerModels) {
                            urlList.add(model.getImgPath());
                        }
                        // Natural String order, so "a/10.png" sorts before "a/2.png".
                        Collections.sort(urlList);
                        //保存
                        String config = new Gson().toJson(urlList);
                        SharedPrefManager.saveGetPostersContent(config, key);
                        SharedPrefManager.saveGetPostersTime(DateUtils.Companion.getTimeNowByDevice(), key);
                        // The list round-trips through the saved JSON so the callback gets the
                        // same form as on the cache path.
                        onLoadSystemPoster.finish(new Gson().fromJson(config, new TypeToken<ArrayList<String>>() {
                        }.getType()));
                    }).subscribe(RxKtSchedulers.getObservable());
        }
    }

    /**
     * Each object must have pkPoster, posterType, imgPath and sortValue, or a lookup fails with an
     * exception. Returns the imgPath values in ascending sortValue order; Collections.sort is
     * stable, so entries with equal values keep their input order. For example, URLs u1 and u2
     * with sortValue 2 and 1 come back as u2, u1. An empty array gives an empty list.
     */
    private static List<String> parseContent(String content) {
        JsonParser parser = new JsonParser();
        JsonArray asJsonArray = parser.parse(content).getAsJsonArray();
        List<String> dataList = new ArrayList();
        ArrayList<SystemPosterImageModel> imageModels = new ArrayList<>();
        if (asJsonArray != null && asJsonArray.size() > 0) {
            for (int i = 0; i < asJsonArray.size(); i++) {
                JsonObject o = asJsonArray.get(i).getAsJsonObject();
                String pkPoster = o.get("pkPoster").getAsString();
                String posterType = o.get("posterType").getAsString();
                String imgUrl = o.get("imgPath").getAsString();
                int sortValue = o.get("sortValue").getAsInt();
                SystemPosterImageModel imageModel = new SystemPosterImageModel();
                // The image URL is stored in name, and that is what the returned list holds.
                imageModel.name = imgUrl;
                imageModel.pkPoster = pkPoster;
                imageModel.sortValue = sortValue;
                imageModel.type = posterType;
                //加入集合
                imageModels.add(imageModel);
                //排序
                Collections.sort(imageModels);
            }
            //获取最后的数据
            for (SystemPosterImageModel model : imageModels) {
                dataList.add(model.name);
            }
        }
        return dataList;
    }


    /**
     * Receives the ordered image URL list; the threading depends on which path produced it, as
     * noted on loadSystemPoster.
     */
    public interface OnLoadSystemPoster {
        void finish(List<String> images);
    }

}
