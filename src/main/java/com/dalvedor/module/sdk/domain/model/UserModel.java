/*
 * Builds SQL where-clauses for the user table and runs them through SQLiteManager.queryRaw,
 * returning UserModelEntity rows, while UserModel itself is a small holder of id, name and phone.
 * Each lookup splices its string arguments into quoted literals after passing them through escape.
 * Most list queries add the same active-user filters and sort by UserPinyin. The permission-scope
 * query reads its keys from Session, so the session must be filled before it is called. Single-row
 * lookups return the first match or null, and contains builds on the lookup that includes deleted
 * rows.
 */
package com.dalvedor.module.sdk.domain.model;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.Session;

import java.util.List;

/**
 * The constructors write the public fields directly and nothing validates them, so the no-argument
 * form leaves all three null.
 */
public class UserModel extends BaseEntity {

	public String PKUser;
    public String Name;
    public String Cellphone;
    
    public UserModel() {}

    /**
     * PKUser stays null with this constructor; the three-argument form sets it.
     */
    public UserModel(String name, String cellphone){
        Name = name;
        Cellphone = cellphone;
    }

    public UserModel(String user, String name, String cellphone){
        PKUser = user;
        Name = name;
        Cellphone = cellphone;
    }

    /**
	 * 根据pkuser，获取未删除用户
	 * 
	 * @param userId
	 */
	public static UserModelEntity queryUserModelByPkUser(String userId){
		// Rows whose UserName ends with the marker text are excluded; the doubled percent is two
		// wildcards, so it matches the same names as a single leading %.
		String where = "where PKUser='" + escape(userId) + "'"+" AND UserName NOT LIKE '%%(删)'";
		List<UserModelEntity> userList = SQLiteManager.queryRaw(UserModelEntity.class, where);
		// If several rows match, only the first in the list queryRaw returns is used; an empty
		// list yields null.
		if (userList.size() > 0){
			return userList.get(0);
		}
		return null;
	}

    /**
	 * 根据pkuser，获取用户（包含已删除用户）
	 * 
	 * @param userId
	 */
	public static UserModelEntity queryUserByPkUserContainsDelete(String userId){
		// There is no name or status filter here, so rows marked deleted are still found.
		String where = "where PKUser='" + escape(userId) + "'";
		List<UserModelEntity> userList = SQLiteManager.queryRaw(UserModelEntity.class, where);
		if (userList.size() > 0){
			return userList.get(0);
		}
		return null;
	}

	/**
	 * 根据公司id，获取用户
	 * 
	 * @param companyId
	 */
	public static List<UserModelEntity> queryUserModelByPkCompany(String companyId) {
		// Users holding this role key are left out of the listing.
		String dalvedorRoleId = "de835976-e226-434e-91d8-1c19481c5abc".toLowerCase();
		// Only rows with DeleteStatus 0, Enabled 1 and Status 1 pass, and one fixed UserName is
		// skipped; results are sorted by UserPinyin.
		String where = "where PKCompany = '" + escape(companyId)
				+ "' and DeleteStatus = 0 and Enabled = 1 and Status = 1 and UserName<>'网站委托' and PKDalvedorRole<>'" + dalvedorRoleId
				+ "' order by UserPinyin";
		return SQLiteManager.queryRaw(UserModelEntity.class, where);
	}

	/**
	 * 根据组织部门id，获取用户
	 * 
	 * @param companyDepartmentId
	 */
	public static List<UserModelEntity> queryUserModelByPkCompanyDepartment(String companyDepartmentId) {
		String dalvedorRoleId = "de835976-e226-434e-91d8-1c19481c5abc".toLowerCase();
		// Uses the same filters and ordering as the company query, keyed on the department
		// instead.
		String where = "where PKCompanyDepartment = '" + escape(companyDepartmentId)
				+ "' and DeleteStatus = 0 and Enabled = 1 and Status = 1 and UserName<>'网站委托' and PKDalvedorRole<>'" + dalvedorRoleId
				+ "' order by UserPinyin";
		return SQLiteManager.queryRaw(UserModelEntity.class, where);
	}

    /**
	 * 获取公司用户列表
	 * @param pkCompany
	 */
	public static List<UserModelEntity> queryCompanyUserModel(String pkCompany){
		// Only the name marker filters deleted users here; status, enabled flag and role are not
		// checked and no order is set.
		String where = "where PKCompany='" + escape(pkCompany) + "' AND UserName NOT LIKE '%%(删)'";
		return SQLiteManager.queryRaw(UserModelEntity.class, where);
	}
	
    /**
	 * 查询员工信息
	 * @param where
	 */
	public static List<UserModelEntity> queryUserModelWhere(String where){
		// The caller must pass the whole clause, including the leading where keyword, and it goes
		// to queryRaw as given.
		return SQLiteManager.queryRaw(UserModelEntity.class, where);
	}
	
	/**
	 * 根据团队或者组织部门获取用户
	 */
	public static List<UserModelEntity> queryUserModelByPermissionScope(String PKCompanyDepartment, PermissionScope permissionScope){
		// Starts empty; each branch below replaces it with a clause on one session or argument
		// key.
		String where = "";
		// With a department id, scope Group narrows to the session group, User or null to the
		// session user, and any other scope to the given department.
		if (PKCompanyDepartment != null){
			if (permissionScope == PermissionScope.Group){
				// When the session group key equals this literal, the filter falls back to the
				// session user alone; Session.getPKCompanyGroup must not return null here or
				// equals throws.
				if (Session.getPKCompanyGroup().equals("00000000-0000-0000-0000-000000000000")){
					where = "where PKUser='" + escape(Session.getPKUser()) + "'";
				}else{
					where = "where PKCompanyGroup='" + escape(Session.getPKCompanyGroup()) + "'";
				}
			}else if (permissionScope == PermissionScope.User || permissionScope == null){
				where = "where PKUser='" + escape(Session.getPKUser()) + "'";
			}else{
				where = "where PKCompanyDepartment='" + escape(PKCompanyDepartment) + "'";
			}
		}else{
			// Without a department id, each scope maps to its matching session key, for example
			// Region filters on Session.getPKCompanyRegion.
			if (permissionScope == PermissionScope.Group){
				where = "where PKCompanyGroup='" + escape(Session.getPKCompanyGroup()) + "'";
			}else if (permissionScope == PermissionScope.Region){
				where = "where PKCompanyRegion='" + escape(Session.getPKCompanyRegion()) + "'"; 
			}else if (permissionScope == PermissionScope.Company){
				 where = "where PKCompany='" + escape(Session.getPKCompany()) + "'";
			}else if (permissionScope == PermissionScope.LargeArea){
				where = "where PKCompanyLargeArea='" + escape(Session.getPKCompanyLargeArea()) + "'";
			}else if (permissionScope == PermissionScope.Department){
				where = "where PKCompanyDepartment='" + escape(Session.getPKDepartment()) + "'";
			}else if (permissionScope == PermissionScope.User || permissionScope == null){
				where = "where PKUser='" + escape(Session.getPKUser()) + "'";
			}
		}

		where += " and UserName NOT LIKE '%%(删)' and DeleteStatus = 0 and Enabled = 1 and Status = 1" +
				" and UserName<>'网站委托' and PKDalvedorRole<>'" + "de835976-e226-434e-91d8-1c19481c5abc".toLowerCase() + "'";

		// The shared active-user filters are appended after the scope clause, then the rows are
		// sorted by UserPinyin.
		return UserModel.queryUserModelWhere(where + " order by UserPinyin");
	}

	/**
	 * 根据pkuser，判断用户是否存在（包含已删除用户）
	 * 
	 * @param userId
	 */
	public static boolean contains(String userId){
        // True when any row, deleted or not, has this id.
        return queryUserByPkUserContainsDelete(userId) != null;
	}

	/**
	 * 转义 SQL 字符串字面量中的单引号
	 */
	private static String escape(String value){
		// Each quote is doubled, so O'Neil becomes O''Neil inside the literal; String.valueOf
		// turns null into the text null instead of throwing.
		return String.valueOf(value).replace("'", "''");
	}
	
}
