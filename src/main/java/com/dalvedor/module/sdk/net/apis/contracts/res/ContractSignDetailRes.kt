/*
 * Immutable value holding one contract's signing details: its name, links and status, plus a
 * nested list of the parties who sign it.
 */
package com.dalvedor.module.sdk.net.apis.contracts.res

/**
 * Status is given both as an integer and as display text, and each signatory carries its own
 * integer status too.
 */
data class ContractSignDetailRes(
    val SignStatus: Int,
    //文件名称
    val Name: String,
    //最后签署时间
    val LastSignTime: String,
    //文件地址
    val FileUrl: String,
    //查看地址
    val ViewUrl: String,
    //状态文案
    val SignStatusTextMobile: String,
    val Signatories: List<SignatoryEntity>

) {
    /**
     *签署方
     */
    data class SignatoryEntity(
        //签署方类型
        val SignatoryType: Int,
        //签署方姓名
        val SignatoryName: String,
        //手机号
        val Cellphone: String,
        //公司
        val CompanyIdentityinfo: String,
        //签署状态
        val SignStatus: Int,
        //跳转地址
        val Url: String,
        //1是代理
        val IsAgent: Int
    )
}
