/*
 * Builds one house poster: a vertical table of the host's house list, plus the agent's avatar,
 * name, phone and company. initView fills every view from fields on the host PosterPreviewActivity
 * and the department name from Session, then calls refresh. refresh(isForce) hands over to the
 * base class's initEditInfo. newInstance creates the fragment and attaches the optional template
 * entity as its arguments.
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

class PosterFragment2 : BasePosterFragment() {

    override var templateId: Int = 3

    override fun getLayoutId(): Int {
        return R.layout.module_house_fragment_house_poster_2
    }
    override fun initView(contentHeight: Int) {
        val mRv = requireView().findViewById<HousePosterRecyclerView>(R.id.mRvPosterTable)
        mRv.layoutManager = LinearLayoutManager(activity)
        // The host must be a PosterPreviewActivity, because each of these casts throws
        // ClassCastException otherwise. The adapter gets the activity's full house list and header
        // list with no trimming.
        val headList = (activity as PosterPreviewActivity).houseList
        mAdapter = PosterTableAdapter(
            headList,
            R.color.color_282B32,
            (activity as PosterPreviewActivity).headTableList,
            (activity as PosterPreviewActivity).isScan)
        // The content height from the caller is stored on the adapter before the adapter is
        // attached to the list.
        mAdapter.contentHeight = contentHeight
        mRv.adapter = mAdapter

        val mIvHeadPortrait = requireView().findViewById<ImageView>(R.id.mIvHeadPortrait)
        ImageUtil.loadHeadImageWithPkUser(mIvHeadPortrait,(activity as PosterPreviewActivity).imagePkUser)

        val mTvName = requireView().findViewById<TextView>(R.id.mTvName)
        mTvName.text = (activity as PosterPreviewActivity).userName

        val mTvPhone = requireView().findViewById<TextView>(R.id.mTvPhone)
        mTvPhone.text = (activity as PosterPreviewActivity).cellPhone

        var mTvCompany = requireView().findViewById<TextView>(R.id.mTvCompany)
        val companyName = (activity as PosterPreviewActivity).companyName
        val departName: String = Session.getDepartmentName()
        // The department is added in parentheses only when it is non-empty. For example, company
        // "A" and department "B" give "A(B)", and an empty department gives just "A".
        mTvCompany.text = companyName + if(TextUtils.isEmpty(departName)) "" else "($departName)"

        // This call runs only after every view above has its text, so the edit info it loads goes
        // onto fully filled views.
        refresh()
    }

    companion object {

        fun newInstance(
            entity: HouseListTemplateEntity? = null): PosterFragment2 {
            val posterFragment = PosterFragment2()
            // With a null entity no Bundle is set and arguments stay null. Otherwise the entity is
            // stored serialized under the key "entity".
            entity?.apply {
                posterFragment.arguments = Bundle().apply {
                    putSerializable("entity", entity)
                }
            }
            return posterFragment
        }
    }

    /**
     * A forced or normal refresh differs only in the flag passed on to initEditInfo.
     */
    override fun refresh(isForce: Boolean) {
        initEditInfo(isForce)
    }

}
