/*
 * Builds a contact list for the current company from the local SQLite database, grouped by
 * department, and publishes it through contactLiveData. It first loads the company's departments
 * sorted by name, then runs one user query per department and turns each cursor row into a
 * ContactBean. Departments with no matching users are dropped. The work is synchronous and ends
 * with a direct value assignment, so getEmailContact must be called on the main thread.
 */
package com.dalvedor.module.biz.message.emaildetail.viewmodel

import android.app.Application
import android.database.Cursor

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.biz.message.emaildetail.entity.EmailContactEntity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.setting.Session

class EmailContactViewModel(application: Application) : AndroidViewModel(application) {

    val contactLiveData = MutableLiveData<List<EmailContactEntity>>()

    fun getEmailContact() {
        val listData = arrayListOf<EmailContactEntity>()
        val departments = SQLiteManager.queryRaw(
            CompanyDepartmentsEntity::class.java,
            String.format(
                "where PKCompany='%s' order by DepartmentName ASC",
                Session.getPKCompany()
            )
        )
        // The groups in listData follow the ascending DepartmentName order of the first query.
        for (department in departments) {
            val contactList = arrayListOf<EmailContactEntity.ContactBean>()
            // Users of the department, excluding one fixed role, deleted users and names marked "(删)"
            val sql =
                "select * from UserModel where PKCompanyDepartment='${department.pkCompanyDepartment}' AND PKDalvedorRole<>'de835976-e226-434e-91d8-1c19481c5abc' AND DeleteStatus=0 AND UserName NOT LIKE '%(删)'"
            val cursor: Cursor = SQLiteManager.rawQuery(sql)
            // cursor.use closes the cursor even when reading a row throws.
            cursor.use {
                while (cursor.moveToNext()) {
                    val name = cursor.getString(cursor.getColumnIndex("UserName"))
                    val id = cursor.getString(cursor.getColumnIndex("PKUser"))
                    // Only Cellphone gets a fallback, so a null phone becomes "". UserName and
                    // PKUser are passed on exactly as read.
                    val cellphone = cursor.getString(cursor.getColumnIndex("Cellphone")) ?: ""
                    contactList.add(EmailContactEntity.ContactBean(name, id, cellphone))
                }
            }

            // For example, a department whose three users are all filtered out adds no group, so
            // the list never shows an empty heading.
            if (contactList.isNotEmpty()) {
                listData.add(
                    EmailContactEntity(
                        department.departmentName,
                        contactList
                    )
                )
            }
        }
        // Each call replaces the whole list. A company with no users still publishes an empty
        // list.
        contactLiveData.value = listData
    }
}
