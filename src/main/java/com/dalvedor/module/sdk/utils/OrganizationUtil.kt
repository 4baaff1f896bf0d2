/*
 * Provides department, group and user lookups for the current session's company, built from SQLite
 * queries on department and user entities. Each public getter returns its backing field when that
 * field is non-null; otherwise it runs its query or builds its map, and clear() resets every field
 * to null. The three maps all come from grouping the filtered user list, so department-to-group,
 * department-to-user and group-to-user lookups reflect the same rows returned by
 * getUserModelAllList. The lookup helpers catch exceptions and return an empty mutable list
 * instead of throwing.
 */
package com.dalvedor.module.sdk.utils

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyGroupsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.setting.Session

object OrganizationUtil {
    /**
     * Backing fields read by the getters below; clear() nulls every one of them, after which each
     * getter falls back to querying or building.
     */
    private var mDepartmentList :List<CompanyDepartmentsEntity>? = null

    private var mUserModelAllList :List<UserModelEntity>? = null
    private var mAllUserModelList :List<UserModelEntity>? = null

    private var mDepartmentGroupMap :Map<String /*PKDepartment*/, List<CompanyGroupsEntity>>? = null
    private var mDepartmentUserMap :Map<String /*PKDepartment*/, List<UserModelEntity>>?= null
    private var mGroupUserMap :Map<String /*PKCompanyGroup*/, List<UserModelEntity>>? = null

    fun clear(){
        mDepartmentList = null
        mUserModelAllList = null
        mAllUserModelList = null
        mDepartmentGroupMap = null
        mDepartmentUserMap = null
        mGroupUserMap = null
    }

    fun getDepartmentList(): List<CompanyDepartmentsEntity> {
        // Returns active departments of the session company, ordered by name; the company key is
        // formatted directly into the WHERE clause.
        return mDepartmentList ?: SQLiteManager.queryRaw(CompanyDepartmentsEntity::class.java,
                String.format("WHERE PKCompany = '%s' and DeleteStatus=0 ORDER BY DepartmentName", Session.getPKCompany()))
    }

    fun getUserModelAllList(): List<UserModelEntity> {
        // Returns users of the session company, excluding one fixed role key, one fixed user name,
        // deleted rows and names ending with a fixed suffix; %% in the format string yields a
        // literal % for the LIKE pattern. All three maps and most lookups below start from this
        // list.
        return mUserModelAllList ?: SQLiteManager.queryRaw(UserModelEntity::class.java, String.format(" WHERE PKDalvedorRole != '%s' AND UserName !='网站委托' AND DeleteStatus = 0 AND PKCompany = '%s' AND UserName NOT LIKE '%%(删)'", "de835976-e226-434e-91d8-1c19481c5abc", Session.getPKCompany()))
    }


    fun getAllUserModelList(): List<UserModelEntity> {
        // Backs the ContainDelete lookups below, which search this list instead of the filtered
        // one.
        return mAllUserModelList ?: SQLiteManager.queryRaw(UserModelEntity::class.java, "")
    }


    fun getDepartmentGroupMap():Map<String /*PKDepartment*/ ,List<CompanyGroupsEntity>> {
        return mDepartmentGroupMap ?: initDepartmentGroupMap()
    }

    fun getDepartmentUserMap():Map<String /*PKDepartment*/ ,List<UserModelEntity>> {
        return mDepartmentUserMap ?: initDepartmentUserMap()
    }

    fun getGroupUserMap():Map<String /*PKCompanyGroup*/ ,List<UserModelEntity>> {
        return mGroupUserMap ?: initGroupUserMap()
    }


    private fun initGroupUserMap(): Map<String, List<UserModelEntity>> {
        // groupBy keeps first-seen key order, which the empty-key branch of getUserListByPKGroup
        // relies on when it takes the first entry.
        return getUserModelAllList().groupBy {
            it.pkCompanyGroup
        }
    }

    private fun initDepartmentGroupMap(): Map<String, List<CompanyGroupsEntity>>{
        // Keeps the first user seen for each group key and drops it when its group name is empty.
        // It then builds one group entity per remaining key from that user's fields and groups the
        // entities by department. Because distinctBy runs first, a group whose first user has an
        // empty name is dropped even if later users name it. Example: users (g1,d1), (g1,d1),
        // (g2,d1), (g3,d2) give d1 -> [g1, g2] and d2 -> [g3].
        return getUserModelAllList().distinctBy { it.pkCompanyGroup } .filter { it.groupName.isNotEmpty() }.map {
            CompanyGroupsEntity(it.pkCompanyGroup, it.groupName, null, it.pkCompany,
                    null, null, it.pkCompanyDepartment, it.deleteStatus)
        }.groupBy { it.pkCompanyDepartment }.toMap()
    }

    private fun initDepartmentUserMap():Map<String /*PKDepartment*/ ,List<UserModelEntity>> {
        return getUserModelAllList().groupBy {
            it.pkCompanyDepartment
        }.toMap()
    }

    fun getGroupByPKCompanyDepartment(pkCompanyDepartment: String): MutableList<CompanyGroupsEntity> {
        return try {
            // An empty key selects the first department entry in map order. A missing key makes
            // getValue throw and an empty map makes elementAt throw; both fall into the catch. The
            // result is a fresh mutable copy, so callers can edit it without touching the map.
            if (pkCompanyDepartment.isEmpty()) getDepartmentGroupMap().values.elementAt(0).toMutableList()
            else getDepartmentGroupMap().getValue(pkCompanyDepartment).toMutableList()
        } catch (e: Exception) {
            arrayListOf()
        }
    }


    fun getUserListByPKGroup(pkGroup :String):MutableList<UserModelEntity>{
        return try {
            if(pkGroup.isEmpty()) getGroupUserMap().values.elementAt(0).toMutableList()
            else getGroupUserMap().getValue(pkGroup).toMutableList()
        }catch (e :Exception){
            arrayListOf()
        }
    }

    fun getUserListByPKCompanyPKGroup(pkDepartment: String,pkGroup :String):MutableList<UserModelEntity>{
        return try {
            // Filters the full user list directly rather than going through a map, matching both
            // keys exactly.
            getUserModelAllList().filter {
                it.pkCompanyDepartment == pkDepartment && it.pkCompanyGroup == pkGroup
            }.toMutableList()
        }catch (e :Exception){
            arrayListOf()
        }
    }

    fun getNoGroupUserByPKDepartment(pkDepartment: String):MutableList<UserModelEntity>{

        return try {
            // Matches users of the department whose group key equals the fixed constant.
            getUserModelAllList().filter { it.pkCompanyDepartment == pkDepartment && it.pkCompanyGroup == "00000000-0000-0000-0000-000000000000" }.toMutableList()
        } catch (e: Exception) {
            arrayListOf()
        }

    }

    fun getUserListByPKDepartment(pkDepartment :String):MutableList<UserModelEntity>{
        return try {
            // Uses the same empty-key and missing-key handling as getGroupByPKCompanyDepartment,
            // but on the department-to-user map.
            if(pkDepartment.isEmpty()) getDepartmentUserMap().values.elementAt(0).toMutableList()
            else getDepartmentUserMap().getValue(pkDepartment).toMutableList()
        }catch (e: Exception) {
            arrayListOf()
        }
    }

    fun findUserModelByKeyword(keyword :String):List<UserModelEntity>{
        // Case-sensitive substring match on the user name.
        return getUserModelAllList().filter {
            it.userName.contains(keyword)
        }
    }

    fun getDepartmentByPKDepartment(pkDepartment :String):CompanyDepartmentsEntity?{
        return getDepartmentList().firstOrNull { it.pkCompanyDepartment == pkDepartment }
    }

    /**
     * Searches only the filtered list, so a deleted or excluded user yields null; the
     * ContainsDelete variant covers those.
     */
    fun getUserModelByPKUser(pkUser :String):UserModelEntity? = getUserModelAllList().firstOrNull {
        it.pkUser == pkUser
    }

    fun getUserNameByPKUserContainDelete(pkUser :String):String{
        // Returns an empty name when no user matches.
        return getAllUserModelList().firstOrNull { it.pkUser == pkUser }?.userName ?: ""
    }

    fun getUserModelByPKUserContainsDelete(pkUser :String):UserModelEntity?{
        return getAllUserModelList().firstOrNull { it.pkUser == pkUser }
    }
}
