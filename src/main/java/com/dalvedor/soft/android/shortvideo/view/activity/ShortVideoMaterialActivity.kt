/*
 * Shows one material list fragment, constructed with 0, inside flContainer.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.shortvideo.view.fragment.ShortVideoMaterialListFragment

class ShortVideoMaterialActivity : BaseLoadingActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_shortvideo_material
    }

    override fun initView() {
        // When flContainer already holds a restored fragment, nothing is added, so copies do not
        // stack after re-creation.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) != null) return
        val fragment = ShortVideoMaterialListFragment(0)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.flContainer, fragment)
            .commitAllowingStateLoss()
    }
}
