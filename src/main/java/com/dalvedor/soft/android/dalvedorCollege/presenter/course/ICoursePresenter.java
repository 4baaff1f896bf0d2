/*
 * Contract for a course screen presenter: load course details, up-vote a course and report lesson
 * watch progress, with unSubscribe inherited from IPresenter.
 */
package com.dalvedor.soft.android.dalvedorCollege.presenter.course;

import com.dalvedor.soft.android.dalvedorCollege.presenter.IPresenter;

public interface ICoursePresenter extends IPresenter {
    void getCourseDetailInfo(String course);

    void upVoteToCourse(String pkCourse);

    void updateWatchStatus(String courseId, String lessonId, int courseIndex, int maxCurrentPosition);
}
