/*
 * Shows the attachment list for one object. initView reads the launch extras, sets the title from
 * businessType, fetches the attachments from the house file service and installs a one-page pager
 * that holds a ContractDetailAttachmentFragment. Each later RefreshAttachment event on the event
 * bus runs the same fetch and posts the new list as a RefreshFragment event, leaving the pager as
 * it is. enterActivity writes every extra that initView reads.
 */
package com.dalvedor.module.sdk.ui.attachment

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.NoScrollViewPager
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseAttachmentActivity : BaseLoadingActivity(){
    /**
     * Set only after a successful fetch, so any code reading it must first check
     * ::fragment.isInitialized.
     */
    lateinit var fragment: ContractDetailAttachmentFragment
    override fun getLayoutId()= R.layout.module_house_activity_attach
    private var isSaleAndRental=false
    var refresh=false
    /**
     * Stays -1 when the extra is absent. The value 1 selects the customer-side title and skips
     * reading pkHouse.
     */
    var businessType = -1
    var pkObject = ""
    var attachCommonModel = AttachCommonModel()
    var attachList = ArrayList<AttachmentModel>()
    override fun initView() {
        businessType = intent.getIntExtra("businessType", businessType)
        attachCommonModel = intent.getSerializableExtra("attachmentModel") as AttachCommonModel
        isSaleAndRental = intent.getBooleanExtra("isSaleAndRental", false)
        pkObject = attachCommonModel.pkObject
        if (businessType == 1) {
            findViewById<TitleBar>(R.id.tbContractDetailTitle).setTitleText("客源附件")
        } else {
            findViewById<TitleBar>(R.id.tbContractDetailTitle).setTitleText("房源附件")
            // enterActivity always puts this extra and defaults it to an empty string, so the
            // non-null assertion holds for launches made through it.
            pkHouse = intent.getStringExtra("pkHouse")!!
        }

        ApiManager.getInstance().houseFileService.getAttachments(pkObject, businessType)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    if (it.data!=null){
                        // A null data field keeps the current list, which is empty on first load,
                        // and the fragment is still created with it.
                        attachList = it.data as ArrayList<AttachmentModel>
                    }
                    fragment = ContractDetailAttachmentFragment.instance(attachCommonModel, attachList, businessType, ArrayList(), ArrayList())
                    if (refresh){
                        EventBus.getDefault().post(RefreshFragment(attachList))
                    }
                    // The adapter returns the same fragment instance as its only page.
                    findViewById<NoScrollViewPager>(R.id.house_attach_viewpager).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                        override fun getItem(position: Int): Fragment {
                            return fragment
                        }

                        override fun getCount(): Int {
                            return 1
                        }

                        // POSITION_NONE makes the pager drop and re-add the page whenever a data
                        // set change is signalled on the adapter.
                        override fun getItemPosition(`object`: Any): Int {
                            return PagerAdapter.POSITION_NONE
                        }
                    }
                    findViewById<NoScrollViewPager>(R.id.house_attach_viewpager).offscreenPageLimit = 1
                } else {
                    ToastUtils.showShortMsg(this, it.msg)
                }
            }
            .doFinally {
                // doFinally runs after both success and error, so the initialization check limits
                // the auto-popup to fetches that created the fragment.
                if(intent.getBooleanExtra("isAutoPopup",false) && ::fragment.isInitialized){
                    fragment.autoClickAddAttachment()
                }
            }
            .subscribe(RxKtSchedulers.getObservable())

    }

    /**
     * Runs on the main thread. It fetches again with the stored pkObject and businessType and
     * posts the result as a RefreshFragment event. A failed response shows a toast, and a null
     * data field posts nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: RefreshAttachment) {
        ApiManager.getInstance().houseFileService.getAttachments(pkObject, businessType)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    if(it.data!=null){
                    attachList = it.data as ArrayList<AttachmentModel>
                    EventBus.getDefault().post(RefreshFragment(attachList))
                    }
                } else {
                    ToastUtils.showShortMsg(this, it.msg)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Makes the base activity register this instance with the event bus, and onEvent depends on
     * that registration.
     */
    override fun useEventBus(): Boolean {
        return true
    }
    var pkHouseDeal =""
    var pkHouse =""
    companion object {
        fun enterActivity(activity: Activity, attachmentModel: AttachCommonModel, businessType: Int, isSaleAndRental: Boolean = false,pkHouse:String="",isAutoPopup:Boolean=false) {
            val intent = Intent(activity, HouseAttachmentActivity::class.java)
            // The cast selects the Serializable putExtra overload, which matches the
            // getSerializableExtra read in initView.
            intent.putExtra("attachmentModel", attachmentModel as Serializable)
            intent.putExtra("pkHouse", pkHouse)
            intent.putExtra("businessType", businessType)
            intent.putExtra("isSaleAndRental", isSaleAndRental)
            intent.putExtra("isAutoPopup", isAutoPopup)
            activity.startActivity(intent)
        }
    }
}
