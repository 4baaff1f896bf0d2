/*
 * Works out a demand's avatar path and whether the current user may view or edit its base info,
 * contact info and secret comment. getAvatarPath tries the given photo, then its small variant,
 * then a path built from one letter of the customer's name. Each view check first asks
 * getGrabState for a state, treats the demand as public when it is protected or has modifier 0,
 * and otherwise asks for the private permission. Edit checks choose between public and private by
 * modifier alone. The class keeps no state; settings come from Session and rights from
 * DalvedorPermission.
 */
package com.dalvedor.module.sdk.ui.activity.related.util

import android.text.TextUtils

import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.OverdueHelper

import java.io.File
import java.util.Locale

/**
 * 需求管理器
 */
class DemandManager {

  /**
   * Members are called on the class itself, and none reads or writes instance state.
   */
  companion object {

    /**
     * 获取客户头像
     */
    fun getAvatarPath(photoPath: String, customerName: String): String {
      // The candidates are tried in order: the photo path, its small variant, a letter-based path,
      // and then an empty string.
      var imgPath: String
      // A non-empty photo path wins even when a customer name is also given.
      if (!TextUtils.isEmpty(photoPath)) {
        imgPath = photoPath
        if (!File(photoPath).exists()) {
          //文件不存在时尝试转小文件地址
          imgPath = AvatarUtils.getSmall(photoPath, true)
        }
      } else {
        var tempSFirstSpell: String
        if (!TextUtils.isEmpty(customerName)) {
          // A failed conversion is logged and treated as an empty result, so the avatar falls back
          // to "#".
          try {
            tempSFirstSpell = AvatarUtils.converterToFirstSpell(customerName)
          } catch (e: Exception) {
            e.printStackTrace()
            tempSFirstSpell = ""
          }

          // Only the first character is kept and upper-cased, so a result of "abc" gives "A" and
          // an empty result gives "#".
          tempSFirstSpell = if (!TextUtils.isEmpty(tempSFirstSpell))
            tempSFirstSpell.substring(0, 1).uppercase(Locale.getDefault())
          else "#"

          imgPath = DemandModel.getDemandAvatarPath(tempSFirstSpell)
        } else {
          // When both the photo path and the name are empty, the result is an empty path rather
          // than a letter avatar.
          imgPath = ""
        }
      }
      return imgPath
    }


    //客户隐私分类处理
    //0公海 1私海 2保护海
    fun getGrabState(houseType: HouseType, isOverdue: Boolean, demandState: Int,
      modifier: Int, lastTrackingTime: String, lastTrackingTimeOwner: String
    ): Int {
      // The result is 0 whenever the demand-mode switch in Session is off, and overdue is not even
      // looked at then.
      var grabState = 0
      if (!Session.getIsOpenDemandMode()) {//说明私有化开关未开
        return grabState
      }
      // Once the switch is on, an overdue demand is always state 2, whatever its demandState or
      // modifier.
      if (isOverdue) {
        return 2
      }
      // Only demands with a state below 50 and a modifier below 2 consult OverdueHelper; every
      // other case keeps 0.
      if ((demandState < 50) && modifier < 2) {
        // When the owner-reference setting is on, this result is thrown away and computed again
        // below.
        grabState = OverdueHelper.getGrabState(lastTrackingTime, houseType, 1)
        //最后跟进时间参考负责人跟进时间
        if (Session.getIsLastTrackRefOwner()) {
          // The owner's tracking time is preferred; if it is empty, the general last tracking time
          // is used.
          val lastTrackingTimeRef =
            if (!TextUtils.isEmpty(lastTrackingTimeOwner)) lastTrackingTimeOwner else lastTrackingTime
          grabState = OverdueHelper.getGrabState(lastTrackingTimeRef, houseType, 1)
        }
      }
      return grabState
    }

    /**
     * 是否可以查看客户基本信息
     *
     * @param houseType         具体作用领域
     * @param isOverdue         是否已逾期
     * @param demandState       需求状态
     * @param modifier          客户类别-modifier
     * @param lastTrackingTime  最后跟进时间
     * @param pkUserOwner       客户负责人主键
     */
    fun checkCanViewDemandBaseInfo(
      houseType: HouseType, isOverdue: Boolean, demandState: Int,
      modifier: Int, lastTrackingTime: String, lastTrackingTimeOwner: String,
      pkUserOwner: String, pkCollaborator: String = ""
    ): Boolean {
      // The grab state matters here only through isProtect below.
      val grabState = getGrabState(
        houseType,
        isOverdue, demandState, modifier, lastTrackingTime,
        lastTrackingTimeOwner
      )
      //需求保护
      val isProtect = (demandState < 50 //非成交状态
        && grabState == 2)
      //客户保护
      return if (isProtect || modifier == 0) {
        // Public rights apply to protected or modifier-0 demands. For example, demandState 30,
        // modifier 1 and grab state 2 take this branch, while demandState 60 with modifier 1 never
        // does, because isProtect needs a state below 50. The owner is checked first and then the
        // collaborator, and either one is enough.
        DalvedorPermission.hasDemandPermission(
          PermissionType.ViewPublicDemandBaseInfo,
          houseType,
          pkUserOwner
        ) ||
          DalvedorPermission.hasDemandPermission(
            PermissionType.ViewPublicDemandBaseInfo,
            houseType,
            pkCollaborator
          )
      } else {
        // Private rights cover every other case, such as modifier 1 with grab state 0 or 1.
        DalvedorPermission.hasDemandPermission(
          PermissionType.ViewPrivateDemandBaseInfo,
          houseType,
          pkUserOwner
        ) ||
          DalvedorPermission.hasDemandPermission(
            PermissionType.ViewPrivateDemandBaseInfo,
            houseType,
            pkCollaborator
          )
      }
    }

    /**
     * 是否可以编辑客户基本信息
     *
     * @param houseType   具体作用领域
     * @param modifier    客户类别-modifier
     * @param pkUserOwner 客户负责人主键
     */
    fun checkCanEditDemandBaseInfo(
      houseType: HouseType,
      modifier: Int, pkUserOwner: String, pkCollaborator: String = ""
    ): Boolean {
      // Edit rights depend on the modifier alone: grab state and overdue are never consulted, and
      // any modifier other than 0 or 1 is denied.
      return when (modifier) {
        0 -> DalvedorPermission.hasDemandPermission(
          PermissionType.EditPublicDemandBaseInfo,
          houseType,
          pkUserOwner
        ) ||
          DalvedorPermission.hasDemandPermission(
            PermissionType.EditPublicDemandBaseInfo,
            houseType,
            pkCollaborator
          )

        // Modifier 1 needs the private edit permission, held by either the owner or the
        // collaborator.
        1 -> DalvedorPermission.hasDemandPermission(
          PermissionType.EditPrivateDemandBaseInfo,
          houseType,
          pkUserOwner
        ) ||
          DalvedorPermission.hasDemandPermission(
            PermissionType.EditPrivateDemandBaseInfo,
            houseType,
            pkCollaborator
          )
        else -> false
      }
    }

    /**
     * 是否可以查看客户联系资料
     *
     * @param houseType         具体作用领域
     * @param isOverdue         是否已逾期
     * @param demandState       需求状态
     * @param modifier          客户类别-modifier
     * @param lastTrackingTime  最后跟进时间
     * @param pkUserOwner       客户负责人
     */
    fun checkCanViewDemandCustomerInfo(
      houseType: HouseType, isOverdue: Boolean, demandState: Int,
      modifier: Int, lastTrackingTime: String, lastTrackingTimeOwner: String,
      pkUserOwner: String, pkCollaborator: String = ""
    ): Boolean {
      // This follows the base-info view check step for step; only the permission types change to
      // customer-info ones.
      val grabState = getGrabState(
        houseType,
        isOverdue, demandState, modifier, lastTrackingTime,
        lastTrackingTimeOwner
      )
      //需求保护
      val isProtect = (demandState < 50 //非成交状态
        && grabState == 2)
      //客户保护
      return if (isProtect || modifier == 0) {
        // The public customer-info permission is checked for the owner and then the collaborator.
        DalvedorPermission.hasDemandPermission(
          PermissionType.ViewPublicDemandCustomerInfo,
          houseType,
          pkUserOwner
        ) ||
          DalvedorPermission.hasDemandPermission(
            PermissionType.ViewPublicDemandCustomerInfo,
            houseType,
            pkCollaborator
          )
      } else {
        // The private customer-info permission covers unprotected demands whose modifier is not 0.
        DalvedorPermission.hasDemandPermission(
          PermissionType.ViewPrivateDemandCustomerInfo,
          houseType,
          pkUserOwner
        ) ||
          DalvedorPermission.hasDemandPermission(
            PermissionType.ViewPrivateDemandCustomerInfo,
            houseType,
            pkCollaborator
          )
      }
    }

    /**
     * 是否可以编辑客户联系资料
     *
     * @param houseType   具体作用领域
     * @param modifier    客户类别-modifier
     * @param pkUserOwner 客户负责人
     */
    fun checkCanEditDemandCustomerInfo(
      houseType: HouseType,
      modifier: Int, pkUserOwner: String
    ): Boolean {
      // Unlike the base-info edit check, this calls hasPermission and checks only the owner; there
      // is no collaborator.
      return when (modifier) {
        0 -> DalvedorPermission.hasPermission(
          PermissionType.EditPublicDemandCustomerInfo,
          houseType, pkUserOwner
        )
        1 -> DalvedorPermission.hasPermission(
          PermissionType.EditPrivateDemandCustomerInfo,
          houseType, pkUserOwner
        )
        else -> false
      }
    }

    /**
     * 是否可以查看客户私密备注
     *
     * @param houseType         具体作用领域
     * @param isOverdue         是否已逾期
     * @param demandState       需求状态
     * @param modifier          客户类别-modifier
     * @param lastTrackingTime  最后跟进时间
     * @param pkUserOwner       客户负责人
     */
    fun checkCanViewDemandSecretComment(
      houseType: HouseType, isOverdue: Boolean, demandState: Int, modifier: Int,
      lastTrackingTime: String, lastTrackingTimeOwner: String, pkUserOwner: String,
      pkCollaborator: String
    ): Boolean {
      // pkCollaborator has no default here, so every caller must pass it explicitly.
      val grabState = getGrabState(
        houseType,
        isOverdue, demandState, modifier, lastTrackingTime,
        lastTrackingTimeOwner
      )
      //需求保护
      val isProtect = (demandState < 50 //非成交状态
        && grabState == 2)
      //客户保护
      return if (isProtect || modifier == 0) {
        // Protected or modifier-0 demands need the public secret-comment permission for the owner
        // or the collaborator.
        DalvedorPermission.hasDemandPermission(
          PermissionType.ViewPublicDemandSecretComment,
          houseType, pkUserOwner
        ) ||
          DalvedorPermission.hasDemandPermission(
            PermissionType.ViewPublicDemandSecretComment,
            houseType, pkCollaborator
          )
      } else {
        // Every other demand needs the private secret-comment permission.
        DalvedorPermission.hasDemandPermission(
          PermissionType.ViewPrivateDemandSecretComment,
          houseType, pkUserOwner
        ) ||
          DalvedorPermission.hasDemandPermission(
            PermissionType.ViewPrivateDemandSecretComment,
            houseType, pkCollaborator
          )
      }
    }

    /**
     * 是否可以编辑客户私密备注
     *
     * @param houseType   具体作用领域
     * @param modifier    客户类别-modifier
     * @param pkUserOwner 客户负责人
     */
    fun checkCanEditDemandSecretComment(
      houseType: HouseType,
      modifier: Int, pkUserOwner: String
    ): Boolean {
      // This has the same shape as the customer-info edit check: hasPermission on the owner only,
      // and false for any modifier besides 0 and 1.
      return when (modifier) {
        0 -> DalvedorPermission.hasPermission(
          PermissionType.EditPublicDemandSecretComment,
          houseType, pkUserOwner
        )
        1 -> DalvedorPermission.hasPermission(
          PermissionType.EditPrivateDemandSecretComment,
          houseType, pkUserOwner
        )
        else -> false
      }
    }
  }

}
