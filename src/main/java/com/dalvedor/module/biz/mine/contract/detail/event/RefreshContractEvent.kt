package com.dalvedor.module.biz.mine.contract.detail.event

/**
 * 刷新合同事件
 */
data class RefreshContractEvent(val erp: ContractErpModel? = null)
