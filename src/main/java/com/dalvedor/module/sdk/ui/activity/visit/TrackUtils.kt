/*
 * Prepares business tracking entries for display and changes the caller's list and entries in
 * place. removeInvisibleInfo first sorts the list, then removes deleted entries and, unless the
 * session is a system admin, type-10 entries. It then masks phone details on any entry the viewer
 * lacks secret-log permission for. savePrivate and replacePhone do that masking by rewriting
 * Description.
 */
package com.dalvedor.module.sdk.ui.activity.visit

import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session

class TrackUtils {

    companion object {
        /**
         * 公开追踪内容中隐藏敏感信息，区分房源和需求
         */
        fun removeInvisibleInfo(tracking: MutableList<BusinessTrackingEntity>, businessType: Int, pkUserOwner: String, pkCollaborator: String = "") {
            // Sorts by topStatus in descending order, so an entry with topStatus 1 comes before
            // one with 0. The sort is stable, so entries with equal topStatus keep their existing
            // order.
            tracking.sortWith(Comparator { o1, o2 -> o2.topStatus - o1.topStatus })
            // An explicit iterator lets entries be removed during the scan without a
            // ConcurrentModificationException.
            val it = tracking.iterator()
            while (it.hasNext()) {
                val item = it.next()
                if (item.deleteStatus == 1 || (item.TrackingType == 10 && !Session.getIsLoggedAsSysAdmin())
                )
                    it.remove()
            }
            tracking.forEach { item ->
                if (businessType == 0) {
                    // For houses (businessType 0), only the owner's permission is checked.
                    if (!DalvedorPermission.hasPermission(PermissionType.ViewHouseLogSecretInfo, HouseType.valueOf(item.HouseType), pkUserOwner))
                        savePrivate(item)
                } else {
                    // 所属人或协作人任一有权限即可查看保密内容
                    if (!DalvedorPermission.hasDemandPermission(PermissionType.ViewDemandLogSecretInfo, HouseType.valueOf(item.HouseType), pkUserOwner)
                        && !DalvedorPermission.hasDemandPermission(PermissionType.ViewDemandLogSecretInfo, HouseType.valueOf(item.HouseType), pkCollaborator)
                    )
                        // For demands, the entry is masked only when neither the owner nor the
                        // collaborator has the permission.
                        savePrivate(item)
                }
            }
        }

        private fun savePrivate(item: BusinessTrackingEntity) {
            // Only type-100 entries are rewritten; all others keep their Description unchanged.
            if (item.TrackingType == 100) {
                item.Description = replacePhone(item.Description)// 电话内容中替换敏感内容
            }
        }

        private fun replacePhone(desc: String): String {
            var result = desc
            if (desc.contains("【电话】")) {
                // Keeps the text before the first 【电话】 marker and replaces everything after it, so
                // "note A【电话】x to y" becomes "note A【电话】修改内容保密;". Text without the marker is
                // returned as is.
                val item = desc.substring(0, desc.indexOf("【电话】"))
                result = "$item【电话】修改内容保密;"
            }
            return result
        }
    }
}
