/*
 * Fetches course details, sends up-votes and reports watch progress to the college server for a
 * course screen. Only the detail request is tracked: doOnSubscribe adds its Disposable to
 * mObservales so unSubscribe can cancel it. unSubscribe leaves the list null and therefore has to
 * be the last call. Up-votes and watch-status updates are not tracked and report nothing to the
 * view.
 */
package com.dalvedor.soft.android.dalvedorCollege.presenter.course;

import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseDetail;
import com.dalvedor.soft.android.dalvedorCollege.entity.Event4UpdateStatus;
import com.dalvedor.soft.android.dalvedorCollege.rxservice.CollegeService;
import com.dalvedor.soft.android.dalvedorCollege.view.course.ICourseView;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CoursePresenter implements ICoursePresenter {

    private ICourseView courseView;
    private ArrayList<Disposable> mObservales;

    public CoursePresenter(ICourseView courseView) {
        this.courseView = courseView;
        mObservales = new ArrayList<>();
    }

    @Override
    public void unSubscribe() {
        // Loops over a copy because each disposable is removed from mObservales inside the loop.
        for (Disposable disposable : new ArrayList<>(mObservales)) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            mObservales.remove(disposable);
        }
        mObservales = null;
    }

    @Override
    public void getCourseDetailInfo(String course) {
        // Integer.parseInt throws NumberFormatException for a non-numeric course id before any
        // request is made.
        RxHttp.getInstance().getCollegeServer().
                getCourseDetail(Integer.parseInt(course), 1, Session.getPKUser())
        .compose(RxKtSchedulers.transform("getCourseDetailInfo"))
        .doOnNext(bean -> {
                    CourseDetail courseDetail = bean.getData();
                    courseView.afterGetData(courseDetail);
                }
        )
        .doOnError(throwable -> {
            // A cause message containing Permission denied, such as "connect failed: Permission
            // denied", gets the data-restricted message. Any other error sends code 1 with an
            // empty message.
            if (throwable != null && throwable.getCause() != null && throwable.getCause().getMessage() != null && throwable.getCause().getMessage().contains("Permission denied")) {
                courseView.onError(1, "数据流量受限，请检查设置");
            } else {
                courseView.onError(1, "");
            }
        })
        .doOnSubscribe(mObservales::add)
        .subscribe(RxKtSchedulers.getObservable());
    }


    @Override
    public void upVoteToCourse(String courseId) {

        // Fire-and-forget: the result only goes to the shared observer, and the view is never
        // told. A non-numeric courseId throws before sending.
        RxHttp.getInstance().getCollegeServer()
                .upVoteToCourse(new CollegeService.UpVoteBody(Integer.parseInt(courseId), Session.getPKUser()))
        .compose(RxKtSchedulers.transform("upVoteToCourse"))
        .subscribe(RxKtSchedulers.getObservable());

    }


    @Override
    public void updateWatchStatus(String courseId, String lessonId, int courseIndex, int maxCurrentPosition) {
        // The event is posted before the request is sent, so subscribers hear of the update even
        // if the request later fails.
        EventBus.getDefault().post(new Event4UpdateStatus());
        RxHttp.getInstance().getCollegeServer()
                .updateWatchedStatus(new CollegeService.UpdateWatchedStatusBody(courseId, lessonId, courseIndex, maxCurrentPosition))
                .subscribeOn(Schedulers.io())
                .subscribe(RxKtSchedulers.getObservable());

    }
}
