/*
 * Answers whether the logged-in user holds a mobile permission, using that user's permission rows
 * loaded from the local database into a static map keyed by permission type. The hasPermission
 * overloads split the work by what each type needs: the row alone, a house-type bit mask, the
 * target user's place in the company hierarchy, or both mask and place. System administrators pass
 * every hasPermission check without a lookup. A type sent to an overload that does not list it
 * throws when Session.isDebug is set and is denied otherwise. Hierarchy checks first narrow the
 * scope when the session lacks that level, then query UserModel rows to compare with the session
 * user.
 */
package com.dalvedor.module.sdk.setting;

import android.text.TextUtils;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.DalvedorMobilePermissionsEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.UserModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Every member is static, so the permission cache and all checks are shared by the whole process
 * and read the current Session on each call.
 */
public class DalvedorPermission {

    /**
     * Maps the domain HouseType onto the bit flags used in the integer house-type mask stored with
     * each permission row. Rent is 1, Second 2 and New 4, so one mask holds any combination; for
     * example 5 means Rent and New.
     */
    private enum TableHouseType {
        /**
         * Default is 0, so ANDing it with any mask gives 0: a HouseType other than Second, Rent or
         * New never passes a house-type test.
         */
        Rent(1),Second(2),New(4),Default(0);
        private int houseType;
        TableHouseType(int type){
            houseType = type;
        }
        /**
         * Switches on the enum, so a null HouseType throws NullPointerException here; house-type
         * checks need a non-null argument.
         */
        static TableHouseType convert(HouseType type){
            switch (type){
                case Second: return Second;
                case Rent: return Rent;
                case New: return New;
                default: return Default;
            }
        }
    }

    /**
     * Cache of the current user's permission rows keyed by permission type. It is filled by
     * initPermissions and refilled lazily by getPermissionsMap whenever it is empty.
     */
    public static HashMap<PermissionType, DalvedorMobilePermissionsEntity> permissionsMap = new HashMap();

    /**
     * Presence check for types that carry no house-type or user qualifier. For the listed types,
     * the row's existence is the grant; any other type is handled as unsupported below.
     */
    public static boolean hasPermission (PermissionType permissionType) {
        // System administrators get true before any lookup, even for types this overload does not
        // list.
        if (Session.getIsLoggedAsSysAdmin())
            return true;
        DalvedorMobilePermissionsEntity entity = getPermissionsMap().get(permissionType);
        // No cached row for this type means the permission was not granted.
        if (entity == null)
            return false;
        // 1.新增小区
        if (entity.getPermissionID() == PermissionType.AddNewCommunity ||
                entity.getPermissionID() == PermissionType.AddHouseVisit ||
                entity.getPermissionID() == PermissionType.ManageSpecial ||
                entity.getPermissionID() == PermissionType.ShowDoorNumberInHouseList ||
                entity.getPermissionID() == PermissionType.ViewWeiZhanStatistics ||
                entity.getPermissionID() == PermissionType.EnableSNS ||
                entity.getPermissionID() == PermissionType.AutoSharePublicHouseDeal ||
                entity.getPermissionID() == PermissionType.DistributeHouse ||
                entity.getPermissionID() == PermissionType.DistributeHouseOverdue ||
                entity.getPermissionID() == PermissionType.DistributeDemandOverdue ||
                entity.getPermissionID() == PermissionType.BorrowKeyApproval ||
                entity.getPermissionID() == PermissionType.CheckApproval ||
                entity.getPermissionID() == PermissionType.EditHouseDealModifier ||
                entity.getPermissionID() == PermissionType.DalvedorNewEstate ||
                entity.getPermissionID() == PermissionType.EstateReport ||
                entity.getPermissionID() == PermissionType.AddKey ||
                entity.getPermissionID() == PermissionType.VisitorManager ||
                entity.getPermissionID() == PermissionType.VisitorBlackManger ||
                entity.getPermissionID() == PermissionType.ManagerEstate ||
                entity.getPermissionID() == PermissionType.ViewDistribution ||
                entity.getPermissionID() == PermissionType.LimitWatchPhoneCount ||
                entity.getPermissionID() == PermissionType.LimitWatchDoorNumberCount ||
                entity.getPermissionID() == PermissionType.ViewHousePhoneDoorNumber ||
                entity.getPermissionID() == PermissionType.ViewDemandPhoneDoorNumber ||
                entity.getPermissionID() == PermissionType.AllianceEnable ||
                entity.getPermissionID() == PermissionType.ViewEmployees ||
                entity.getPermissionID() == PermissionType.XFLPublishHouse ||
                entity.getPermissionID() == PermissionType.CanUseCompanyBalance ||
                entity.getPermissionID() == PermissionType.CanUseCompanyBalanceBuy ||
                entity.getPermissionID() == PermissionType.SignOut ||
                entity.getPermissionID() == PermissionType.ContractSearchAll ||
                entity.getPermissionID() == PermissionType.AddContract ||
                entity.getPermissionID() == PermissionType.Add3DVR ||
                entity.getPermissionID() == PermissionType.ChangeRecommendedAndSale ||
                entity.getPermissionID() == PermissionType.ManageHouseCorrection ||
                entity.getPermissionID() == PermissionType.ViewIntention ||
                entity.getPermissionID() == PermissionType.AddMlsHouse) {
            // 这里直接返回true，具体权限在使用的地方根据权限范围和房源范围处理中处理

        }else{
            // Types outside the list belong to other overloads. Under debug the call fails loudly
            // with the numeric ID; in release it quietly denies.
            if (Session.isDebug)
                throw new RuntimeException(String.format(Locale.CHINA, "this PermissionID = %d is not supported", entity.getPermissionID().getPermissionId()));
            else
                return false;
        }
        // Reached only by listed types, so holding the row is enough.
        return true;

    }

    /**
     * House-type variant: the row's mask must contain the bit for houseType. Example: mask 3 (Rent
     * + Second) asked for New gives 3 & 4 = 0, so false; asked for Rent gives 3 & 1 = 1, so true.
     */
    public static boolean hasPermission (PermissionType permissionType,HouseType houseType){
        if (Session.getIsLoggedAsSysAdmin())
            return true;
        DalvedorMobilePermissionsEntity entity = getPermissionsMap().get(permissionType);
        // A missing row or a null houseType denies before the mask test, which also keeps null
        // away from the switch in TableHouseType.convert.
        if (entity != null && houseType != null) {
            boolean result = false;
            int permissionHouseType = entity.getHouseTypes();
            // Each listed type runs the same mask test; the chain only decides which types this
            // overload accepts.
            if(entity.getPermissionID() == PermissionType.AddHouseDeal){
                result = hasHouseTypePermission(permissionHouseType,houseType);

            }else if (entity.getPermissionID() == PermissionType.ViewVIPHouse){
                result = hasHouseTypePermission(permissionHouseType,houseType);

            }else if (entity.getPermissionID() == PermissionType.AddHouseDemand){
                result = hasHouseTypePermission(permissionHouseType,houseType);

            }else if (entity.getPermissionID() == PermissionType.ViewPublicHouseBaseInfo){
                result = hasHouseTypePermission(permissionHouseType,houseType);

            }else if (entity.getPermissionID() == PermissionType.ViewPrivateHouseBaseInfo){
                result = hasHouseTypePermission(permissionHouseType,houseType);

            }else if (entity.getPermissionID() == PermissionType.ViewLockBaseInfo){
                result = hasHouseTypePermission(permissionHouseType,houseType);

            }else if (entity.getPermissionID() == PermissionType.ViewPublicDemandBaseInfo){
                result = hasHouseTypePermission(permissionHouseType,houseType);

            }else if (entity.getPermissionID() == PermissionType.ViewPrivateDemandBaseInfo){
                result = hasHouseTypePermission(permissionHouseType,houseType);

            }else if (entity.getPermissionID() == PermissionType.OpenHouseVirtualPhone){
                result = hasHouseTypePermission(permissionHouseType,houseType);

            }else if (entity.getPermissionID() == PermissionType.OpenDemandVirtualPhone){
                result = hasHouseTypePermission(permissionHouseType,houseType);

            }else {
                // Unsupported type for this overload: debug throws, release denies.
                if (Session.isDebug)
                    throw new RuntimeException(String.format(Locale.CHINA, "this PermissionID = %d is not supported", entity.getPermissionID().getPermissionId()));
                else
                    return false;
            }
            return result;
        }
        return false;
    }

    /**
     * 权限范围
     * @param permissionType
     * @return
     */
    public static int permissionScope(PermissionType permissionType){
        // Unlike the hasPermission overloads there is no administrator bypass here, so an
        // administrator without a stored row gets 0.
        DalvedorMobilePermissionsEntity entity = getPermissionsMap().get(permissionType);
        if(entity != null){
            // Returns the scope enum's numeric value; 0 is returned when no row is cached.
            return entity.getPermissionScope().getScopeValue();
        }
        return 0;
    }

    /**
     * String form of the user-scope check. UUID.fromString throws IllegalArgumentException for
     * malformed text and NullPointerException for null, so the text must be a valid UUID.
     */
    public static boolean hasPermission (PermissionType permissionType, String user){
        return hasPermission(permissionType,UUID.fromString(user));
    }
    /**
     * User-scope variant: decides whether the current user may act on a record tied to the given
     * user by comparing both users' places in the company at the row's scope level. Most types go
     * straight to hasScopePermission; exceptions are noted where they occur.
     */
    public static boolean hasPermission (PermissionType permissionType,UUID user){
        if (Session.getIsLoggedAsSysAdmin())
            return true;
        DalvedorMobilePermissionsEntity entity = getPermissionsMap().get(permissionType);
        // A missing row or a null user denies; the null test matters because the User scope calls
        // pkUser.equals.
        if (entity != null && user != null) {
            boolean result = false;
            PermissionScope scope = entity.getPermissionScope();
            // 删除房源交易
            if (entity.getPermissionID() == PermissionType.DeleteHouseDeal) {
                // Example: a DeleteHouseDeal row with Department scope passes only when the target
                // shares both department and region with the session user.
                result = hasScopePermission(user, scope);
            }// 审核房源交易
            else if (entity.getPermissionID() == PermissionType.AuditHouseDeal) {
                result = hasScopePermission(user, scope);
            }// 处理房源交易中是否启用某条
            else if (entity.getPermissionID() == PermissionType.ActivateHouseDeal) {
                result = hasScopePermission(user, scope);
            }// 将房源录入到发布系统中
            else if (entity.getPermissionID() == PermissionType.OnlineHouseDeal) {
                result = hasScopePermission(user, scope);
            }// 置顶房源交易
            else if (entity.getPermissionID() == PermissionType.TopHouseDeal) {
                result = hasScopePermission(user, scope);
            }// 置顶需求交易
            else if (entity.getPermissionID() == PermissionType.TopDemandDeal) {
                result = hasScopePermission(user, scope);
            }// 编辑房源交易中公房小区信息
            else if (entity.getPermissionID() == PermissionType.EditPublicHouseCommunityInfo) {
                result = hasScopePermission(user, scope);
            }// 编辑房源交易中公房客户信息
            else if (entity.getPermissionID() == PermissionType.EditPublicHouseCustomerInfo) {
                result = hasScopePermission(user, scope);
            }// 编辑房源交易录入人
            else if (entity.getPermissionID() == PermissionType.EditHouseDealModifier) {
                result = hasScopePermission(user, scope);
            }// 编辑房源交易中私房小区信息
            else if (entity.getPermissionID() == PermissionType.EditPrivateHouseCommunityInfo) {
                result = hasScopePermission(user, scope);
            }// 编辑房源交易中私房个人信息
            else if (entity.getPermissionID() == PermissionType.EditPrivateHouseCustomerInfo) {
                result = hasScopePermission(user, scope);
            }// 管理钥匙锁信息
            else if (entity.getPermissionID() == PermissionType.ManageLock) {
                result = hasScopePermission(user, scope);
            }// 为房源添加图片
            else if (entity.getPermissionID() == PermissionType.AddHouseImage) {
                result = hasScopePermission(user, scope);
            }// 为房源添加视频
            else if (entity.getPermissionID() == PermissionType.AddHouseVideo) {
                result = hasScopePermission(user, scope);
            }// 为房源添加VR
            else if (entity.getPermissionID() == PermissionType.AddHouseVR) {
                result = hasScopePermission(user, scope);
            }// 管理房源图片
            else if (entity.getPermissionID() == PermissionType.ManageHouseImage) {
                result = hasScopePermission(user, scope);
            }// 管理房源视频
            else if (entity.getPermissionID() == PermissionType.ManageHouseVideo) {
                result = hasScopePermission(user, scope);
            }// 管理房源VR
            else if (entity.getPermissionID() == PermissionType.ManageHouseVR) {
                result = hasScopePermission(user, scope);
            }// 删除已上传的视频
            else if (entity.getPermissionID() == PermissionType.DeleteHouseVideo) {
                result = hasScopePermission(user, scope);
            }// 删除已创建好的VR
            else if (entity.getPermissionID() == PermissionType.DeleteHouseVR) {
                result = hasScopePermission(user, scope);
            }// 删除有房调查照片
            else if (entity.getPermissionID() == PermissionType.DeleteHouseSurveyImage) {
                result = hasScopePermission(user, scope);
            }// 删除无房调查照片
            else if (entity.getPermissionID() == PermissionType.DeleteNoHouseSurveyImage) {
                result = hasScopePermission(user, scope);
            }// 导入房源图片
            else if (entity.getPermissionID() == PermissionType.ImportHouseImage) {
                result = hasScopePermission(user, scope);
            }// 导入房源视频
            else if (entity.getPermissionID() == PermissionType.ImportHouseVideo) {
                result = hasScopePermission(user, scope);
            }// 处理房源需求交易中是否启用某条
            else if (entity.getPermissionID() == PermissionType.ActivateHouseDemand) {
                result = hasScopePermission(user, scope);
            }// 编辑房源需求交易录入人
            else if (entity.getPermissionID() == PermissionType.EditHouseDemandModifier) {
                result = hasScopePermission(user, scope);
            }// 编辑合同
            else if (entity.getPermissionID() == PermissionType.EditContract) {
                // Contract edits run the scope through checkPermissionDowngrade here and again
                // inside hasScopePermission, so it can drop two levels. Example: LargeArea with
                // neither large area nor region in the session becomes Region here, then
                // Department inside hasScopePermission, which needs same department and same
                // region.
                PermissionScope temp = checkPermissionDowngrade(scope);
                result = hasScopePermission(user, temp);
            }// 查看合同
            else if (entity.getPermissionID() == PermissionType.ViewContract) {
                result = hasScopePermission(user, scope);
            }// 编辑公房保密内容
            else if (entity.getPermissionID() == PermissionType.EditPublicHouseSecretComment) {
                result = hasScopePermission(user, scope);
            }// 编辑私房保密内容
            else if (entity.getPermissionID() == PermissionType.EditPrivateHouseSecretComment) {
                result = hasScopePermission(user, scope);
            }// 删除合同动态
            else if (entity.getPermissionID() == PermissionType.DeleteContractTrack) {
                // Deleting contract tracks uses the same double downgrade as contract edits.
                PermissionScope temp = checkPermissionDowngrade(scope);
                result = hasScopePermission(user, temp);
            }// 删除房源需求交易
            else if (entity.getPermissionID() == PermissionType.DeleteHouseDemand) {
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.DeleteHouseTrack) {
                result = hasScopePermission(user, scope);
            }// 删除需求动态
            else if (entity.getPermissionID() == PermissionType.DeleteDemandTrack) {
                result = hasScopePermission(user, scope);
            }// 删除带看记录
            else if (entity.getPermissionID() == PermissionType.DeleteHouseVisitRecord) {
                result = hasScopePermission(user, scope);
            }// 查看考勤记录
            else if (entity.getPermissionID() == PermissionType.ViewAttendanceRecord) {
                result = hasScopePermission(user, scope);
            }// 查看统计信息
            else if (entity.getPermissionID() == PermissionType.ViewStatistics) {
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.ManageCompanyArchitect) {
                result = hasScopePermission(user, scope);
            }// 编辑公房门牌号
            else if (entity.getPermissionID() == PermissionType.EditPublicHouseDoorNumber) {
                result = hasScopePermission(user, scope);
            }// 编辑私房门牌号
            else if (entity.getPermissionID() == PermissionType.EditPrivateHouseDoorNumber) {
                result = hasScopePermission(user, scope);
            }// 录音管理
            else if (entity.getPermissionID() == PermissionType.ViewVirtualPhoneRecord) {
                result = hasScopePermission(user, scope);
            }// 分配房源
            else if (entity.getPermissionID() == PermissionType.DistributeHouse) {
                result = hasScopePermission(user, scope);
            }// 审批合同
            else if (entity.getPermissionID() == PermissionType.ApprovalContract) {
                // Contract approval uses the same double downgrade, so its effective scope can end
                // up narrower than the stored one.
                PermissionScope temp = checkPermissionDowngrade(scope);
                result = hasScopePermission(user, temp);
            }// 审批反签批合同
            else if (entity.getPermissionID() == PermissionType.ApprovalReverseContract) {
                // Reverse approval of contracts follows the same two-step downgrade.
                PermissionScope temp = checkPermissionDowngrade(scope);
                result = hasScopePermission(user, temp);
            }
            else if (entity.getPermissionID() == PermissionType.ViewWeiZhanStatistics) {
                result = hasScopePermission(user, scope);
            }// 审核考勤
            else if (entity.getPermissionID() == PermissionType.AttendanceApproval) {
                result = hasScopePermission(user, scope);
            }// 添加提成记录
            else if (entity.getPermissionID() == PermissionType.AddCommissionRecord) {
                result = hasScopePermission(user, scope);
            }// 删除录入的提成记录
            else if (entity.getPermissionID() == PermissionType.DeleteCommissionRecord) {
                result = hasScopePermission(user, scope);
            }// 审批提成记录
            else if (entity.getPermissionID() == PermissionType.ApprovalCommissionRecord) {
                result = hasScopePermission(user, scope);
            }// 审批反签批提成记录
            else if (entity.getPermissionID() == PermissionType.ApprovalReverseCommissionRecord) {
                result = hasScopePermission(user, scope);
            }// 审批反签批他人提成记录
            else if (entity.getPermissionID() == PermissionType.ApprovalReverseOtherCommissionRecord) {
                result = hasScopePermission(user, scope);
            }// 添加扣除费用记录
            else if (entity.getPermissionID() == PermissionType.AddDeductCost) {
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.DeleteDeductCost) {
                result = hasScopePermission(user, scope);
            }// 审批被扣除费用记录
            else if (entity.getPermissionID() == PermissionType.ApprovalDeductCost) {
                result = hasScopePermission(user, scope);
            }// 审批扣除他人的费用记录
            else if (entity.getPermissionID() == PermissionType.ApprovalDeductedCost) {
                result = hasScopePermission(user, scope);
            }// 编辑业绩分成人
            else if (entity.getPermissionID() == PermissionType.EditAchievementSplit) {
                result = hasScopePermission(user, scope);
            }// 审批业绩分成
            else if (entity.getPermissionID() == PermissionType.ApprovalAchievementSplit) {
                result = hasScopePermission(user, scope);
            }// 删除业绩分成
            else if (entity.getPermissionID() == PermissionType.DeleteAchievementSplit) {
                result = hasScopePermission(user, scope);
            }// 通话录音允许播放、下载、分享
            else if (entity.getPermissionID() == PermissionType.RecordingMediaControl) {
                // Playing, downloading and sharing recordings are judged by the scope of the
                // ViewVirtualPhoneRecord row, not this row's own scope; this row only needs to
                // exist. Without a ViewVirtualPhoneRecord row the answer is false.
                DalvedorMobilePermissionsEntity entityRecord = getPermissionsMap().get(PermissionType.ViewVirtualPhoneRecord);
                if (entityRecord == null)
                    return false;
                result = hasScopePermission(user, entityRecord.getPermissionScope());
            }// 删除钥匙代办
            else if (entity.getPermissionID() == PermissionType.DeleteKey) {
                result = hasScopePermission(user, scope);
            }// 添加钥匙代办
            else if (entity.getPermissionID() == PermissionType.AddKey) {
                result = hasScopePermission(user, scope);
            }// 修改钥匙代办
            else if (entity.getPermissionID() == PermissionType.ModifyKey) {
                result = hasScopePermission(user, scope);
            }// 允许审批各种借钥匙
            else if (entity.getPermissionID() == PermissionType.CheckApproval) {
                result = hasScopePermission(user, scope);
            }// 分配招待券，不区分范围
            else if (entity.getPermissionID() == PermissionType.AllotTicket){
                // AllotTicket ignores both scope and target user: holding the row is enough.
                result = true;
            }
            else if (entity.getPermissionID() == PermissionType.SetSecretAttachment){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.EditVrImage){
                result = hasScopePermission(user, scope);
            }// 删除房源、需求中的附件
            else if (entity.getPermissionID() == PermissionType.DeleteOrdinaryAttachments){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.DistributeDemand){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.CancellationContract){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.ListenHouseRecordTrack){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.TakeLookApproval){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.RealExplotApproval){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.EditContractTask){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.ManageDelegate){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.DeleteContract){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.ViewEmployees){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.AddOrReleaseSeatEmployees){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.AddOrReleaseVirtualPhone){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.EditAttendanceRecord){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.ViewLockDoorNumber){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.ViewLockCustomerInfo){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.ViewLockSecretComment){
                result = hasScopePermission(user, scope);
            }
            else if (entity.getPermissionID() == PermissionType.ViewMlsHouse){
                result = hasScopePermission(user, scope);
            }
            else {
                // Unsupported type for this overload: debug throws, release denies.
                if (Session.isDebug)
                    throw new RuntimeException(String.format(Locale.CHINA, "this PermissionID = %d is not supported", entity.getPermissionID().getPermissionId()));
                else
                    return false;
            }
            // Every branch that reaches here has set result from a scope test or, for AllotTicket,
            // to true.
            return result;
        }
        return false;
    }

    /**
     * String form of the combined check. UUID.fromString throws for null or malformed text;
     * hasDemandPermission screens out empty and nil strings before calling this.
     */
    public static boolean hasPermission (PermissionType permissionType,HouseType houseType,String pkUser){
        return hasPermission(permissionType,houseType,UUID.fromString(pkUser));
    }
    /**
     * Combined variant: the row's mask must include houseType and the target user must fall inside
     * the row's scope (see hasDetailPermission). houseType must be non-null because convert
     * switches on it, and pkUser must be non-null because the User scope calls pkUser.equals.
     */
    public static boolean hasPermission (PermissionType permissionType,HouseType houseType,UUID pkUser){
        if (Session.getIsLoggedAsSysAdmin())
            return true;
        DalvedorMobilePermissionsEntity entity = getPermissionsMap().get(permissionType);
        // No row means not granted, before any mask or scope work.
        if (entity == null)
            return false;
        boolean result = false;
        // Example: an EditPublicHouseBaseInfo row with mask 2 and Group scope, asked for Second,
        // passes only when the target shares group and department with the session user. Asked for
        // Rent, it fails at 2 & 1 = 0 before any database query.
        if (entity.getPermissionID() == PermissionType.EditPublicHouseBaseInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.EditPrivateHouseBaseInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPublicHouseSecretComment){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPrivateHouseSecretComment){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPrivateHouseDoorNumber){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPrivateHouseCustomerInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewHouseLogSecretInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.AddHouseCustomerInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.EditPublicDemandBaseInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.EditPublicDemandCustomerInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.EditPublicDemandSecretComment){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.EditPublicHousePrice){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPublicBasePrice){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.EditPrivateDemandBaseInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.EditPrivateDemandCustomerInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.EditPrivateDemandSecretComment){
            result = hasDetailPermission(houseType,pkUser,entity);

        }// 编辑私房房源交易中的价格
        else if (entity.getPermissionID() == PermissionType.EditPrivateHousePrice){
            result = hasDetailPermission(houseType,pkUser,entity);

        }// 查看私房基础价格
        else if (entity.getPermissionID() == PermissionType.ViewPrivateBasePrice){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPublicHouseDoorNumber){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPublicHouseCustomerInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPublicDemandBaseInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPublicDemandCustomerInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPublicDemandSecretComment){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPrivateDemandBaseInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPrivateDemandCustomerInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewPrivateDemandSecretComment){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.MustTrackViewHousePhone){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.MustTrackViewDemandPhone){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewDemandLogSecretInfo){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.EditHouseDealStatus){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.ViewSecretAttachment){
            result = hasDetailPermission(houseType,pkUser,entity);

        }
        else if (entity.getPermissionID() == PermissionType.HouseApproval) {
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.CustomApproval) {
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.MustTrackViewDoorNumber){
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.MustTrackViewSecretComment){
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.ApprovalChangeDevice){
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.HouseRelatedSetting){
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.DemandRelatedSetting){
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.ViewPublicHouseBaseInfo){
            // ViewPublicHouseBaseInfo, ViewPrivateHouseBaseInfo and ViewLockBaseInfo also appear
            // in the house-type-only overload; through this overload they also need the scope
            // test.
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.ViewPrivateHouseBaseInfo){
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.ViewLockBaseInfo){
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.InvalidHouseDeal){
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.AuditHouseDeal){
            // AuditHouseDeal and ActivateHouseDeal are also accepted by the user-only overload;
            // here the house-type mask is checked as well.
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.ActivateHouseDeal){
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.ListenHouseRecordTrack){
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else if (entity.getPermissionID() == PermissionType.ListenDemandRecordTrack){
            result = hasDetailPermission(houseType,pkUser,entity);
        }
        else {
            // Unsupported type for this overload: debug throws, release denies.
            if (Session.isDebug)
                throw new RuntimeException(String.format(Locale.CHINA, "this PermissionID = %d is not supported", entity.getPermissionID().getPermissionId()));
            else
                return false;
        }
        return result;
    }

    /**
     * Returns the numeric limit stored in the row's argument for the three limit types.
     * Administrators get 0 and a missing row gives -1, so a caller can tell no row from a stored
     * limit of 0.
     */
    public static int getLimitCount(PermissionType permissionType){
        // The lookup runs before the administrator test, so the cache is loaded even when the
        // result is 0.
        DalvedorMobilePermissionsEntity entity = getPermissionsMap().get(permissionType);
        if (Session.getIsLoggedAsSysAdmin())
            return 0;
        int count = 0;
        if(entity == null){
            count = -1;
        }else if (entity.getPermissionID() == PermissionType.LimitWatchPhoneCount){
            count = entity.getArgument();
        }else if (entity.getPermissionID() == PermissionType.LimitWatchVIPHouseCount){
            count = entity.getArgument();
        }else if (entity.permissionID == PermissionType.LimitWatchDoorNumberCount) {
            count = entity.getArgument();
        }else {
            // Unsupported type: debug throws, release returns 0, the same value an administrator
            // gets.
            if (Session.isDebug)
                throw new RuntimeException(String.format(Locale.CHINA, "this PermissionID = %d is not supported", entity.getPermissionID().getPermissionId()));
            else
                return 0;
        }
        return count;
    }

    /**
     * Administrators get a new entity built on each call instead of a cached row. It grants every
     * house type and Company scope and is not stored in permissionsMap. Other users get the cached
     * row, or null when there is none.
     */
    public static DalvedorMobilePermissionsEntity getPermissionEntity(PermissionType permissionType){
        if (Session.getIsLoggedAsSysAdmin()) {
            DalvedorMobilePermissionsEntity entity = new DalvedorMobilePermissionsEntity();
            entity.setPkDalvedorMobilePermission(UUID.randomUUID());
            entity.setPermissionID(permissionType);
            // 4 + 1 + 2 = 7 sets every house-type bit, so hasHouseTypePermission passes for Rent,
            // Second and New.
            entity.setHouseTypes(TableHouseType.New.houseType + TableHouseType.Rent.houseType + TableHouseType.Second.houseType);
            entity.setPermissionScope(PermissionScope.Company);
            // Session.getPKUser must be valid UUID text here or UUID.fromString throws.
            entity.setPkUser(UUID.fromString(Session.getPKUser()));
            return entity;
        }
        return getPermissionsMap().get(permissionType);
    }

    /**
     * Lazy loader behind every lookup. An empty map is treated as not yet loaded, so a user with
     * no permission rows causes a fresh database query on each call.
     */
    private static HashMap<PermissionType, DalvedorMobilePermissionsEntity> getPermissionsMap() {
        if(permissionsMap == null || permissionsMap.isEmpty()){
            initPermissions();
        }
        return permissionsMap;
    }

    /**
     * Rebuilds the cache from the rows whose PKUser matches the session user and returns the
     * shared map. The map is cleared in place, so any holder of the public field sees the new
     * contents. After the session user changes, call this again; otherwise checks keep answering
     * from the previous user's rows unless the map is empty.
     */
    public static HashMap<PermissionType, DalvedorMobilePermissionsEntity> initPermissions() {
        List<DalvedorMobilePermissionsEntity> entities = SQLiteManager.queryRaw(DalvedorMobilePermissionsEntity.class, String.format("WHERE PKUser=%s", Session.getPKUserHex()));
        if(permissionsMap == null)
            permissionsMap = new HashMap();
        // Clearing before refilling keeps rows of a previous user out of the map.
        permissionsMap.clear();
        // If two rows share a permission ID, the later one in query order replaces the earlier.
        for (DalvedorMobilePermissionsEntity entity:entities) {
            permissionsMap.put(entity.getPermissionID(),entity);
        }
        return permissionsMap;
    }

    /**
     * Bit test against the row's mask. Example: mask 6 (Second + New) with Second gives 6 & 2 = 2,
     * non-zero, so true; any HouseType that converts to Default gives mask & 0 = 0, so false.
     */
    private static boolean hasHouseTypePermission(int houseType,HouseType targetType){
        return ((houseType & TableHouseType.convert(targetType).houseType) != 0);
    }

    /**
     * Turns a scope into a comparison between the target user and the session user, after one
     * downgrade step. Group needs same group and department; Department needs same department and
     * region. Region and LargeArea use their own checks; Company always passes; User needs the
     * target to be the session user. A null or any other scope denies.
     */
    private static boolean hasScopePermission(UUID pkUser,PermissionScope scope){
        boolean bExist = false;
        // Downgrading first means a scope level the session's company structure lacks is tested at
        // the next narrower level.
        PermissionScope tempScope = checkPermissionDowngrade(scope);
        if (tempScope == PermissionScope.User) {
            if (pkUser.equals(UUID.fromString(Session.getPKUser()))){
                bExist = true;
            }else
                bExist = false;
        } else if (tempScope == PermissionScope.Group) {
            // Group also demands the same department, so members of one group in different
            // departments fail.
            if (isSameGroup(pkUser) && isSameDepartment(pkUser)) {
                bExist = true;
            }else
                bExist = false;
        } else if (tempScope == PermissionScope.Department) {
            // Department also demands the same region; through isSameRegion this compares regions,
            // or departments when the target has no region.
            if (isSameDepartment(pkUser) && isSameRegion(pkUser)) {
                bExist = true;
            }else
                bExist = false;
        } else if (tempScope == PermissionScope.Region) {
            if (isSameRegion(pkUser))
                bExist = true;
            else
                bExist = false;
        }else if (tempScope == PermissionScope.LargeArea){
            if (isSameLargeArea(pkUser))
                bExist = true;
            else
                bExist = false;
        }else if (tempScope == PermissionScope.Company){
            // Company scope needs no query: any target passes.
            bExist = true;
        }else
            bExist = false;

        return bExist;
    }

    /**
     * The bit mask is tested first, so the UserModel queries run only when the house type is
     * allowed.
     */
    private static boolean hasDetailPermission(HouseType houseType,UUID pkUser,DalvedorMobilePermissionsEntity entity){
        if (hasHouseTypePermission(entity.getHouseTypes(),houseType)) {
            return hasScopePermission(pkUser, entity.getPermissionScope());
        }else{
            return false;
        }
    }

    /**
     * 是否同一组
     * @return
     */
    public static boolean isSameGroup(UUID pkUser) {
        // Looks for the session user's own undeleted row whose group equals the target user's
        // group; any hit means they share a group. If the target has no UserModel row, the
        // subquery yields NULL, the equality is not true and nothing matches.
        String where = String.format("WHERE PKUser='%s' AND PKCompanyGroup=(SELECT PKCompanyGroup FROM UserModel WHERE PKUser='%s') AND DeleteStatus=0", Session.getPKUser(),pkUser.toString());
        List<UserModelEntity> list = UserModel.queryUserModelWhere(where);
        // The target being the session user passes even when no row matches.
        if (list.size() != 0 || pkUser.equals(UUID.fromString(Session.getPKUser())))
            return true;
        else
            return false;
    }

    /**
     * 是否同一个部门
     * @return
     */
    public static boolean isSameDepartment(UUID pkUser){
        // Same shape as isSameGroup but compares department: a matching undeleted session row, or
        // the target being the session user, means true.
        String where = String.format("WHERE PKUser='%s' AND PKCompanyDepartment=(SELECT PKCompanyDepartment FROM UserModel WHERE PKUser='%s') AND DeleteStatus=0", Session.getPKUser(), pkUser.toString());
        List<UserModelEntity> list = UserModel.queryUserModelWhere(where);
        if (list.size() != 0 || pkUser.equals(UUID.fromString(Session.getPKUser())))
            return true;
        else
            return false;
    }

    /**
     * 是否同一个大部
     * @param pkUser
     * @return
     */
    public static boolean isSameRegion(UUID pkUser){
        // Unlike group and department, this reads the target user's row within the session's
        // company and compares fields in Java. It has no shortcut for the session user and no
        // DeleteStatus filter.
        String where = String.format("WHERE PKCompany='%s' AND PKUser='%s'", Session.getPKCompany(), pkUser.toString());
        List<UserModelEntity> list = UserModel.queryUserModelWhere(where);
        if (list.size() > 0) {
            UserModelEntity entity = list.get(0);
            // A target with no region falls back to department equality with the session. A target
            // with a region matches only when the session also has a region and they are equal.
            // Anything else, including no row, is false. Example: target without region,
            // department D1, session department D1 gives true.
            if (isEmptyUUID(entity.pkCompanyRegion))
                return entity.pkCompanyDepartment.equals(Session.getPKDepartment());
            else if (!isEmptyUUID(entity.pkCompanyRegion) && !TextUtils.isEmpty(Session.getPKCompanyRegion()))
                return entity.pkCompanyRegion.equals(Session.getPKCompanyRegion());
        }
        return false;
    }

    public static boolean isSameLargeArea(UUID pkUser){
        // Requires a non-null large area on the session user's row, so NULL large areas never
        // count as shared. The session user still passes on their own.
        String where = String.format("WHERE PKUser='%s' AND PKCompanyLargeArea IS NOT NULL AND PKCompanyLargeArea=(SELECT PKCompanyLargeArea FROM UserModel WHERE PKUser='%s') AND DeleteStatus=0", Session.getPKUser(), pkUser.toString());
        List<UserModelEntity> list = UserModel.queryUserModelWhere(where);
        if (list.size() != 0 || pkUser.equals(UUID.fromString(Session.getPKUser())))
            return true;
        else
            return false;
    }

    /**
     * 权限判定兼容以前不兼容公司配置
     * @param scope
     * @return
     */
    public static PermissionScope checkPermissionDowngrade(PermissionScope scope){
        // Each branch steps one level narrower only when the session lacks that level: Group
        // becomes User, Region becomes Department, LargeArea becomes Region. Only one step is
        // taken, so LargeArea with both large area and region missing returns Region, not
        // Department. User, Department, Company and null pass through unchanged.
        if (scope == PermissionScope.Group) {
            if (isEmptyUUID(Session.getPKCompanyGroup()))
                return PermissionScope.User;
        }
        else if (scope == PermissionScope.Region) {
            if (isEmptyUUID(Session.getPKCompanyRegion()))
                return PermissionScope.Department;
        }else if (scope == PermissionScope.LargeArea){
            if (isEmptyUUID(Session.getPKCompanyLargeArea()))
                return PermissionScope.Region;
        }

        return scope;
    }

    /**
     * True for null or empty text and for the nil UUID string compared here. Any other text, even
     * malformed, counts as present.
     */
    public static boolean isEmptyUUID(String uuid){
        return (TextUtils.isEmpty(uuid) || TextUtils.equals(uuid, "00000000-0000-0000-0000-000000000000"));
    }

    /**
     * Entry for demand checks whose owner may be missing. Empty or nil owner text is denied before
     * it can reach UUID.fromString; other text goes to the combined house-type and scope check.
     */
    public static boolean hasDemandPermission(PermissionType permission,HouseType houseType,String pkUser){

        if (isEmptyUUID(pkUser)) {
            return false;
        }

        return hasPermission(permission,houseType,pkUser);
    }

}
