/*
 * Contract for a course screen: afterGetData hands it the loaded CourseDetail, on top of
 * IBaseView.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.course;

import com.dalvedor.soft.android.dalvedorCollege.entity.CourseDetail;
import com.dalvedor.soft.android.dalvedorCollege.view.IBaseView;

public interface  ICourseView extends IBaseView {
    void afterGetData(CourseDetail courseDetail);
}
