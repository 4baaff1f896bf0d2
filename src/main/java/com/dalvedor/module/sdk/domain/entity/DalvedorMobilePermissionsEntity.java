/*
 * Holds one permission record tying a user UUID to a PermissionType, a PermissionScope, two int
 * values and a JSON text argument. Callers either fill all seven fields through the full
 * constructor or start empty and use the setters. The fields are also public, so the getters,
 * setters and direct field access all read and write the same storage, with no checks or defaults
 * applied.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.PermissionType;

import java.util.UUID;

public class DalvedorMobilePermissionsEntity extends BaseEntity{

	/**
	 * Version stamp read by Java serialization when the class is serializable; changing it makes
	 * earlier serialized instances fail to load.
	 */
	private static final long serialVersionUID = 4131069954179470892L;

	public UUID pkDalvedorMobilePermission;

	/** 座席的ID  */
	public UUID pkUser;

	/** permissionType */
	public PermissionType permissionID;

	/** 权限范围 */
	public PermissionScope permissionScope;

	/** 租赁类型 */
	public int houseTypes;

	/** 参数(如发布数量限制等) */
	public int argument;

	/** jsonArgument */
	public String jsonArgument;

	/**
	 * Copies each argument straight into the field at the same position without validation, so
	 * null UUIDs, null enums or null JSON text are kept as given.
	 */
	public DalvedorMobilePermissionsEntity(UUID pkDalvedorMobilePermission,
			UUID pkUser, PermissionType permissionID, PermissionScope permissionScope,
			int houseTypes, int argument, String jsonArgument) {
		super();
		this.pkDalvedorMobilePermission = pkDalvedorMobilePermission;
		this.pkUser = pkUser;
		this.permissionID = permissionID;
		this.permissionScope = permissionScope;
		this.houseTypes = houseTypes;
		this.argument = argument;
		this.jsonArgument = jsonArgument;
	}

	/**
	 * Leaves the UUID, enum and String fields null and both ints at zero until setters run.
	 */
	public DalvedorMobilePermissionsEntity() {
		super();
	}

	public UUID getPkDalvedorMobilePermission() {
		return pkDalvedorMobilePermission;
	}

	public void setPkDalvedorMobilePermission(UUID pkDalvedorMobilePermission) {
		this.pkDalvedorMobilePermission = pkDalvedorMobilePermission;
	}

	public UUID getPkUser() {
		return pkUser;
	}

	public void setPkUser(UUID pkUser) {
		this.pkUser = pkUser;
	}

	public PermissionType getPermissionID() {
		return permissionID;
	}

	public void setPermissionID(PermissionType permissionID) {
		this.permissionID = permissionID;
	}

	public PermissionScope getPermissionScope() {
		return permissionScope;
	}

	public void setPermissionScope(PermissionScope permissionScope) {
		this.permissionScope = permissionScope;
	}

	public int getHouseTypes() {
		return houseTypes;
	}

	public void setHouseTypes(int houseTypes) {
		this.houseTypes = houseTypes;
	}

	public int getArgument() {
		return argument;
	}

	public void setArgument(int argument) {
		this.argument = argument;
	}

	public String getJsonArgument() {
		return jsonArgument;
	}

	public void setJsonArgument(String jsonArgument) {
		this.jsonArgument = jsonArgument;
	}

}
