/*
 * Holds one user's profile and organisation data in thirty-one public fields with getters and
 * setters, extending BaseEntity. Identity is narrower than the data: equals and hashCode read only
 * pkUser, so two objects with the same pkUser count as the same user in sets, maps and list
 * lookups even when every other field differs. The other fields are stored as given, without
 * checks; the full constructor and the no-arg constructor are the two ways to build an instance.
 */
package com.dalvedor.module.sdk.domain.entity;

public class UserModelEntity extends BaseEntity {

    /**
     * The only field equals and hashCode read; changing it on an object already held in a HashSet
     * or used as a HashMap key leaves it filed under the old hash, so lookups for it can fail.
     */
    public String pkUser;
    /**
     * The organisation keys are all Strings; this class keeps no link between them and the
     * matching name fields such as groupName or regionName.
     */
    public String pkCompanyGroup;
    public String pkCompanyDepartment;
    public String pkCompanyRegion;
    public String pkCompany;
    public String pkDalvedorRole;
    public String email;
    public String userName;
    public String pkCompanyLargeArea;
    public String largeAreaName;
    public String cellphone;
    /**
     * deleteStatus, status and enabled are stored independently; nothing here derives one from
     * another.
     */
    public int deleteStatus;
    public int status;
    /**
     * A primitive boolean, so it reads false until set; its getter is getEnabled rather than
     * isEnabled.
     */
    public boolean enabled;
    public String contactCellphone;
    public String telephone;
    public String qq;
    public String groupName;
    public String regionName;
    public String roleName;
    public int mobileEnabledStatus;
    public String photoPath;
    public String title;
    /**
     * Stored as a boolean here, unlike the String sex in DemandCustomersEntity, so code moving
     * values between the two must convert.
     */
    public boolean sex;
    /**
     * Kept as a String, so no date format is checked or parsed.
     */
    public String endTime;
    public String departmentName;
    public int currencyAmount;
    /**
     * Both pinyin fields are stored as given; this class does not derive them from userName.
     */
    public String userPinyin;
    public String userPinyinAbbr;
    public int privateDealCount;
    public String approvalDeviceID;

    /**
     * Assigns all thirty-one fields in declaration order; many neighbours are Strings, so swapped
     * arguments compile silently, and the booleans enabled and sex sit at positions fourteen and
     * twenty-four.
     */
    public UserModelEntity(String pkUser, String pkCompanyGroup, String pkCompanyDepartment, String pkCompanyRegion, String pkCompany, String pkDalvedorRole, String email, String userName, String pkCompanyLargeArea, String largeAreaName, String cellphone, int deleteStatus, int status, boolean enabled, String contactCellphone, String telephone, String qq, String groupName, String regionName, String roleName, int mobileEnabledStatus, String photoPath, String title, boolean sex, String endTime, String departmentName, int currencyAmount, String userPinyin, String userPinyinAbbr, int privateDealCount, String approvalDeviceID) {
        this.pkUser = pkUser;
        this.pkCompanyGroup = pkCompanyGroup;
        this.pkCompanyDepartment = pkCompanyDepartment;
        this.pkCompanyRegion = pkCompanyRegion;
        this.pkCompany = pkCompany;
        this.pkDalvedorRole = pkDalvedorRole;
        this.email = email;
        this.userName = userName;
        this.pkCompanyLargeArea = pkCompanyLargeArea;
        this.largeAreaName = largeAreaName;
        this.cellphone = cellphone;
        this.deleteStatus = deleteStatus;
        this.status = status;
        this.enabled = enabled;
        this.contactCellphone = contactCellphone;
        this.telephone = telephone;
        this.qq = qq;
        this.groupName = groupName;
        this.regionName = regionName;
        this.roleName = roleName;
        this.mobileEnabledStatus = mobileEnabledStatus;
        this.photoPath = photoPath;
        this.title = title;
        this.sex = sex;
        this.endTime = endTime;
        this.departmentName = departmentName;
        this.currencyAmount = currencyAmount;
        this.userPinyin = userPinyin;
        this.userPinyinAbbr = userPinyinAbbr;
        this.privateDealCount = privateDealCount;
        this.approvalDeviceID = approvalDeviceID;
    }

    /**
     * Leaves every String null, every int 0 and both booleans false; equals then compares a null
     * pkUser, which matches any other instance whose pkUser is also null.
     */
    public UserModelEntity() {
    }

    public String getPkUser() {
        return pkUser;
    }

    public void setPkUser(String pkUser) {
        // Reassigning pkUser changes the object's identity for equals and hashCode; see the note
        // on the field.
        this.pkUser = pkUser;
    }

    public String getPkCompanyGroup() {
        return pkCompanyGroup;
    }

    public void setPkCompanyGroup(String pkCompanyGroup) {
        this.pkCompanyGroup = pkCompanyGroup;
    }

    public String getPkCompanyDepartment() {
        return pkCompanyDepartment;
    }

    public void setPkCompanyDepartment(String pkCompanyDepartment) {
        this.pkCompanyDepartment = pkCompanyDepartment;
    }

    public String getPkCompanyRegion() {
        return pkCompanyRegion;
    }

    public void setPkCompanyRegion(String pkCompanyRegion) {
        this.pkCompanyRegion = pkCompanyRegion;
    }

    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public String getPkDalvedorRole() {
        return pkDalvedorRole;
    }

    public void setPkDalvedorRole(String pkDalvedorRole) {
        this.pkDalvedorRole = pkDalvedorRole;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPkCompanyLargeArea() {
        return pkCompanyLargeArea;
    }

    public void setPkCompanyLargeArea(String pkCompanyLargeArea) {
        this.pkCompanyLargeArea = pkCompanyLargeArea;
    }

    public String getLargeAreaName() {
        return largeAreaName;
    }

    public void setLargeAreaName(String largeAreaName) {
        this.largeAreaName = largeAreaName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getContactCellphone() {
        return contactCellphone;
    }

    public void setContactCellphone(String contactCellphone) {
        this.contactCellphone = contactCellphone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getMobileEnabledStatus() {
        return mobileEnabledStatus;
    }

    public void setMobileEnabledStatus(int mobileEnabledStatus) {
        this.mobileEnabledStatus = mobileEnabledStatus;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the raw boolean; this class does not define what true stands for.
     */
    public boolean getSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getCurrencyAmount() {
        return currencyAmount;
    }

    public void setCurrencyAmount(int currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    public String getUserPinyin() {
        return userPinyin;
    }

    public void setUserPinyin(String userPinyin) {
        this.userPinyin = userPinyin;
    }

    public String getUserPinyinAbbr() {
        return userPinyinAbbr;
    }

    public void setUserPinyinAbbr(String userPinyinAbbr) {
        this.userPinyinAbbr = userPinyinAbbr;
    }

    public int getPrivateDealCount() {
        return privateDealCount;
    }

    public void setPrivateDealCount(int privateDealCount) {
        this.privateDealCount = privateDealCount;
    }

    public String getApprovalDeviceID() {
        return approvalDeviceID;
    }

    public void setApprovalDeviceID(String approvalDeviceID) {
        this.approvalDeviceID = approvalDeviceID;
    }

    /**
     * Goes by pkUser alone through Objects.equals, which treats two nulls as equal. Example: users
     * with pkUser "a" and userName "X" and "Y" are equal; two users with null pkUser are equal; a
     * null argument fails the instanceof test and yields false. Because the test is instanceof, a
     * subclass instance with the same pkUser also compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserModelEntity)) return false;
        return java.util.Objects.equals(pkUser, ((UserModelEntity) o).pkUser);
    }

    @Override
    public int hashCode() {
        // Consistent with equals since both use only pkUser; Objects.hashCode gives 0 when pkUser
        // is null, so all users without a key share one hash.
        return java.util.Objects.hashCode(pkUser);
    }
}
