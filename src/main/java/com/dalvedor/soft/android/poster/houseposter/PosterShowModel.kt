/*
 * Carries the text for a house poster: a tag, a leading info0, eight infoDescN/infoN pairs, the
 * user's contact fields and a QR code kind. When the contact fields are not passed in, they are
 * read from Session, with a null result turned into an empty string; companyName is used exactly
 * as Session returns it. Implementing Serializable lets the whole model be passed around as one
 * object.
 */
package com.dalvedor.soft.android.poster.houseposter

import com.dalvedor.module.sdk.setting.Session
import java.io.Serializable

/**
 * Kotlin evaluates default arguments on every construction, so the Session values are read when
 * each instance is created, not once.
 */
data class PosterShowModel(var tag: String = "",
                           var info0: String = "",
                           var infoDesc1: String = "",
                           var info1: String = "",
                           var infoDesc2: String = "",
                           var info2: String = "",
                           var infoDesc3: String = "",
                           var info3: String = "",
                           var infoDesc4: String = "",
                           var info4: String = "",
                           var infoDesc5: String = "",
                           var info5: String = "",
                           var infoDesc6: String = "",
                           var info6: String = "",
                           var infoDesc7: String = "",
                           var info7: String = "",
                           var infoDesc8: String = "",
                           var info8: String = "",
                           var userName: String = Session.getUserName() ?: "",
                           var cellPhone: String = Session.getCellphone() ?: "",
                           var companyName: String = Session.getCompanyName(),
                           var departmentName: String = Session.getDepartmentName() ?: "",
                           var qrCodeType: QRCodeType = QRCodeType.MP) : Serializable {

    /**
     * Replaces the generated data-class text: it lists qrCodeType first, then every other field in
     * declaration order.
     */
    override fun toString(): String {
        return "qrCodeType: $qrCodeType, tag: $tag, info0: $info0, infoDesc1: $infoDesc1, info1: $info1, " +
                "infoDesc2: $infoDesc2, info2: $info2, infoDesc3: $infoDesc3, info3: $info3, infoDesc4: $infoDesc4, " +
                "info4: $info4, infoDesc5: $infoDesc5, info5: $info5, infoDesc6: $infoDesc6, info6: $info6, " +
                "infoDesc7: $infoDesc7, info7: $info7, infoDesc8: $infoDesc8, info8: $info8, " +
                "userName: $userName, cellPhone: $cellPhone, companyName: $companyName, departmentName: $departmentName"
    }

    enum class QRCodeType {
        //网址二维码
        WZ,
        //名片二维码
        MP,
        //可进入客户资料的二维码
        PR
    }
}
