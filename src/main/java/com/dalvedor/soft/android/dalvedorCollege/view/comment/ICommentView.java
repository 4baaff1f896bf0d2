/*
 * Callbacks through which a course-comment screen gets the comment list, the result of posting a
 * comment, and the course's title and play and comment counts.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.comment;

import com.dalvedor.soft.android.dalvedorCollege.entity.CourseCommentsEntity;
import com.dalvedor.soft.android.dalvedorCollege.view.IBaseView;

import java.util.List;

public interface ICommentView extends IBaseView {

    /**获取课程评论*/
    void getCourseComments(List<CourseCommentsEntity> courses);
    /**发表评论结果*/
    void commentResult(String msg);

    /**获取课程简要信息*/
    void getSimpleInfo(String playNum, String commentNum, String title);
}
