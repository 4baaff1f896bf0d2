/*
 * Holds the detail payload for one contract: the contract itself, its extra info, and lists of
 * deduction, payment, achievement, share-ratio, cash rebate, event, task, related-contract and
 * attachment records. The deduction, payment and achievement lists each sit beside receivable and
 * received totals. The class has public fields and no logic, so whatever fills it decides every
 * value.
 */
package com.dalvedor.module.sdk.net.apis.contracts;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.domain.model.ContractEventModel;
import com.dalvedor.module.sdk.domain.model.ContractModel;
import com.dalvedor.module.sdk.domain.model.ContractTaskModel;
import com.dalvedor.module.sdk.domain.model.RelevantContractModel;
import com.dalvedor.module.sdk.domain.model.contract.AchievementModel;
import com.dalvedor.module.sdk.domain.model.contract.AchievementShareRatioRecordModel;
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel;
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel;
import com.dalvedor.module.sdk.domain.model.contract.CashRebateModel;
import com.dalvedor.module.sdk.domain.model.contract.ContractExtraInfoModel;
import com.dalvedor.module.sdk.domain.model.contract.DeductCostRecordModel;

import java.util.ArrayList;

public class ContractDetailResponse extends BaseEntity {

    public ArrayList<DeductCostRecordModel> DeductCostRecords;//费用扣款记录
    /**
     * The two totals are separate fields; nothing here derives them from DeductCostRecords, so
     * they agree with the list only if the sender makes them agree.
     */
    public double ReceivableDeductCost;
    public double ReceivedDeductCost;

    public ArrayList<BrokerageRecodModel> BrokerageRecords;//支付记录
    public double ReceivableBrokerageAmount;
    public double ReceivedBrokerageAmount;

    public ArrayList<AchievementModel> AchievementModels;//实收业绩
    public double ReceivableAchievementAmount;
    public double ReceivedAchievementAmount;
    /**
     * Two more receivable/received pairs for achievements, held apart from the plain amount pair
     * above and not computed from it.
     */
    public double ReceivableAchievementPrecentAmount;
    public double ReceivedAchievementPrecentAmount;
    public double ReceivableAchievementValueAmount;
    public double ReceivedAchievementValueAmount;
    public ArrayList<AchievementShareRatioRecordModel> AchievementShareRatioRecords;//合同业绩比例记录

    public ArrayList<CashRebateModel> CashRebateModels;


    public ArrayList<ContractEventModel> DealContractEvents;

    public ArrayList<ContractTaskModel> DealTasks;

    public ArrayList<RelevantContractModel> RelevantContractModels;

    public ArrayList<AttachmentModel> AttachmentModels;

    public ContractExtraInfoModel ExtraInfoModel;

    /**
     * This field has the same name as its type, so inside this class a bare ContractModel in an
     * expression means the field, and the type's static members need the fully qualified name.
     */
    public ContractModel ContractModel;

}
