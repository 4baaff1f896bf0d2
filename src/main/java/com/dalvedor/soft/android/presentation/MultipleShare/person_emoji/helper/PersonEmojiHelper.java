/*
 * Helps the share page with two jobs. It reads the current user's saved emojis from the local
 * greenDAO database and turns them into full file-server URLs, and it downloads a batch of share
 * images to local files. Both jobs run off the main thread through Rx and report back through the
 * listener interfaces declared at the end. Download subscriptions are collected so OnDestroyTask
 * can cancel any that are still running.
 */
package com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.helper;

import android.content.Context;

import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.DataModel.Entity.DaoSession;
import com.dalvedor.soft.android.DataModel.Entity.PersonalShareEmojiEntityDao;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.presentation.MultipleShare.entities.PersonalShareEmojiEntity;
import com.dalvedor.soft.android.presentation.MultipleShare.entities.ShareImageBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 个人表情帮助类
 */
public class PersonEmojiHelper {
    /**
     * The session is opened once in the constructor and reused for every query.
     */
    private DaoSession daoSession;
    private Context context;
    /**
     * Each downloadImage subscription is added here through doOnSubscribe, so one clear cancels
     * every batch still in flight.
     */
    private final CompositeDisposable downloadDisposables = new CompositeDisposable();

    public PersonEmojiHelper(Context context) {
        daoSession = new DBManager().getDaoSession();
        this.context = context;
    }

    /**
     * 获取从本地数据库查询个人表情
     */
    public void queryPersonEmojis(OnQueryPersonEmojisResultListener listener) {
        // Runs the query on an IO thread and emits a single list of URLs on the main thread.
        Observable.create((ObservableEmitter<List<String>> emitter) -> {
            List<String> results = new ArrayList<>();
            // The filter is raw SQL: the session user's UUID is turned into hex for the PKUser
            // column. Rows are sorted by CreateTime ascending, so the oldest emoji comes first.
            List<PersonalShareEmojiEntity> entities = daoSession.getPersonalShareEmojiEntityDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(String.format(Locale.CHINA, " PKUser=%s", UUIDs.convertUUIDStringToHexString(Session.getPKUser()))))
                    .orderAsc(PersonalShareEmojiEntityDao.Properties.CreateTime).list();
            if (entities != null && entities.size() > 0) {
                for (PersonalShareEmojiEntity entity : entities) {
                    // Stored paths are joined to the FILE_SERVER base to form full URLs.
                    results.add(Constants.FILE_SERVER + entity.getImagePath());
                }
            }
            // An empty result still emits an empty list, so the listener always gets a value.
            emitter.onNext(results);
        }).compose(RxSchedulers.observableIO2Main(context))
                .doOnNext(listener::onResult)
                .doOnError(e -> listener.onResult(new ArrayList<>()))
                .subscribe(RxKtSchedulers.getObservable());

    }

    /**
     * 下载单张图片
     */
    private String downloadOne(ShareImageBean bean) {
        // Returns a local file path, or an empty string when a plain download fails.
        String url = bean.getUrl();
        String filePath;
        if (bean.isNeedWaterMark()) {//添加水印
            // The watermark case is handled entirely by the watermark helper, which produces the
            // path.
            filePath = FileUtil.getPathWithWaterMark(url);
        } else {
            // A random UUID in the file name keeps downloads of the same URL from overwriting each
            // other.
            filePath = com.dalvedor.module.sdk.utils.FileUtil.Companion.getLocalFilePath(context, "AndroidSoft", String.format("IMG_%s.jpg", UUID.randomUUID().toString()));
            if (!FileUtils.INSTANCE.downloadAndCorrectImage(url, filePath)) filePath = "";
        }
        return filePath;
    }

    /**
     * 批量下载图片
     */
    public void downloadImage(List<ShareImageBean> list, OnDownLoadResultListener listener) {

        // fromIterable emits in order and map is sequential, so paths reach the listener in the
        // same order as the input list. A failed plain download arrives as an empty string, not an
        // error. A thrown exception calls onError and stops the remaining downloads.
        Observable.just(list).flatMap(Observable::fromIterable)
                .map(this::downloadOne).compose(RxKtSchedulers.transform("downloadImage"))
                .doOnNext(listener::onDownLoadResult).doOnError(e -> listener.onError())
                .doOnSubscribe(downloadDisposables::add).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Called when the share page is destroyed. Stops any image downloads still running so they
     * no longer reach the page's listener.
     */
    public void OnDestroyTask() {
        // clear, unlike dispose, leaves the container usable, so a later downloadImage call is
        // still tracked.
        downloadDisposables.clear();
    }

    public interface OnQueryPersonEmojisResultListener {
        /**
         * Receives full image URLs. On a query error the list is empty.
         */
        void onResult(List<String> results);
    }

    public interface OnDownLoadResultListener {
        /**
         * Called once per image. The path may be empty when that download failed.
         */
        void onDownLoadResult(String path);

        void onError();
    }
}
