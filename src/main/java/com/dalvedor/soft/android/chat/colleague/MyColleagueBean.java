/*
 * Maps one colleague row, joined from user, friend, SNS user and department columns as selected by
 * GetMyColleagueHelper, into a bean with plain accessors. Each annotated field names its source
 * column. Equality and hashing use a fixed subset of seventeen fields, while compareTo orders by
 * pinyin alone, so two beans that compare as 0 need not be equal.
 */
package com.dalvedor.soft.android.chat.colleague;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.utils.database.ColumnName;

import java.util.Objects;

/**
 * The natural order is by UserPinyin; see compareTo.
 */
public class MyColleagueBean extends BaseEntity implements Comparable<MyColleagueBean> {

	private static final long serialVersionUID = -1023705496924555431L;

	/**
	 * Prints every field except Title; key and int values are printed bare, and the other string
	 * values are single-quoted.
	 */
	@Override
	public String toString() {
		return "MyColleagueBean{" +
				"PKUser=" + PKUser +
				", PKCompanyGroup=" + PKCompanyGroup +
				", PKCompanyDepartment=" + PKCompanyDepartment +
				", PKCompanyRegion=" + PKCompanyRegion +
				", PKCompany=" + PKCompany +
				", PKDalvedorRole=" + PKDalvedorRole +
				", Email='" + Email + '\'' +
				", Cellphone='" + Cellphone + '\'' +
				", UserName='" + UserName + '\'' +
				", EndTime='" + EndTime + '\'' +
				", DepartmentName='" + DepartmentName + '\'' +
				", DeleteStatus=" + DeleteStatus +
				", Enabled=" + Enabled +
				", PKUserFriend=" + PKUserFriend +
				", Status=" + Status +
				", CreateTime='" + CreateTime + '\'' +
				", UpdateTime='" + UpdateTime + '\'' +
				", MobileEnabledStatus=" + MobileEnabledStatus +
				", UserPinyin='" + UserPinyin + '\'' +
				", PhotoPath='" + PhotoPath + '\'' +
				", HeadFolder='" + HeadFolder + '\'' +
				", ContactCellphone='" + ContactCellphone + '\'' +
				", Telephone='" + Telephone + '\'' +
				", QQ='" + QQ + '\'' +
				", GroupName='" + GroupName + '\'' +
				", RegionName='" + RegionName + '\'' +
				", RoleName='" + RoleName + '\'' +
				", DraftContent='" + DraftContent + '\'' +
				'}';
	}

	/**
	 * These column names match what GetMyColleagueHelper selects: UserModel columns via U.*, plus
	 * DepartmentName, the SNSUserFriends columns and HeadFolder from its left joins.
	 */
	@ColumnName(name = "PKUser")
	private String PKUser;
	@ColumnName(name = "PKCompanyGroup")
	private String PKCompanyGroup;
	@ColumnName(name = "PKCompanyDepartment")
	private String PKCompanyDepartment;
	@ColumnName(name = "PKCompanyRegion")
	private String PKCompanyRegion;
	@ColumnName(name = "PKCompany")
	private String PKCompany;
	@ColumnName(name = "PKDalvedorRole")
	private String PKDalvedorRole;
	@ColumnName(name = "Email")
	private String Email;
	@ColumnName(name = "Cellphone")
	private String Cellphone;
	@ColumnName(name = "UserName")
	private String UserName;
	@ColumnName(name = "EndTime")
	private String EndTime;
	/**
	 * Selected explicitly as cd.DepartmentName from the department join in the helper's queries.
	 */
	@ColumnName(name = "DepartmentName")
	private String DepartmentName;
	/**
	 * DeleteStatus, Enabled and Status are ints; the colleague list query keeps only rows where
	 * they are 0, 1 and 1.
	 */
	@ColumnName(name = "DeleteStatus")
	private int DeleteStatus;
	@ColumnName(name = "Enabled")
	private int Enabled;
	/**
	 * Selected from SNSUserFriends as SU.PKUserFriend, joined on this user's key for the current
	 * session user.
	 */
	@ColumnName(name = "PKUserFriend")
	private String PKUserFriend;
	@ColumnName(name = "Status")
	private int Status;
	@ColumnName(name = "CreateTime")
	private String CreateTime;
	@ColumnName(name = "UpdateTime")
	private String UpdateTime;
	@ColumnName(name = "MobileEnabledStatus")
	private int MobileEnabledStatus;
	@ColumnName(name = "UserPinyin")
	private String UserPinyin;
	@ColumnName(name = "PhotoPath")
	private String PhotoPath;
	/**
	 * Selected from the SNSUsers join as SSU.HeadFolder.
	 */
	@ColumnName(name = "HeadFolder")
	private String HeadFolder;
	@ColumnName(name = "ContactCellphone")
	private String ContactCellphone;
	@ColumnName(name = "Telephone")
	private String Telephone;
	@ColumnName(name = "GroupName")
	private String GroupName;
	@ColumnName(name = "RegionName")
	private String RegionName;
	@ColumnName(name = "RoleName")
	private String RoleName;
	private String DraftContent;

	/**
	 * The accessors below store and return fields as they are, with no checks; setters accept
	 * null.
	 */
	public String getPKUser() {
		return PKUser;
	}

	public void setPKUser(String PKUser) {
		this.PKUser = PKUser;
	}

	public String getPKCompanyGroup() {
		return PKCompanyGroup;
	}

	public void setPKCompanyGroup(String PKCompanyGroup) {
		this.PKCompanyGroup = PKCompanyGroup;
	}

	public String getPKCompanyDepartment() {
		return PKCompanyDepartment;
	}

	public void setPKCompanyDepartment(String PKCompanyDepartment) {
		this.PKCompanyDepartment = PKCompanyDepartment;
	}

	public String getPKCompanyRegion() {
		return PKCompanyRegion;
	}

	public void setPKCompanyRegion(String PKCompanyRegion) {
		this.PKCompanyRegion = PKCompanyRegion;
	}

	public String getPKCompany() {
		return PKCompany;
	}

	public void setPKCompany(String PKCompany) {
		this.PKCompany = PKCompany;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getCellphone() {
		return Cellphone;
	}

	public void setCellphone(String cellphone) {
		Cellphone = cellphone;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public String getDepartmentName() {
		return DepartmentName;
	}

	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}

	public int getDeleteStatus() {
		return DeleteStatus;
	}

	public void setDeleteStatus(int deleteStatus) {
		DeleteStatus = deleteStatus;
	}

	public int getEnabled() {
		return Enabled;
	}

	public void setEnabled(int enabled) {
		Enabled = enabled;
	}

	public String getPKUserFriend() {
		return PKUserFriend;
	}

	public void setPKUserFriend(String PKUserFriend) {
		this.PKUserFriend = PKUserFriend;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	public int getMobileEnabledStatus() {
		return MobileEnabledStatus;
	}

	public void setMobileEnabledStatus(int mobileEnabledStatus) {
		MobileEnabledStatus = mobileEnabledStatus;
	}

	public String getUserPinyin() {
		return UserPinyin;
	}

	public void setUserPinyin(String userPinyin) {
		UserPinyin = userPinyin;
	}

	/**
	 * The Title and QQ accessors refer to fields declared further down, after the accessor block.
	 */
	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getPhotoPath() {
		return PhotoPath;
	}

	public void setPhotoPath(String photoPath) {
		PhotoPath = photoPath;
	}

	public String getHeadFolder() {
		return HeadFolder;
	}

	public void setHeadFolder(String headFolder) {
		HeadFolder = headFolder;
	}

	public String getContactCellphone() {
		return ContactCellphone;
	}

	public void setContactCellphone(String contactCellphone) {
		ContactCellphone = contactCellphone;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String QQ) {
		this.QQ = QQ;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public String getRegionName() {
		return RegionName;
	}

	public void setRegionName(String regionName) {
		RegionName = regionName;
	}

	public String getRoleName() {
		return RoleName;
	}

	public void setRoleName(String roleName) {
		RoleName = roleName;
	}

	/**
	 * Declared after their accessors but annotated like the rest, so they map the same way.
	 */
	@ColumnName(name = "Title")
	private String Title;
	@ColumnName(name = "QQ")
	private String QQ;

	public String getDraftContent() {
		return DraftContent;
	}

	/**
	 * DraftContent is not part of equals or hashCode, so changing it never affects equality.
	 */
	public void setDraftContent(String draftcontent) {
		DraftContent = draftcontent;
	}


	/**
	 * Requires exactly the same class, so a subclass instance never equals a MyColleagueBean.
	 * Fields that are left out, namely MobileEnabledStatus, UserPinyin, PhotoPath, HeadFolder,
	 * ContactCellphone, Telephone, GroupName, RegionName, RoleName, Title, QQ and DraftContent, do
	 * not affect the result.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		MyColleagueBean that = (MyColleagueBean) o;
		// The ints are compared first; Objects.equals treats two nulls as equal.
		return DeleteStatus == that.DeleteStatus &&
				Enabled == that.Enabled &&
				Status == that.Status &&
				Objects.equals(PKUser, that.PKUser) &&
				Objects.equals(PKCompanyGroup, that.PKCompanyGroup) &&
				Objects.equals(PKCompanyDepartment, that.PKCompanyDepartment) &&
				Objects.equals(PKCompanyRegion, that.PKCompanyRegion) &&
				Objects.equals(PKCompany, that.PKCompany) &&
				Objects.equals(PKDalvedorRole, that.PKDalvedorRole) &&
				Objects.equals(Email, that.Email) &&
				Objects.equals(Cellphone, that.Cellphone) &&
				Objects.equals(UserName, that.UserName) &&
				Objects.equals(EndTime, that.EndTime) &&
				Objects.equals(DepartmentName, that.DepartmentName) &&
				Objects.equals(PKUserFriend, that.PKUserFriend) &&
				Objects.equals(CreateTime, that.CreateTime) &&
				Objects.equals(UpdateTime, that.UpdateTime);
	}

	/**
	 * Hashes exactly the seventeen fields that equals compares, so equal beans always get equal
	 * hashes, and a null string adds 0. Example: with all strings null, DeleteStatus 1 and the
	 * other ints 0, the result is 1 after DeleteStatus, and five more multiplications by 31 give
	 * 28629151; larger values wrap around within int.
	 */
	@Override
	public int hashCode() {
		int result = PKUser != null ? PKUser.hashCode() : 0;
		result = 31 * result + (PKCompanyGroup != null ? PKCompanyGroup.hashCode() : 0);
		result = 31 * result + (PKCompanyDepartment != null ? PKCompanyDepartment.hashCode() : 0);
		result = 31 * result + (PKCompanyRegion != null ? PKCompanyRegion.hashCode() : 0);
		result = 31 * result + (PKCompany != null ? PKCompany.hashCode() : 0);
		result = 31 * result + (PKDalvedorRole != null ? PKDalvedorRole.hashCode() : 0);
		result = 31 * result + (Email != null ? Email.hashCode() : 0);
		result = 31 * result + (Cellphone != null ? Cellphone.hashCode() : 0);
		result = 31 * result + (UserName != null ? UserName.hashCode() : 0);
		result = 31 * result + (EndTime != null ? EndTime.hashCode() : 0);
		result = 31 * result + (DepartmentName != null ? DepartmentName.hashCode() : 0);
		result = 31 * result + DeleteStatus;
		result = 31 * result + Enabled;
		result = 31 * result + (PKUserFriend != null ? PKUserFriend.hashCode() : 0);
		result = 31 * result + Status;
		result = 31 * result + (CreateTime != null ? CreateTime.hashCode() : 0);
		result = 31 * result + (UpdateTime != null ? UpdateTime.hashCode() : 0);
		return result;
	}

	/**
	 * Orders by UserPinyin with String.compareTo, which means by char code, not locale collation.
	 * A null pinyin sorts after every non-null one and two nulls compare as 0, so 0 here does not
	 * mean equals is true.
	 */
	@Override
	public int compareTo(MyColleagueBean o) {
		// Example: li against wang gives a negative value because l comes before w, and Zhao sorts
		// before li because uppercase char codes are lower than lowercase ones.
		if (getUserPinyin() != null && o.getUserPinyin() != null) {
			return getUserPinyin().compareTo(o.getUserPinyin());
		} else if (getUserPinyin() == null && o.getUserPinyin() == null) {
			return 0;
		} else {
			// Exactly one side is null here; a null on this side returns 1, which puts this bean
			// after the other.
			return getUserPinyin() == null ? 1 : -1;
		}
	}
}
