/*
 * Lets the user choose which fields the house list shows and which house type it lists, by editing
 * a settings bean loaded from shared preferences. initView reads the bean and sets each switch to
 * its stored flag. initEvent wires each switch to flip its flag and redraw itself, and wires a
 * dialog to change the house type. Edits stay in memory until back is pressed; then the bean's
 * setting is sent to the server, and when that call emits, the bean is saved locally, a change
 * event is posted and the screen closes.
 */
package com.dalvedor.module.biz.house.list.main

import android.os.Bundle
import android.view.View

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.list.ApiHolder
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.HouseListSettingBean
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.attachment.HouseListSettingChangedEvent
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.module_house_activity_house_list_setting.*

import org.greenrobot.eventbus.EventBus

class ListSettingActivity : BaseLoadingActivity() {
    /**
     * Shared by initView, every click handler, the dialog callback and onBackPressed; while it is
     * null, each handler does nothing and back simply closes the screen.
     */
    var settingBean: HouseListSettingBean? = null
    /**
     * Read once when the activity is constructed, so a permission change made while the screen is
     * open is not seen here.
     */
    private val noDoorNumberPermission =
        !DalvedorPermission.hasPermission(PermissionType.ShowDoorNumberInHouseList)

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_house_list_setting
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        settingBean = SharePrefManager.getListSetting()
        settingBean?.let { bean ->
            val commonSetting = CompanySettings.getInstance().commonSetting
            // The building row appears only when the company flag equals exactly 1 and the private
            // community is enabled; otherwise it is gone, but the bean's building flag is kept and
            // still saved.
            clBuilding.visibility =
                if (commonSetting.ShowBuildingNumberPlaintextInHouseListAllowed == 1 && Session.getEnabledPriCommunity()) View.VISIBLE else View.GONE
            // houseType is stored as a value, so valueOf turns it back into the type whose name is
            // shown.
            tvHouseType.text = HouseType.valueOf(bean.houseType).typeName
            switchBuilding.toOnState(bean.isShowBuilding)
            switchAgent.toOnState(bean.isShowAgent)
            switchPrice.toOnState(bean.isShowPrice)
            switchDecoration.toOnState(bean.isShowDecoration)
            switchDirection.toOnState(bean.isShowDirect)
            switchFloor.toOnState(bean.isShowFloor)
            switchDoorNumber.toOnState(bean.isShowDoorNumber)
            switchNumber.toOnState(bean.isShowNumber)
            switchLabel.toOnState(bean.isShowLabel)
            switchRemark.toOnState(bean.isShowRemark)
        }
    }

    override fun initEvent() {
        mTitleBar.setOnBackClickListener(object : TitleBar.OnBackClickListener {
            override fun onClick() {
                onBackPressed()
            }
        })
        // Each switch handler follows the same pattern: flip the bean's flag first, then redraw
        // the switch from that flag, so the view and the bean cannot drift apart.
        switchBuilding.setOnShakeLessClickListener {
            settingBean?.let { bean ->
                bean.isShowBuilding = !bean.isShowBuilding
                switchBuilding.toOnState(bean.isShowBuilding)
            }
        }

        switchAgent.setOnShakeLessClickListener {
            settingBean?.let { bean ->
                bean.isShowAgent = !bean.isShowAgent
                switchAgent.toOnState(bean.isShowAgent)
            }
        }

        switchPrice.setOnShakeLessClickListener {
            settingBean?.let { bean ->
                bean.isShowPrice = !bean.isShowPrice
                switchPrice.toOnState(bean.isShowPrice)
            }
        }

        switchDecoration.setOnShakeLessClickListener {
            settingBean?.let { bean ->
                bean.isShowDecoration = !bean.isShowDecoration
                switchDecoration.toOnState(bean.isShowDecoration)
            }
        }

        switchDirection.setOnShakeLessClickListener {
            settingBean?.let { bean ->
                bean.isShowDirect = !bean.isShowDirect
                switchDirection.toOnState(bean.isShowDirect)
            }
        }

        switchFloor.setOnShakeLessClickListener {
            settingBean?.let { bean ->
                bean.isShowFloor = !bean.isShowFloor
                switchFloor.toOnState(bean.isShowFloor)
            }
        }

        switchDoorNumber.setOnShakeLessClickListener {
            settingBean?.let { bean ->
                if (noDoorNumberPermission) {
                    ToastUtils.showWarnMsg(this, "系统管理员未允许显示门牌")
                } else {
                    bean.isShowDoorNumber = !bean.isShowDoorNumber
                    switchDoorNumber.toOnState(bean.isShowDoorNumber)
                }
            }
        }

        switchNumber.setOnShakeLessClickListener {
            settingBean?.let { bean ->
                bean.isShowNumber = !bean.isShowNumber
                switchNumber.toOnState(bean.isShowNumber)
            }
        }

        switchLabel.setOnShakeLessClickListener {
            settingBean?.let { bean ->
                bean.isShowLabel = !bean.isShowLabel
                switchLabel.toOnState(bean.isShowLabel)
            }
        }

        switchRemark.setOnShakeLessClickListener {
            settingBean?.let { bean ->
                bean.isShowRemark = !bean.isShowRemark
                switchRemark.toOnState(bean.isShowRemark)
            }
        }

        clHouseType.setOnShakeLessClickListener {
            val listDialog =
                CommonListDialog.create(this, arrayListOf("二手房", "租房", "新房"))
            listDialog.onSureClick = { bean ->
                settingBean?.let {
                    // The label and the stored value change together, and only when a bean exists.
                    tvHouseType.text = bean
                    it.houseType = HouseType.nameOf(bean).value
                }
            }
            listDialog.show()
        }
    }

    /**
     * The title bar's back button also routes here, so both exits save the same way.
     */
    override fun onBackPressed() {
        settingBean?.let { bean ->
            ApiHolder.houseApi().saveDisplaySettings(Session.getPKUser(), bean.setting).subscribeOn(RxKtSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Saved locally only after the server call emits, so the stored copy matches
                    // what was sent.
                    SharePrefManager.saveListSetting(bean)
                    EventBus.getDefault().post(HouseListSettingChangedEvent())
                    finish()
                }
                .subscribe(RxKtSchedulers.getObservable())
        } ?: finish()
    }

}
