/*
 * Backs a contract-info edit screen by holding LiveData that views observe and filling it from
 * pickers, dialogs, local database lookups and network calls. The picker methods first hide the
 * soft keyboard. Each choice then goes into businessTypeLiveData or timePickerLiveData, or
 * straight into an EditText. getHouseNumber builds a number either locally from the current date
 * or from a server-issued sequence, and dealResponseInnerNumber adds a prefix by house type before
 * posting it to houseNumberLiveData. getContractNumber_2 fetches an auto-number from ContractApi
 * into contractNumber. supportManager must be assigned before any method shows a fragment dialog.
 */
package com.dalvedor.module.biz.mine.contract.edit.viewmodel

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.house.addedit.HouseAddEditPresenter
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntityDao
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.IHouseDeal
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.apis.contracts.ContractAutoNumberModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.BaseObserver
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.bottomdialog.BottomDialogFragment
import com.dalvedor.module.sdk.ui.pickerview.OptionsPickerView
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale

class EditContractInfoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The owning screen sets this before showBusinessTypeDialog runs or a future date is picked in
     * showTimePicker; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supportManager: FragmentManager

    val contractNumber = MutableLiveData<ContractAutoNumberModel>()

    val businessTypeLiveData = MutableLiveData<Int>()

    val timePickerLiveData = MutableLiveData<String>()

    /**
     * Order matters: showBusinessTypeDialog posts the tapped row's index, so 0, 1 and 2 map to
     * these entries in this order.
     */
    val houseTypeList: List<String> = mutableListOf("二手房", "租房", "新房")

    val numberListLong = ArrayList<String>()
    val numberListShort = arrayListOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")

    val houseNumberLiveData = MutableLiveData<String>()

    /**
     * Fills numberListLong with "0" through "99", 100 entries, once per ViewModel instance.
     */
    init {
        for (i in 0..99) {
            numberListLong.add(i.toString())
        }
    }

    fun showBusinessTypeDialog() {
        val mBottomDialog = BottomDialogFragment.newInstance(houseTypeList, object : BottomDialogFragment.OnBottomItemClickListener {
            override fun onBottomItemClick(position: Int) {
                // Posts the index of the tapped row, not its label.
                businessTypeLiveData.value = position
            }
        })
        mBottomDialog.cancelTextColor = R.color.theme_color
        mBottomDialog.show(supportManager, "simple_bottom_dialog")
    }

    fun showTimePicker(contractDate: String, view: View, context: Activity) {
        KeyBoardUtils.apply {
            // The keyboard is hidden only if it is currently showing, before the picker opens.
            if (isShowKeyboard(context, view)) {
                hideSoftKeyboard(context, view)
            }
        }

        val currentCalendar: Calendar = Calendar.getInstance()
        currentCalendar.time = DateUtils.getDate()

        // selectable range: five years back to five years ahead
        val startDate = Calendar.getInstance()
        startDate.set(currentCalendar[Calendar.YEAR] - 5, 0, 1)
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January and 11 is December; for current year Y
        // the range runs from January 1 of Y-5 to December 5 of Y+5, keeping the time of day from
        // getInstance.
        endDate.set(currentCalendar[Calendar.YEAR] + 5, 11, 5)
        val selectedDate = Calendar.getInstance()
        // The picker opens on contractDate, which must parse with dateShortFormat.
        selectedDate.time = DateUtils.formatTimeToDate(DateUtils.dateShortFormat, contractDate)

        val pvControlTime = TimePickerView.Builder(context).setType(TimePickerView.Type.YEAR_MONTH_DAY)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .selectListener { date, _ ->
                val format = DateUtils.dateShortFormat.toPattern()
                val selectedTime = DateUtils.getTimeByFormat(format, date)
                // The formatted date is posted before the check below, so a future date is kept
                // even though the warning appears.
                timePickerLiveData.value = selectedTime

                // Only dates after the current moment trigger the warning; its negative button is
                // hidden, and both handlers just dismiss it.
                if (DateUtils.getDate().before(date)) {
                    val simpleAlertDialog = AlertDialogFragment.newInstance(null,
                        "选择当前之后的日期可能会导致无法查询,且无法统计到该合同相关的业绩明细",
                        object : AlertDialogFragment.OnButtonClickListener {
                            override fun onPositiveClick(dialog: AlertDialogFragment) {
                                dialog.dismiss()
                            }

                            override fun onNegativeClick(dialog: AlertDialogFragment) {
                                dialog.dismiss()
                            }
                        })
                    simpleAlertDialog.setNegativeVisibility(false)
                    simpleAlertDialog.show(supportManager, "simple_alert_dialog")
                }
            }
            .build()
        pvControlTime.show()
    }

    fun showNumberPicker(list: ArrayList<String>, view: EditText, context: Activity) {
        KeyBoardUtils.apply {
            if (isShowKeyboard(context, view)) {
                hideSoftKeyboard(context, view)
            }
        }
        val timePickerView = OptionsPickerView<String>(context)
        timePickerView.setPicker(list)

        timePickerView.setCyclic(false)
        timePickerView.setDialogOutSideCancelable(true)
        // Only the first option index is used: the chosen row's text replaces the EditText
        // content.
        timePickerView.setOnOptionsSelectListener { options1, option2, options3 ->
            view.setText(list[options1])
        }
        timePickerView.show()
    }

    fun getCompanyNameFromPKUser(pkUser: String): CompanyDepartmentsEntity {
        val departmentDao = SQLiteManager.daoSession.companyDepartmentsEntityDao
        val queryBuilder = departmentDao.queryBuilder()
        queryBuilder.join(UserModelEntity::class.java, UserModelEntityDao.Properties.PkCompanyDepartment)
            .where(UserModelEntityDao.Properties.PkUser.eq(pkUser))
        // Joins departments to users on PkCompanyDepartment, filters by PkUser, and returns the
        // first matching department row.
        return queryBuilder.list()[0]
    }

    /**
     * Any AutoType other than 0 or 1 leaves houseNumberLiveData untouched.
     */
    fun getHouseNumber(houseType: Int) {
        // AutoType 0: number built from the current date; 1: sequence number issued by the server
        if (CompanySettings.getInstance().AutoType == 0) {
            val date = DateUtils.getDate()
            val innerNumberShort = DateUtils.dateHouseNumberFormat.format(date)
            // Drops the first two characters of the date-formatted string before the prefix is
            // added.
            val subInnerNumberShort = innerNumberShort.substring(2)
            dealResponseInnerNumber(houseType, subInnerNumberShort)
        } else if (CompanySettings.getInstance().AutoType == 1) {
            // The table name for this houseType is sent together with the company key, and the
            // server answers with an Int.
            val tableName = IHouseDeal.getTableName(houseType)
            ApiManager.getInstance().getApiMenu(
                Session.SyncServer,
                HouseAddEditPresenter.IDApiService::class.java
            ).getResourceId(Session.getPKCompany(), tableName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<NetBean<Int>>() {
                    override fun onNext(t: NetBean<Int>) {
                        // A response that is not ok posts nothing, so houseNumberLiveData keeps
                        // its previous value.
                        if (t.isOk) {
                            // Zero-pads to at least five digits: 42 becomes "00042", while 123456
                            // stays "123456".
                            val longNumber = String.format(Locale.CHINA, "%05d", t.data)
                            dealResponseInnerNumber(houseType, longNumber)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure, observers receive an empty string rather than no update.
                        houseNumberLiveData.value = ""
                    }
                })
        }
    }

    /**
     * The prefix comes from CompanySettings by house type; for example, HouseType.Rent with number
     * "00042" yields DealRent followed by "00042". Any unmatched type falls back to the DealSecond
     * prefix, the same as Second.
     */
    private fun dealResponseInnerNumber(houseType: Int, number: String) {
        val lastNumber: String = when (houseType) {
            HouseType.Rent.value -> CompanySettings.getInstance().DealRent + number
            HouseType.Second.value -> CompanySettings.getInstance().DealSecond + number
            HouseType.New.value -> CompanySettings.getInstance().DealNew + number
            else -> {
                CompanySettings.getInstance().DealSecond + number
            }
        }
        houseNumberLiveData.value = lastNumber
    }

    fun getContractNumber_2() {
        // The result reaches contractNumber inside doOnNext, so it is set for each emission before
        // the shared observer from RxKtSchedulers.getObservable() receives it; threading and error
        // handling come from RxKtSchedulers.transform.
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ContractApi::class.java)
            .getContractAutoNumber()
            .compose(RxKtSchedulers.transform("getContractNumber"))
            .doOnNext { bean -> contractNumber.value=bean.data }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
