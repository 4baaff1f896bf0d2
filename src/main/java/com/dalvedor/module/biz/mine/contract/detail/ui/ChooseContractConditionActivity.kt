/*
 * Lets the user pick one option for a contract condition and returns it to the caller. The
 * intent's "type" extra chooses the option set. Payment methods, commission parties and split ways
 * are fixed lists built here, while brokerage types and deduction types are loaded from the server
 * for the company held in Session. Each builder refills conditionList, marks the entry that
 * matches the intent's "condition" extra as selected and binds the list to the adapter. Nothing is
 * built until the manager's contractDetail emits, and a tap returns the tapped entry with result
 * code 1021.
 */
package com.dalvedor.module.biz.mine.contract.detail.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.activity.BaseContractActivity
import com.dalvedor.module.biz.mine.contract.detail.adapter.ContractConditionAdapter
import com.dalvedor.module.biz.mine.contract.detail.model.CommissionConditionBean
import com.dalvedor.module.sdk.domain.model.contract.CommissionTypeModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils

class ChooseContractConditionActivity : BaseContractActivity() {

    /**
     * Read lazily from the "type" extra and 0 when absent. No branch in initView handles 0, so in
     * that case no list and no title are set.
     */
    val type : Int by lazy {
        intent.getIntExtra("type",0)
    }

    /**
     * Shared by every builder and by the click listener. Each builder empties it first, so a
     * repeated contractDetail emission replaces the entries instead of appending duplicates.
     */
    private var conditionList : MutableList<CommissionConditionBean> = mutableListOf()

    /**
     * The option the caller has already chosen, used only to pre-mark one list entry. The !! makes
     * the first access throw if the "condition" extra is missing.
     */
    private val condition : CommissionConditionBean by lazy {
        intent.getParcelableExtra<CommissionConditionBean>("condition")!!
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_choose_contract_condition_layout
    }

    private val contractConditionAdapter : ContractConditionAdapter = ContractConditionAdapter()

    override fun initView() {
        findViewById<RecyclerView>(R.id.contract_condition_recy).layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // The list is built inside the observer, so nothing shows until contractDetail emits.
        // Every later emission rebuilds the list and registers the click listener again.
        getManager().contractDetail.observe(this){

            // Types 1 and 5 fill the list asynchronously once the network reply arrives. Types 2,
            // 3 and 7 fill it immediately from fixed entries.
            when(type){
                1 -> {
                    getBrokerageTypes()
                    findViewById<TitleBar>(R.id.condition_title).setTitleText("添加类型")
                }
                2 -> {
                    showPaymentType()
                    findViewById<TitleBar>(R.id.condition_title).setTitleText("添加收款方式")
                }
                3 -> {
                    showCommissionPart()
                    findViewById<TitleBar>(R.id.condition_title).setTitleText("添加交佣方")
                }
                5 -> {
                    findViewById<TitleBar>(R.id.condition_title).setTitleText("添加扣除类型")
                    getDeductType()
                }
                7 -> {
                    findViewById<TitleBar>(R.id.condition_title).setTitleText("分成方式")
                    getAchievementSplitWay()
                }
            }

            contractConditionAdapter.setOnItemClickListener { adapter, view, position ->

                if(type == 7 && getManager().getAuditedBrokerageRecords().size <= 0 && position == 0){
                    ToastUtils.showWarnMsg(this,
                        "请先在“实收佣金”中添加佣金并审核，再按金额进行分成"
                    )
                    return@setOnItemClickListener
                }

                // The tapped entry goes back under the same "condition" key that supplied the
                // preselection, with result code 1021, and the screen then closes.
                val intent = Intent()
                intent.putExtra("condition", conditionList[position])
                setResult(1021, intent)
                finish()
            }

        }
    }

    private fun showPaymentType(){

        if(conditionList.size > 0 ){
            conditionList.clear()
        }

        val aa = CommissionConditionBean("6", "现金", false)
        val bb = CommissionConditionBean("7", "支付宝", false)
        val cc = CommissionConditionBean("8", "微信支付", false)
        val dd = CommissionConditionBean("9", "银行转账", false)
        val ff = CommissionConditionBean("10", "支票", false)
        val ee = CommissionConditionBean("11", "其他", false)
        conditionList.add(aa)
        conditionList.add(bb)
        conditionList.add(cc)
        conditionList.add(dd)
        conditionList.add(ff)
        conditionList.add(ee)

        // Payment methods are matched by name, while every other builder matches by id. For
        // example, a caller condition named 支付宝 marks the second entry.
        for (i in 0 until conditionList.size){
            if(conditionList[i].name == condition.name){
                conditionList[i].select = true
            }
        }

        findViewById<RecyclerView>(R.id.contract_condition_recy).adapter = contractConditionAdapter
        contractConditionAdapter.setNewData(conditionList)

    }

    private fun showCommissionPart(){
        if(conditionList.size > 0 ){
            conditionList.clear()
        }
        // Commission parties use the ids 1, 2, 3 and 100, and the caller's condition id is
        // compared against these.
        val aa = CommissionConditionBean("1","客户",false)
        val bb = CommissionConditionBean("2","业主",false)
        val cc = CommissionConditionBean("3","返点",false)
        val dd = CommissionConditionBean("100","其他",false)
        conditionList.add(aa)
        conditionList.add(bb)
        conditionList.add(cc)
        conditionList.add(dd)

        for (i in 0 until conditionList.size){
            if(conditionList[i].id == condition.id){
                conditionList[i].select = true
            }
        }

        findViewById<RecyclerView>(R.id.contract_condition_recy).adapter = contractConditionAdapter
        contractConditionAdapter.setNewData(conditionList)

    }

    private fun getBrokerageTypes(){

        // Requests brokerage types for the company taken from Session. The list is replaced only
        // when the reply's isok is true; otherwise the previous content stays on screen.
        ApiManager.getInstance().contractsDetail
            .getBrokerageTypes(Session.getPKCompany())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if(it.isok) {
                    if(conditionList.size > 0 ){
                        conditionList.clear()
                    }

                    for (i in 0 until it.data.size) {
                        // Every element of data is read as a CommissionTypeModel, so an element of another
                        // type throws ClassCastException.
                        val model = it.data[i]
                        // This local condition shadows the property only inside this loop. The
                        // matching loop below still compares against the intent's condition
                        // property.
                        val condition = CommissionConditionBean(
                            model.brokerageTypeID.toString(),
                            model.name,
                            false
                        )
                        conditionList.add(condition)
                    }

                    for (i in 0 until conditionList.size){
                        if(conditionList[i].id == condition.id){
                            conditionList[i].select = true
                        }
                    }

                    findViewById<RecyclerView>(R.id.contract_condition_recy).adapter = contractConditionAdapter
                    contractConditionAdapter.setNewData(conditionList)

                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun getDeductType(){

        ApiManager.getInstance().contractsDetail
            .getDeductCostTypes(Session.getPKCompany())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if(it.isok){

                    if(conditionList.size > 0 ){
                        conditionList.clear()
                    }

                    for(i in 0 until it.data.size){
                        val deduct = it.data[i]
                        // Deduction types supply only a Name, so it serves as both the id and the
                        // name. The preselection below therefore compares the caller's id against
                        // these names.
                        val conditionBean = CommissionConditionBean(
                            deduct.Name,
                            deduct.Name,
                            false
                        )
                        conditionList.add(conditionBean)
                    }

                    for (i in 0 until conditionList.size){
                        if(conditionList[i].id == condition.id){
                            conditionList[i].select = true
                        }
                    }

                    findViewById<RecyclerView>(R.id.contract_condition_recy).adapter = contractConditionAdapter
                    contractConditionAdapter.setNewData(conditionList)

                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Split ways use id 1 for by amount and id 2 for by ratio. The first entry is the one the
     * click listener guards.
     */
    private fun getAchievementSplitWay(){

        if(conditionList.size > 0 ){
            conditionList.clear()
        }
        val aa = CommissionConditionBean("1","按金额",false)
        val bb = CommissionConditionBean("2","按比例",false)
        conditionList.add(aa)
        conditionList.add(bb)

        for (i in 0 until conditionList.size){
            if(conditionList[i].id == condition.id){
                conditionList[i].select = true
            }
        }

        findViewById<RecyclerView>(R.id.contract_condition_recy).adapter = contractConditionAdapter
        contractConditionAdapter.setNewData(conditionList)

    }

}
