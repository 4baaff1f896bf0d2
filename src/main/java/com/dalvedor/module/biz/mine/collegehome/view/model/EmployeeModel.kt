/*
 * One row of an employee list for a multi-type adapter: the department-only constructor builds a
 * header of item type 0, the full constructor an employee row of type 1.
 */
package com.dalvedor.module.biz.mine.collegehome.view.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 员工model
 */
class EmployeeModel : MultiItemEntity {
    constructor(departmentName: String) {
        this.departmentName = departmentName
        fieldType = 0
    }

    constructor(userName: String, pkUser: String, photoPath: String, status: Int, departmentName: String) {
        this.userName = userName
        this.pkUser = pkUser
        this.photoPath = photoPath
        this.status = status
        this.departmentName = departmentName
        fieldType = 1
    }

    override fun getItemType(): Int = fieldType

    /**
     * These initializers run before either constructor body, so the values the constructors set
     * are kept.
     */
    var fieldType = 0
    var isChecked = false
    var pkUser = ""
    var photoPath = ""
    var cellphone = ""
    var status = 0
    var departmentName = ""
    var userName = ""
}
