/*
 * Supplies the five pages of the contract detail pager by position: outline, detail, commission,
 * achievement and attachments. The full constructor stores the contract key, the detail response
 * and the preselected sub-tab for the commission and achievement pages, and getItem copies these
 * into each new fragment's arguments or factory call. Because getItemPosition always answers
 * POSITION_NONE, notifyDataSetChanged makes the pager drop and rebuild every page, so pages
 * already built keep their old arguments until that rebuild.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.dalvedor.module.biz.mine.contract.detail.fragment.ContractDetailAchievementFragment
import com.dalvedor.module.biz.mine.contract.detail.fragment.ContractDetailCommissionFragment
import com.dalvedor.module.biz.mine.contract.detail.fragment.ContractDetailFragment
import com.dalvedor.module.biz.mine.contract.detail.fragment.ContractDetailOutlineFragment
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.net.apis.contracts.ContractDetailResponse
import com.dalvedor.module.sdk.ui.attachment.ContractDetailAttachmentFragment

class ContractDetailFragmentAdapter : FragmentStatePagerAdapter {

    /**
     * Passed only to the outline page, under the key "pkDealContract"; the attachment page takes
     * the contract key from the response instead.
     */
    var pkDealContract: String = ""

    /**
     * Starts as an empty response, so the short constructor still leaves it non-null; the
     * attachment page reads its contract model, attachments and both record lists.
     */
    private var contractDetailResponse = ContractDetailResponse()
    private var commissionTab = 0
    private var achievementTab = 0


    /**
     * Leaves the key empty, the response empty and both sub-tabs at 0.
     */
    constructor(fm: FragmentManager):super(fm){

    }

    constructor(fm: FragmentManager, pkDealContract: String, contractDetailResponse: ContractDetailResponse, commissionTab: Int,achievementTab:Int) : this(
        fm
    ) {
        this.pkDealContract = pkDealContract
        this.contractDetailResponse = contractDetailResponse
        this.commissionTab = commissionTab
        this.achievementTab = achievementTab
    }


    override fun getItem(position: Int): Fragment {
        when(position){
            0->{
                var bundle =Bundle()
                bundle.putString("pkDealContract",pkDealContract)
                var contractDetailOutlinFragment = ContractDetailOutlineFragment()
                contractDetailOutlinFragment.arguments = bundle
                return contractDetailOutlinFragment
            }
            1->{
                // Created with no arguments, unlike the other pages.
                return ContractDetailFragment()
            }

            2->{
                var bundle = Bundle()
                // The commission and achievement pages both read their starting tab from the same
                // "chooseTab" key.
                bundle.putInt("chooseTab",commissionTab)
                var commissionFragment = ContractDetailCommissionFragment()
                commissionFragment.arguments = bundle
                return commissionFragment
            }

            3->{
                var bundle = Bundle()
                bundle.putInt("chooseTab", achievementTab)
                var achievementFragment = ContractDetailAchievementFragment()
                achievementFragment.arguments = bundle
                return achievementFragment
            }
            else->{
                // Reached for position 4, the last of the five pages that getCount reports.
                var attachCommonModel = AttachCommonModel(
                    contractDetailResponse.ContractModel.PKDealContract,
                    contractDetailResponse.ContractModel.houseType,
                    contractDetailResponse.ContractModel.PKUser
                )
                return ContractDetailAttachmentFragment.instance(
                    attachCommonModel,
                    contractDetailResponse.AttachmentModels,
                    3,
                    contractDetailResponse.BrokerageRecords,
                    contractDetailResponse.DeductCostRecords
                )
            }

        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int {
        return 5
    }


}
