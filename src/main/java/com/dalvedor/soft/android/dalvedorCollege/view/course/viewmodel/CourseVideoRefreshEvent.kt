/*
 * Holds an immutable integer type and id, fixed at construction.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.course.viewmodel

class CourseVideoRefreshEvent(val type:Int,val id:Int){


}
