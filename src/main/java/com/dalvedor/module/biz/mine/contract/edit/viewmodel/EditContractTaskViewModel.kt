/*
 * Turns a contract procedure template into a dated, assigned task list for the task-editing
 * screen. getContractProcedureTemplates loads templates for the current company and a house type
 * from SQLite. getContractTask parses a template's Tasks JSON with Gson, orders the tasks by
 * Number, and gives each task a user and a planned finish date counted from the contract date. It
 * then posts the list to taskList. getNameFromPKUser resolves user names from the local user
 * table.
 */
package com.dalvedor.module.biz.mine.contract.edit.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.ContractProcedureTemplateEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntityDao
import com.dalvedor.module.sdk.domain.model.ContractEntity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class EditContractTaskViewModel(application: Application) : AndroidViewModel(application) {

    val taskList = MutableLiveData<List<ContractProcedureTemplateEntity.Task>>()

    fun getContractTask(
        signPKUser: String,
        procedureTemplate: ContractProcedureTemplateEntity,
        contractEntity: ContractEntity
    ) {
        val listType = object : TypeToken<List<ContractProcedureTemplateEntity.Task>>() {}.type
        val tasks: MutableList<ContractProcedureTemplateEntity.Task> = Gson().fromJson(
            procedureTemplate.Tasks, listType
        )
        // Sorts by the numeric value of Number, so "10" comes after "2" rather than before it as
        // string order would put it; the size check only skips lists of zero or one task.
        if (tasks.size > 1) {
            tasks.sortBy {
                it.Number.toInt()
            }
        }

        val nameFromPKUser = getNameFromPKUser(signPKUser)
        // contractModel must be non-null or the !! throws; the calendar starts at the contract
        // date.
        val calendar = DateUtils.getCalendar(
            DateUtils.formatTimeToDate(
                DateUtils.dateShortFormat,
                contractEntity.contractModel!!.contractDate
            )
        )

        // each task's planned finish date is offset by its Days from the previous one
        tasks.forEach {
            // This named task is locked and its PlanFinish is the contract date itself, yet its
            // Days still advance the calendar: with signing Days 2 and next task Days 3, the next
            // PlanFinish is the contract date plus 5.
            if (it.Name == "签约") {
                it.editable=false
                calendar.add(Calendar.DAY_OF_YEAR, it.Days.toInt())
                it.isCheck = true
                it.PKUser = signPKUser
                it.UserName = nameFromPKUser
                it.PlanFinish = contractEntity.contractModel!!.contractDate
            } else {
                calendar.add(Calendar.DAY_OF_YEAR, it.Days.toInt())
                it.isCheck = true
                it.PKUser =
                    if (!TextUtils.isEmpty(it.PKUserExecutor) && it.PKUserExecutor != "00000000-0000-0000-0000-000000000000") {
                        it.PKUserExecutor
                    } else {
                        signPKUser
                    }
                val executorUser =
                    if (!TextUtils.isEmpty(it.PKUserExecutor) && it.PKUserExecutor != "00000000-0000-0000-0000-000000000000") {
                        getNameFromPKUser(it.PKUserExecutor)
                    } else {
                        nameFromPKUser
                    }
                it.UserName = executorUser
                it.PlanFinish = DateUtils.dateShortFormat.format(calendar.time)
            }
        }
        taskList.value = tasks
    }

    fun getContractProcedureTemplates(houseType: Int): List<ContractProcedureTemplateEntity> {
        // Built as a raw where clause from the current company key and the numeric house type.
        val select = "where PKCompany='" + Session.getPKCompany() + "' and HouseType=" + houseType
        return SQLiteManager
            .queryRaw(ContractProcedureTemplateEntity::class.java, select)
    }

    private fun getNameFromPKUser(pkUser: String): String {
        val dao = SQLiteManager.daoSession.userModelEntityDao
        // unique() expects at most one user row with this PkUser.
        val user = dao.queryBuilder().where(UserModelEntityDao.Properties.PkUser.eq(pkUser)).unique()
        return user.userName
    }
}
