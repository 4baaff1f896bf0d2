package com.dalvedor.module.sdk.net.apis.approval.req

/**
 * 通用审批请求参数
 */
data class ApprovalReq (
    var approvalID: Int = 0, //审批单Id
    var type: Int = 0, //审批单类型，具体类型请询问后台
    var houseType: Int = 0, //判断是审批类型分类
    var applyContent: String = "", //申请内容
    var pkObject: String = "", //关联的业务的object id
    var argumentsJson: String = "", //审批信息相关
    var pkUserCreator: String = "", //审批单创建者UserId
    var createTime: String = "", //审批单创建时间
    var pkUserApproval: String = "", //审批人置空
    var approvalStatus: Int = 0 , //审批单状态
    var approvalTime: String = "", //审批时间
    var approvalComment: String = ""//审批评语
)
