/*
 * Carries a recipient choice, either the whole company or sets of users and departments, and turns
 * it into display text. It is Parcelable so the choice can move between Android components, which
 * requires writeToParcel and the Parcel constructor to use the same field order. reduceUser and
 * gatherDisplayInfo normalize the choice and rebuild displayInfo and groupInfo, while
 * containsTarget, containsValue and isEmpty query it.
 */
package com.dalvedor.module.sdk.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.setting.Session;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class ChooseUserDepartmentInfo implements Parcelable {

    public boolean selectCompany = false;
    public List<UserModelEntity> selectedUsers = new LinkedList<>();
    public List<CompanyDepartmentsEntity> selectedDepartments = new LinkedList<>();

    public String displayInfo = "";
    public String groupInfo = "";

    public ChooseUserDepartmentInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; readList appends into the lists
     * already created by the field initializers, so they remain LinkedLists.
     */
    protected ChooseUserDepartmentInfo(Parcel in) {
        selectCompany = in.readByte() != 0;
        in.readList(selectedUsers, UserModelEntity.class.getClassLoader());
        in.readList(selectedDepartments, CompanyDepartmentsEntity.class.getClassLoader());
        displayInfo = in.readString();
        groupInfo = in.readString();
    }

    public static final Creator<ChooseUserDepartmentInfo> CREATOR = new Creator<ChooseUserDepartmentInfo>() {
        @Override
        public ChooseUserDepartmentInfo createFromParcel(Parcel in) {
            return new ChooseUserDepartmentInfo(in);
        }

        @Override
        public ChooseUserDepartmentInfo[] newArray(int size) {
            return new ChooseUserDepartmentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: flag as a byte, users, departments, displayInfo, groupInfo. writeList requires
        // each list element to be a type a Parcel can write.
        dest.writeByte((byte) (selectCompany ? 1 : 0));
        dest.writeList(selectedUsers);
        dest.writeList(selectedDepartments);
        dest.writeString(displayInfo);
        dest.writeString(groupInfo);
    }

    /**
     * 选择了全公司时清空已选人员和部门；
     * 否则从已选人员中去除属于已选部门的人。
     */
    public void reduceUser() {
        if (selectCompany) {
            selectedUsers.clear();
            selectedDepartments.clear();
        } else {
            // Objects.equals also removes a user whose department id is null when a selected
            // department's id is null too. Example: departments {A}, with user u1 in A and u2 in
            // B, leaves only u2.
            Iterator<UserModelEntity> iterator = selectedUsers.iterator();
            while (iterator.hasNext()) {
                UserModelEntity next = iterator.next();
                for (CompanyDepartmentsEntity dept : selectedDepartments) {
                    if (Objects.equals(next.pkCompanyDepartment, dept.pkCompanyDepartment)) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        // Display strings are rebuilt after each reduction so they match the trimmed lists.
        gatherDisplayInfo();
    }

    /**
     * 从另一选择信息中取得全公司或部门的选择
     */
    public void getGroupFrom(ChooseUserDepartmentInfo other) {
        if (other.selectCompany) {
            this.selectCompany = true;
        } else {
            // Shares the other object's list instead of copying it, so later changes through
            // either object affect both. When other selects the whole company, this object's
            // department list is left as it was.
            this.selectedDepartments = other.selectedDepartments;
            this.selectCompany = false;
        }
    }

    /**
     * True when the whole company is chosen, the user's department is among the selected
     * departments, or the user's pkUser is among the selected users; selected entries with null
     * ids never match.
     */
    public boolean containsTarget(UserModelEntity user) {
        boolean ret;
        boolean contDep = false;
        for (CompanyDepartmentsEntity dep : selectedDepartments) {
            if (dep.pkCompanyDepartment != null && dep.pkCompanyDepartment.equals(user.pkCompanyDepartment)) {
                contDep = true;
                continue;
            }
        }
        boolean contUser = false;
        for (UserModelEntity use : selectedUsers) {
            if (use.pkUser != null && use.pkUser.equals(user.pkUser)) {
                contUser = true;
                continue;
            }
        }
        ret = selectCompany || contDep || contUser;
        return ret;
    }

    /**
     * Checks only explicitly selected users by pkUser. Unlike containsTarget, it returns false for
     * a user covered only by a selected department or the whole company.
     */
    public boolean containsValue(String refer) {
        for (UserModelEntity user : selectedUsers) {
            if (user.pkUser != null && user.pkUser.equals(refer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * groupInfo is read from the builder after the department names only, and displayInfo
     * continues the same builder with the users, showing the session user by a fixed label.
     * Example: departments [D1] and users [session user, U2] give groupInfo "D1" and displayInfo
     * "D1;本人;U2". Null users are skipped.
     */
    public void gatherDisplayInfo() {
        if (selectCompany) {
            this.displayInfo = "全公司";
            this.groupInfo = "全公司";
        } else {
            StringBuilder info = new StringBuilder();
            for (CompanyDepartmentsEntity department : selectedDepartments) {
                info.append(department.departmentName).append(";");
            }
            this.groupInfo = info.toString();
            // Any content ends with a ';' at this point, so cutting at the last separator removes
            // just the trailing one.
            if (groupInfo.length()>0){
                this.groupInfo = groupInfo.substring(0, groupInfo.lastIndexOf(";"));
            }
            for (UserModelEntity user : selectedUsers) {
                if (user != null) {
                    if (Objects.equals(user.pkUser, Session.getPKUser())) {
                        info.append("本人").append(";");
                    } else {
                        info.append(user.userName).append(";");
                    }
                }
            }
            if (info.length() > 0){
                info.deleteCharAt(info.lastIndexOf(";"));
            }
            this.displayInfo = info.toString();
        }
    }
    /**
     * Nothing is chosen: not the whole company, and both lists are empty; displayInfo is not
     * consulted.
     */
    public boolean isEmpty() {
        return !selectCompany && selectedDepartments.size() == 0 && selectedUsers.size() == 0;
    }
}
