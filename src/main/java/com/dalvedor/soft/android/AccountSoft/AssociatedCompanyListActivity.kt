/*
 * Lists the companies tied to a cellphone number received through the Intent and lets the user
 * pick one to log in as. At most three entries show until see-more is tapped, which swaps in the
 * full list. Picking an entry deselects the others, stores its Email in qqEmail and enables the
 * login button, which hands that Email to LoginViewModel.reLogin. The register link asks the
 * server whether the number is registered, then either shows a dialog or closes this screen and
 * posts a CheckoutIsRegisterEvent with the number.
 */
package com.dalvedor.soft.android.AccountSoft

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.apis.register.AssociatedCompanyModel
import com.dalvedor.module.sdk.net.apis.register.RegisterApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.soft.android.AccountSoft.adapter.CompanyListAdapter
import com.dalvedor.soft.android.AccountSoft.event.CheckoutIsRegisterEvent
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel
import com.dalvedor.soft.android.presentation.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class AssociatedCompanyListActivity : BaseLoadingActivity() {
    /**
     * Set only when the Intent carries both extras; if either is missing, these lateinit fields
     * stay unset and their first read in initView throws.
     */
    lateinit var cellphone: String
    lateinit var associatedCompanyModel: ArrayList<AssociatedCompanyModel>

    val companyListAdapter = CompanyListAdapter()
    /**
     * Email of the most recently selected entry; it stays empty until a selection is made and
     * keeps its value when the entry is deselected.
     */
    var qqEmail = ""
    var isBind = false
    /**
     * Holds the first three entries shown while the list is collapsed.
     */
    var threeCompanyModel: ArrayList<AssociatedCompanyModel> = arrayListOf()

    override fun getLayoutId() = com.dalvedor.soft.android.Presentation.R.layout.activity_associated_company_list

    override fun initView() {
        findViewById<Button>(R.id.associated_login_in).isClickable = false
        intent.apply {
            if (hasExtra("cellPhone") && hasExtra("associatedCompanyModel")) {
                // A null cellPhone extra becomes an empty string, so the label shows blank.
                cellphone = getStringExtra("cellPhone") ?: ""
                @Suppress("UNCHECKED_CAST")
                associatedCompanyModel = getSerializableExtra("associatedCompanyModel") as ArrayList<AssociatedCompanyModel>
            }
            isBind = getBooleanExtra("bind", false)
        }
        findViewById<TextView>(R.id.associated_company_cellphone).text = cellphone
        findViewById<RecyclerView>(R.id.rv_company_list).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_company_list).adapter = companyListAdapter
        // Example: with 5 companies, indices 0 to 2 go into threeCompanyModel and the adapter
        // shows 3 rows plus the see-more link; with 3 or fewer, all rows show and the link is
        // hidden.
        if (associatedCompanyModel.size > 3) {
            findViewById<TextView>(R.id.tv_see_more).visibility = View.VISIBLE
            associatedCompanyModel.forEachIndexed { index, associatedCompanyModel ->
                if (index < 3) {
                    threeCompanyModel.add(associatedCompanyModel)
                }
            }
            companyListAdapter.addData(threeCompanyModel)
        } else {
            findViewById<TextView>(R.id.tv_see_more).visibility = View.GONE
            companyListAdapter.addData(associatedCompanyModel)
        }

        findViewById<TextView>(R.id.tv_see_more).setOnClickListener {
            // The adapter's own list is cleared before the full list is added, so the first three
            // rows are not duplicated.
            if (companyListAdapter.data.isNotEmpty()) companyListAdapter.data.clear()
            companyListAdapter.addData(associatedCompanyModel)
            findViewById<TextView>(R.id.tv_see_more).visibility = View.GONE
        }

        companyListAdapter.setOnSelectedChangeListener(object : CompanyListAdapter.OnSelectedChangeListener {
            override fun onChange(item: AssociatedCompanyModel) {
                // Selection is single-choice: tapping an unselected entry clears every other flag
                // and enables the button, while tapping the selected entry clears it and disables
                // the button again.
                if (!item.isSelected) {
                    companyListAdapter.data.forEach {
                        it.isSelected = false
                    }
                    item.isSelected = true
                    qqEmail = item.Email
                    findViewById<Button>(R.id.associated_login_in).isClickable = true
                    findViewById<Button>(R.id.associated_login_in).background = ContextCompat.getDrawable(this@AssociatedCompanyListActivity, com.dalvedor.dynamic.R.drawable.module_sdk_btn_bg)
                    // notifyDataSetChanged redraws every row because the previous selection could
                    // be anywhere in the list.
                    companyListAdapter.notifyDataSetChanged()
                } else {
                    item.isSelected = false
                    findViewById<Button>(R.id.associated_login_in).isClickable = false
                    findViewById<Button>(R.id.associated_login_in).background = ContextCompat.getDrawable(this@AssociatedCompanyListActivity, com.dalvedor.dynamic.R.color.color_timeline_point_unselected)
                    companyListAdapter.notifyDataSetChanged()
                }

            }

        })

        findViewById<Button>(R.id.associated_login_in).setOnClickListener {
            // Uses whatever Email the last selection stored in qqEmail.
            LoginViewModel.reLogin(this, qqEmail)
        }
        // setOnClickListener makes a View clickable, so the disabled state set at the start of
        // initView is reapplied here.
        findViewById<Button>(R.id.associated_login_in).isClickable = false

        findViewById<TextView>(R.id.tv_register).setOnClickListener {
            isCellphoneRegistered(this.cellphone)
        }

    }

    /**
     * The request runs on an IO thread, and doOnNext runs on the main thread, where the dialog and
     * finish are allowed; a response that is not isOk does nothing.
     */
    private fun isCellphoneRegistered(cellPhone: String) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, RegisterApi::class.java)
            .getCellphoneRegisteredStatus(cellPhone).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bean ->
                if (bean.isOk) {
                    // A non-Int data value throws here. Status 1 means the number is
                    // already bound, so only a dialog is shown; null or any other value closes
                    // this screen and posts the number.
                    val status = bean.data
                    if (status != null && status == 1) {
                        DalvedorMaterialDialog.Builder(this@AssociatedCompanyListActivity)
                            .content("该号码已经绑定，请联系客服找回密码")
                            .positiveText("确定")
                            .build().show()
                    } else {
                        // finish is called before posting, so the event goes out as this screen
                        // closes, carrying this activity's cellphone field.
                        finish()
                        EventBus.getDefault().post(CheckoutIsRegisterEvent(this.cellphone))
                    }
                }

            }
            .subscribe(RxKtSchedulers.getObservable())
    }

}
