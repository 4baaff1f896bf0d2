package com.dalvedor.module.sdk.utils.shareUtil

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.AvatarUtils
import java.io.Serializable

/**
 * 分享内容。messageType：1 图片，2 文本，3 视频，4 文件（路径在 messageBody）
 */
class KtShareMessage(@JvmField var messageType: Int) : Serializable {
    @JvmField
    var title: String = ""
    @JvmField
    var messageBody: String = ""
    @JvmField
    var url: String = ""
    @JvmField
    var imgUrl: String = ""
    @JvmField
    var videoUrl: String = ""
    @JvmField
    var defaultImageResId: Int = R.drawable.ic_house_default
    @JvmField
    var platformType: Int = 0
    @JvmField
    var componentPackageName: String = ""
    @JvmField
    var componentActivityName: String = ""

    /**
     * 房源链接分享：标题为类型、小区和户型，内容为面积，图片为房源首图
     */
    constructor(houseDetail: HouseDetailResponse?, houseType: HouseType, platformType: Int, url: String) : this(0) {
        val house = houseDetail?.house
        val community = (if (Session.getEnabledPriCommunity()) houseDetail?.companyCommunity?.getName() else houseDetail?.community?.community) ?: ""
        val huXing = StringBuilder()
        house?.roomCount?.takeIf { it > 0 }?.let { huXing.append(it).append("室") }
        house?.hallCount?.takeIf { it > 0 }?.let { huXing.append(it).append("厅") }
        house?.toiletCount?.takeIf { it > 0 }?.let { huXing.append(it).append("卫") }
        this.title = (if (houseType == HouseType.Rent) "【出租】" else "【出售】") + community + huXing
        this.messageBody = "建筑面积：" + (house?.areaTotal?.takeIf { it > 0 }?.let { "${it}平方米" } ?: "暂无")
        this.imgUrl = if (house?.indexImagePath.isNullOrEmpty()) "" else AvatarUtils.fileUrl(null, house?.indexImagePath, true)
        this.platformType = platformType
        this.url = url
    }

    val isComponentEmpty: Boolean
        get() = componentPackageName.isEmpty() || componentActivityName.isEmpty()

    fun setImgUrl(imgUrl: String) {
        this.imgUrl = imgUrl
    }

    // 直接分享到指定的应用界面，不弹选择框
    fun setComponentName(packageName: String, activityName: String) {
        this.componentPackageName = packageName
        this.componentActivityName = activityName
    }
}
