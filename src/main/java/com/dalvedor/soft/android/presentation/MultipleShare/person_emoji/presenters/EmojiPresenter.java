/*
 * Presents the user's personal emojis: it loads them from the local database, uploads new ones,
 * and deletes them. The server is contacted first for changes, and the local table is changed only
 * after a successful response. Adding is a chain: each local image goes to the file server, then
 * its returned path goes to AddEmoji, and then the entity gets the new ID, is inserted locally and
 * is reported to the list view. All results come back to the view on the main thread.
 */
package com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.presenters;

import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.DataModel.Entity.DaoSession;
import com.dalvedor.soft.android.DataModel.Entity.PersonalShareEmojiEntityDao;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.presentation.MultipleShare.entities.PersonalShareEmojiEntity;
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.contracts.EmojiContract;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 个人图标Presenter
 */
public class EmojiPresenter implements EmojiContract.IEmojiPresenter {
    /**
     * Supplies the Context for the schedulers and receives every result.
     */
    private EmojiContract.IEmojiView emojiView;
    private DaoSession daoSession;

    public EmojiPresenter(EmojiContract.IEmojiView emojiView) {
        this.emojiView = emojiView;
        daoSession = new DBManager().getDaoSession();
    }

    @Override
    public void getEmoji() {
        // Uses the same user filter and CreateTime ordering as
        // PersonEmojiHelper.queryPersonEmojis, but emits the entities rather than URLs.
        Observable.<List<PersonalShareEmojiEntity>>create(emitter -> {
            List<PersonalShareEmojiEntity> list = daoSession.getPersonalShareEmojiEntityDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(String.format(Locale.CHINA, " PKUser=%s", UUIDs.convertUUIDStringToHexString(Session.getPKUser()))))
                    .orderAsc(PersonalShareEmojiEntityDao.Properties.CreateTime).list();
            // A null from the query becomes an empty list, so setEmoji never receives null.
            if (list == null) list = new ArrayList<>();
            emitter.onNext(list);           //根据用户uuid从本地查找

        }).compose(RxSchedulers.observableIO2Main(emojiView.getViewContext()))
                .doOnNext(list -> emojiView.setEmoji(list))
                .doOnError(e -> emojiView.onError("网络异常，请退出重试"))
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    public void addEmoji(List<PersonalShareEmojiEntity> tmpEmoji) {
        // Each entity is uploaded on an IO thread. addEmojiFinish is tied to the end of this
        // iteration, not to the server responses that arrive inside upload's callback.
        Observable.fromIterable(tmpEmoji)
                .observeOn(Schedulers.io())
                .doOnNext(this::upload)//1.上传至服务器
                .doOnError(e -> emojiView.onError("网络异常，请重试"))
                .doOnTerminate(() -> ((EmojiContract.IListEmojiView) emojiView).addEmojiFinish())
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 上传单个表情
     *
     * @param emoji 表情Entity
     */
    private void upload(PersonalShareEmojiEntity emoji) {
        //先上传至文件服务器,再上传至业务服务器,内容为图片路径
        FileUtil.uploadToFastDFS(new File(emoji.getImagePath()), (url, unused) -> RxHttp.getInstance().getEmojiService()
                .addEmoji(Session.getPKUser(), url)         //2.
                .compose(RxSchedulers.observableIO2Main(emojiView.getViewContext()))
                .doOnNext(response -> {
                    // The server-assigned ID is needed later by deleteEmoji.
                    emoji.setEmojiID(response.getData());    //设置获取的emoji ID
                    // The local file path is swapped for the path returned by the file server,
                    // which is what queryPersonEmojis prefixes with FILE_SERVER.
                    emoji.setImagePath(url);            //替换相对路径
                    // The local row is written only after AddEmoji succeeds, so the database never
                    // holds an emoji the server has not accepted.
                    daoSession.getPersonalShareEmojiEntityDao().insert(emoji);
                    ((EmojiContract.IListEmojiView) emojiView).addEmojiSuccess(emoji);
                }).subscribe(RxKtSchedulers.getObservable()));
    }

    @Override
    public void deleteEmoji(PersonalShareEmojiEntity bean) {
        // For example, an EmojiID of 42 is sent as "42". A null ID would be sent as "null".
        RxHttp.getInstance().getEmojiService().deleteEmoji(String.valueOf(bean.getEmojiID()))
                .compose(RxSchedulers.observableIO2Main(emojiView.getViewContext()))
                .doOnNext(response -> {
                    // The local row is removed only after the server confirms, so a network
                    // failure leaves both copies in place.
                    daoSession.getPersonalShareEmojiEntityDao().delete(bean);
                    emojiView.deleteEmojiSuccess(bean);
                }).doOnError(e -> emojiView.onError("网络异常，请重试")).subscribe(RxKtSchedulers.getObservable());
    }
}
