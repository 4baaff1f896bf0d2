/*
 * Renders template 1 of a house poster, filling layout module_house_fragment_house_poster_1 from
 * the hosting PosterPreviewActivity. newInstance puts an optional HouseListTemplateEntity in
 * arguments under "entity". initView attaches a PosterTableAdapter built from the host's house
 * list, header rows and isScan flag, and sets the name, phone, avatar and company labels. It then
 * calls refresh, which reaches the base class's initEditInfo. The host must be a
 * PosterPreviewActivity, because each data read casts getActivity() to it.
 */
package com.dalvedor.module.biz.house.houseposter.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.houseposter.PosterPreviewActivity
import com.dalvedor.module.biz.house.houseposter.adapter.PosterTableAdapter
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterRecyclerView
import com.dalvedor.module.sdk.domain.entity.HouseListTemplateEntity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ImageUtil

class PosterFragment1 : BasePosterFragment() {
    companion object {
        /**
         * A null entity leaves arguments unset entirely, not an empty bundle.
         */
        fun newInstance(entity: HouseListTemplateEntity? = null): PosterFragment1 {
            return PosterFragment1().apply {
                if (entity != null)
                    arguments = Bundle().also {
                        it.putSerializable("entity", entity)
                    }
            }
        }
    }
    /**
     * Template number 1 marks this layout apart from PosterFragment0's 0.
     */
    override var templateId: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.module_house_fragment_house_poster_1
    }

    /**
     * contentHeight is supplied by the base class and is set on the adapter before the recycler
     * view receives it.
     */
    override fun initView(contentHeight: Int) {
        requireView().findViewById<HousePosterRecyclerView>(R.id.mRvPosterTable).let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(getActivity())
            // The adapter takes the host's house rows, the text colour resource, the header rows
            // and the scan flag.
            mAdapter = PosterTableAdapter((getActivity() as PosterPreviewActivity).houseList, R.color.color_223_black,
                    (getActivity() as PosterPreviewActivity).headTableList,
                    (getActivity() as PosterPreviewActivity).isScan)
            mAdapter.contentHeight = contentHeight
            recyclerView.adapter = mAdapter
        }
        requireView().findViewById<TextView>(R.id.mTvName).text = (getActivity() as PosterPreviewActivity).userName
        requireView().findViewById<TextView>(R.id.mTvPhone).text = (getActivity() as PosterPreviewActivity).cellPhone
        ImageUtil.loadHeadImageWithPkUser(requireView().findViewById<ImageView>(R.id.mIvHeadPortrait), (getActivity() as PosterPreviewActivity).imagePkUser)
        val companyName = (getActivity() as PosterPreviewActivity).companyName
        // The department is added in parentheses only when non-empty: "A" plus "Sales" shows
        // "A(Sales)", and "A" with an empty department shows "A".
        val departmentName: String = Session.getDepartmentName()
        requireView().findViewById<TextView>(R.id.mTvCompany).text = companyName +
                (if (TextUtils.isEmpty(departmentName)) "" else "($departmentName)")

        // Called last, after the list and labels are set up, so the edit info applies to completed
        // views.
        refresh()
    }

    /**
     * Hands isForce straight through to initEditInfo.
     */
    override fun refresh(isForce: Boolean) {
        initEditInfo(isForce)
    }


}
