/*
 * Holds a user's basic profile as a plain value object with public fields and getters and setters.
 * UserType starts at 1 unless the five-argument constructor or setUserType replaces it.
 */
package com.dalvedor.module.sdk.domain.entity;

/**
 * 用户基本信息
 */
public class DalvedorUsersEntity extends BaseEntity {
	private static final long serialVersionUID = 4952338945802934862L;

	public String PKDalvedorUser;// 用户唯一标识信息
	public String UserName;// 用户登陆账号
	public String HeadUrl;//用户头像路径
	public String Cellphone;// 用户登陆账号对应手机号

	/**
	 * The no-argument and four-argument constructors keep this default of 1; only the
	 * five-argument constructor overrides it.
	 */
	public int UserType = 1;//用户类型

	public DalvedorUsersEntity() {
	}

	/**
	 * 构造方法
	 * 
	 * @param PKDalvedorUser
	 * @param UserName
	 * @param HeadUrl
	 * @param Cellphone
	 */
	public DalvedorUsersEntity(String PKDalvedorUser, String UserName, String HeadUrl, String Cellphone) {
		// UserType is not assigned here, so it stays 1.
		this.PKDalvedorUser = PKDalvedorUser;
		this.UserName = UserName;
		this.HeadUrl = HeadUrl;
		this.Cellphone = Cellphone;
	}


	/**
	 * 构造方法
	 *
	 * @param PKDalvedorUser
	 * @param UserName
	 * @param HeadUrl
	 * @param Cellphone
	 * @param UserType
	 */
	public DalvedorUsersEntity(String PKDalvedorUser, String UserName, String HeadUrl, String Cellphone, int UserType) {
		this.PKDalvedorUser = PKDalvedorUser;
		this.UserName = UserName;
		this.HeadUrl = HeadUrl;
		this.Cellphone = Cellphone;
		// Replaces the default of 1 with the given value, including 0 or negatives, since nothing
		// checks the range.
		this.UserType = UserType;
	}

	public String getPKDalvedorUser() {
		return PKDalvedorUser;
	}

	public void setPKDalvedorUser(String PKDalvedorUser) {
		this.PKDalvedorUser = PKDalvedorUser;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public String getHeadUrl() {
		return HeadUrl;
	}

	public void setHeadUrl(String HeadUrl) {
		this.HeadUrl = HeadUrl;
	}

	public String getCellphone() {
		return Cellphone;
	}

	public void setCellphone(String Cellphone) {
		this.Cellphone = Cellphone;
	}

	public int getUserType() {
		return UserType;
	}

	public void setUserType(int userType) {
		UserType = userType;
	}
}
