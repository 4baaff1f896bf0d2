package com.dalvedor.soft.android.dalvedorCollege.presenter.comment;

/**
 * Does not extend IPresenter, so it exposes no unSubscribe.
 */
public interface ICommentPresenter {
    void getCourseComments(String pkCourse);

    void publishComment(String pkCourse, String content);
}
