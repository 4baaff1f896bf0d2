/*
 * Shows a fixed list of houses passed in at launch and offers no way to search for more. initView
 * reads the list from Launcher.consumeDuplicatedHouseList, falls back to the "houseList"
 * serializable extra, and then adds HouseDuplicatedFragment, which reads the list back from this
 * activity. The title-bar menu returns result code 1 and closes.
 */
package com.dalvedor.module.biz.house.addedit

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.databinding.ActivityHouseDuplicatedBinding
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel

class HouseDuplicatedActivity : BaseVmVbActivity<BaseViewModel, ActivityHouseDuplicatedBinding>() {

    /**
     * Read by HouseDuplicatedFragment when it sets up its view, so it must be filled before the
     * fragment is added.
     */
    var houseListEntity = arrayListOf<HouseListEntity>()

    override fun initView(savedInstanceState: Bundle?) {
        houseListEntity = Launcher.consumeDuplicatedHouseList(intent.extras)
        // Falls back to the extra only when the launcher list is empty; a missing extra or one of
        // another type leaves an empty list.
        if (houseListEntity.isEmpty()) {
            houseListEntity = intent.getSerializableExtra("houseList") as? ArrayList<HouseListEntity>
                ?: arrayListOf()
        }
        supportFragmentManager.beginTransaction().add(
            R.id.flDuplicated,
            HouseDuplicatedFragment() as Fragment
        ).commit()
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnMenuClickListener(object : TitleBar.OnMenuClickListener {
            override fun onClick() {
                val intent = Intent()
                // The result intent carries no data; callers learn of the close only from the
                // result code.
                setResult(1, intent)
                finish()
            }
        })
    }

    override fun createObserver() {
    }
}
