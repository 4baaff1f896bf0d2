/*
 * Loads a course's comments and summary counts from the college server, passes them to the comment
 * view, and posts new comments. getCourseComments starts two independent requests, so the comment
 * list and the summary may reach the view in either order. A comment result arrives as DataTables,
 * is flattened into entities and shown. It then replaces the local comment cache. Failures reach
 * the view as an ERR_ code plus message, or as null summary values.
 */
package com.dalvedor.soft.android.dalvedorCollege.presenter.comment;

import com.dalvedor.module.sdk.domain.model.DataTable;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.Utility.Rx.Observers.DataTableObserver;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseCommentsEntity;
import com.dalvedor.soft.android.dalvedorCollege.view.comment.ICommentView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommentPresenter implements ICommentPresenter {

    /**
     * Sent to onError when the server returns no comment tables; ERR_FAILE marks a network or
     * conversion failure instead.
     */
    public static final int ERR_NONE = 1;
    public static final int ERR_FAILE = 2;
    private ICommentView commentView;
    private DBManager dbManager;

    public CommentPresenter(ICommentView commentView) {
        this.commentView = commentView;
        dbManager = new DBManager();
    }

    /**
     * Reads the current user from Session for both requests; neither request waits on the other.
     */
    @Override
    public void getCourseComments(String pkCourse) {
        getCommentFromServer(pkCourse, Session.getPKUser());
        getSimpleInfo(pkCourse, Session.getPKUser());
    }

    @Override
    public void publishComment(String pkCourse, String content) {
        // The Single's value becomes the ticket argument of addCourseComment. The nested request
        // runs on the io scheduler and answers on the main thread, and a transport error sends the
        // fixed network-error text to commentResult.
        Single.create((SingleOnSubscribe<String>) emitter -> emitter.onSuccess(""))
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pkTicket -> RxHttp
                        .getInstance()
                        .getCollegeServer()
                        .addCourseComment(content, Session.getPKUser(), pkTicket, pkCourse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            // A null message tells the view the comment was posted. A failed answer
                            // passes the server's message instead.
                            if (response.getIsok()) {
                                commentView.commentResult(null);
                            } else {
                                commentView.commentResult(response.getMsg());
                            }
                        }, throwable -> commentView.commentResult("网络出错,请稍后重试！"))
                );


    }

    /**
     * Because observeOn(mainThread) comes before map and doOnNext, the conversion and every view
     * callback below run on the main thread, while the request itself is subscribed on io.
     */
    private void getCommentFromServer(String pkCourse, String PKUser) {
        RxHttp.getInstance().getCollegeServer()
                .getCourseComments(pkCourse, PKUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(response -> DataTableObserver.transformDataTable(response.getData()))
                .doOnNext(list -> {
                    List<CourseCommentsEntity> list1 = new ArrayList<>();
                    // Any exception while converting, for example from GetEntities, is reported as
                    // ERR_FAILE here and never reaches doOnError.
                    try {
                        // A null or zero-size table list counts as empty: ERR_NONE is sent, and
                        // neither the view's list nor the local cache changes.
                        if (list != null && list.size() > 0) {
                            for (DataTable dt : list) {
                                list1.addAll(dt.GetEntities(CourseCommentsEntity.class));
                            }
                            commentView.getCourseComments(list1);
                            // The cache is replaced only after the view has the data and only when
                            // at least one table arrived, so an empty answer keeps the earlier
                            // cached comments.
                            updateLocalData(list1);
                        } else {
                            commentView.onError(ERR_NONE, "空空如也~");
                        }
                    } catch (Exception e) {
                        commentView.onError(ERR_FAILE, "网络出错,请稍后重试！");

                    }
                })
                .doOnError(throwable -> commentView.onError(ERR_FAILE, "网络出错,请稍后重试！"))
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * A missing response, missing data, or any request error all become getSimpleInfo(null, null,
     * null), so the view has to accept null counts and a null title.
     */
    private void getSimpleInfo(String pkCourse, String PKUser) {
        RxHttp.getInstance().getCollegeServer()
                .getSimpleInfo(pkCourse, PKUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response != null && response.getData() != null) {
                        commentView.getSimpleInfo(response.getData().getPlayCount(), response.getData().getCommentCount(), response.getData().getCourseTitle());
                    } else {
                        commentView.getSimpleInfo(null, null, null);
                    }
                })
                .doOnError(throwable -> commentView.getSimpleInfo(null, null, null))
                .subscribe(RxKtSchedulers.getObservable());

    }

    /**
     * Runs on the io scheduler. It deletes every stored comment entity first, then inserts the
     * given ones, so comments from an earlier load do not linger. A null list skips both steps but
     * still emits success.
     */
    private void updateLocalData(List<CourseCommentsEntity> courseComments) {

        Observable.create((ObservableOnSubscribe<String>) e -> {
            if (courseComments != null) {
                dbManager.getDaoSession().getCourseCommentsEntityDao().deleteAll();
                dbManager.insertOrReplace(courseComments);
            }
            e.onNext("success");
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RxKtSchedulers.getObservable());
    }

}
