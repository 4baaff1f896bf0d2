/*
 * Shows a full-screen filter panel for a contract list and hands the chosen filters back to a
 * caller. The companion's show copies a ContractListQueryModel into a ContractFilterModel and
 * places the fragment over the activity content. In onViewCreated each group of ToggleButtons is
 * wired to behave as a single choice that can also be cleared; every change writes a code into
 * filterModel, with -1 when nothing in the group is checked. Two date pickers and a
 * recent-reminder toggle share the reminder fields and cancel each other out. initView pushes the
 * model back into the buttons at start and after a reset, and confirm passes the edited model to
 * the listener before removing the fragment.
 */
package com.dalvedor.module.biz.mine.contract.activity.list

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.contracts.ContractListQueryModel
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils

import java.util.Calendar

/**
 * filterModel is edited in place by every listener, so the object given to confirmListener is the
 * same instance the fragment was built with; the caller's query model is not touched until
 * confirm.
 */
class ContractMoreFilterFragment(val filterModel: ContractFilterModel = ContractFilterModel(), private val confirmListener: ((filterModel: ContractFilterModel) -> Unit)? = null) :
    BaseFragment() {
    /**
     * Only its year is read, to bound the date pickers.
     */
    private val todayCalendar: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) through the no-argument
        // constructor, the panel has no listener for its confirm, so it closes.
        if (confirmListener == null) finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with a null parent means the layout's root layout_* attributes are not
        // resolved against the container.
        return LayoutInflater.from(context).inflate(R.layout.module_mine_fragment_contract_filter, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the bg view outside the panel closes it without calling the confirm listener.
        requireView().findViewById<LinearLayout>(R.id.bg).setOnClickListener { finish() }
        // Consumes clicks on the panel so they do not reach the background
        requireView().findViewById<ConstraintLayout>(R.id.container).setOnClickListener { }
        requireView().findViewById<TitleBar>(R.id.mTitleBar).setOnBackClickListener { finish() }

        // The index of a sign-mode button is stored directly as signType, so the two buttons give
        // 0 and 1.
        val signModeList = listOf(requireView().findViewById<ToggleButton>(R.id.tvSignMode1),
            requireView().findViewById(R.id.tvSignMode2))
        signModeList.forEachIndexed { index, it ->
            it.setOnCheckedChangeListener { _, b ->
                if (!b) {
                    // Unchecking reaches here both from the user and from the loop below. Example:
                    // with button 0 checked, tapping button 1 stores 1 and then unchecks button 0.
                    // Button 0's listener finds button 1 still checked and leaves signType at 1.
                    // Only a user un-tapping the last checked button finds none and stores -1.
                    if (signModeList.firstOrNull { it.isChecked } == null) {
                        filterModel.signType = -1
                    }
                    return@setOnCheckedChangeListener
                }
                // The value is written before the others are unchecked, so the cascade above
                // already sees this button as checked.
                filterModel.signType = index

                signModeList.forEachIndexed { idx, view ->
                    if (idx != index && view.isChecked) {
                        view.isChecked = false
                    }
                }
            }
        }


        val typeList = listOf(requireView().findViewById<ToggleButton>(R.id.tvType1),
            requireView().findViewById(R.id.tvType2),
            requireView().findViewById(R.id.tvType3))

        // Same single-choice pattern as the sign-mode group, but each index is translated to a
        // code before it is stored.
        typeList.forEachIndexed { index, it ->
            it.setOnCheckedChangeListener { _, b ->
                if (!b) {
                    if (typeList.firstOrNull { it.isChecked } == null) {
                        filterModel.houseType = -1
                    }
                    return@setOnCheckedChangeListener
                }
                // Button order differs from the house type codes
                filterModel.houseType = when (index) {
                    // Example: tapping the second button (index 1) stores houseType 0. initView
                    // applies the inverse mapping, so the two tables must change together.
                    0 -> 1
                    1 -> 0
                    2 -> 2
                    else -> -1
                }
                typeList.forEachIndexed { idx, view ->
                    if (idx != index && view.isChecked) {
                        view.isChecked = false
                    }
                }
            }
        }

        val roleList = listOf(requireView().findViewById<ToggleButton>(R.id.tvRole0),
            requireView().findViewById(R.id.tvRole1),
            requireView().findViewById(R.id.tvRole2),
            requireView().findViewById(R.id.tvRole3),
            requireView().findViewById(R.id.tvRole4),
            requireView().findViewById(R.id.tvRole5)
        )
        roleList.forEachIndexed { index, it ->
            it.setOnCheckedChangeListener { _, b ->
                if (!b) {
                    if (roleList.firstOrNull { it.isChecked } == null) {
                        filterModel.role = -1
                    }
                    return@setOnCheckedChangeListener
                }

                // The six role buttons map to codes 0 through 5 by position.
                filterModel.role = index

                roleList.forEachIndexed { idx, view ->
                    if (idx != index && view.isChecked) {
                        view.isChecked = false
                    }
                }
            }
        }

        val statusList = listOf(requireView().findViewById<ToggleButton>(R.id.tvStatus0),
            requireView().findViewById(R.id.tvStatus1),
            requireView().findViewById(R.id.tvStatus2),
            requireView().findViewById(R.id.tvStatus3),
            requireView().findViewById(R.id.tvStatus4)
        )
        statusList.forEachIndexed { index, it ->
            it.setOnCheckedChangeListener { _, b ->
                if (!b) {
                    if (statusList.firstOrNull { it.isChecked } == null) {
                        filterModel.status = -1
                    }
                    return@setOnCheckedChangeListener
                }

                // The five status buttons map to codes 0 through 4 by position.
                filterModel.status = index

                statusList.forEachIndexed { idx, view ->
                    if (idx != index && view.isChecked) {
                        view.isChecked = false
                    }
                }
            }
        }

        val brokerageList = listOf(requireView().findViewById<ToggleButton>(R.id.tvBrokerage0),
            requireView().findViewById(R.id.tvBrokerage1),
            requireView().findViewById(R.id.tvBrokerage2)
        )

        brokerageList.forEachIndexed { index, it ->
            it.setOnCheckedChangeListener { view, b ->
                if (!b) {
                    if (brokerageList.firstOrNull { it.isChecked } == null) {
                        filterModel.brokerage = -1
                    }
                    return@setOnCheckedChangeListener
                }

                when {
                    // The code comes from the button's text, not its index. A button whose text
                    // matches none of the three labels leaves brokerage unchanged but still
                    // unchecks the others.
                    view.text == "已收齐" -> {
                        filterModel.brokerage = 1
                    }
                    view.text == "未收齐" -> {
                        filterModel.brokerage = 0
                    }
                    view.text == "超额收佣" -> {
                        filterModel.brokerage = 2
                    }
                }

                // This lambda's view shadows the listener's view parameter; here it is each button
                // in the group.
                brokerageList.forEachIndexed { idx, view ->
                    if (idx != index && view.isChecked) {
                        view.isChecked = false
                    }
                }
            }
        }

        // Both pickers share a range from January 1 five years before the current year to December
        // 5 five years after it. The time of day stays at the current time because set only
        // replaces year, month and day.
        val minDate = Calendar.getInstance()
        minDate.set(todayCalendar.get(Calendar.YEAR) - 5, Calendar.JANUARY, 1)
        val maxDate = Calendar.getInstance()
        maxDate.set(todayCalendar.get(Calendar.YEAR) + 5, Calendar.DECEMBER, 5)

        requireView().findViewById<TextView>(R.id.tvRemindStartData).setOnClickListener {
            val selected = Calendar.getInstance()
            // The picker opens on the stored date when there is one, otherwise on now. The text is
            // parsed with the same dateShortFormat that stores it, so it round-trips.
            if (!TextUtils.isEmpty(filterModel.reminderStartDate)) {
                selected.time = DateUtils.formatTimeToDate(DateUtils.dateShortFormat, filterModel.reminderStartDate)
            }
            TimePickerView.Builder(activity)
                .selectListener { date, _ ->
                    val selectedDate = DateUtils.dateShortFormat.format(date)
                    // Choosing an explicit date turns recent-reminder mode off. Its listener clears
                    // both dates, so the date is stored after it.
                    filterModel.isRecentRemind = 0
                    // The toggle's listener runs only if the toggle was on; in that case the
                    // stored end date is cleared as well. If it was already off, the end date is
                    // kept.
                    requireView().findViewById<ToggleButton>(R.id.tvRemindRecently).isChecked = false
                    filterModel.reminderStartDate = selectedDate
                    requireView().findViewById<TextView>(R.id.tvRemindStartData).text = selectedDate
                }
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(-0xbbbbbc)
                .setContentSize(20)
                .setDate(selected)
                .setRangDate(
                    minDate,
                    maxDate
                )
                .build().show()
        }

        requireView().findViewById<TextView>(R.id.tvRemindEndData).setOnClickListener {
            val selected = Calendar.getInstance()
            if (!TextUtils.isEmpty(filterModel.reminderEndDate)) {
                selected.time = DateUtils.formatTimeToDate(DateUtils.dateShortFormat, filterModel.reminderEndDate)
            }
            TimePickerView.Builder(activity)
                .selectListener { date, _ ->
                    val selectedDate = DateUtils.dateShortFormat.format(date)
                    // Mirrors the start picker: picking an end date while recent-reminder is on
                    // also clears the start date through the toggle's listener.
                    filterModel.isRecentRemind = 0
                    requireView().findViewById<ToggleButton>(R.id.tvRemindRecently).isChecked = false
                    filterModel.reminderEndDate = selectedDate
                    requireView().findViewById<TextView>(R.id.tvRemindEndData).text = selectedDate
                }
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(-0xbbbbbc)
                .setContentSize(20)
                .setDate(selected)
                .setRangDate(minDate, maxDate)
                .build().show()
        }

        // Turning the toggle either on or off clears both explicit dates. initReminder then sets
        // the toggle to the state it already has, which does not fire this listener again.
        requireView().findViewById<ToggleButton>(R.id.tvRemindRecently).setOnCheckedChangeListener { _, isChecked ->
            filterModel.isRecentRemind = if (isChecked) 1 else 0
            filterModel.reminderStartDate = ""
            filterModel.reminderEndDate = ""
            initReminder()
        }

        // Any assignment here that changes a button's state runs that group's listener, which
        // writes into filterModel again. A newly checked button writes back the same code it was
        // derived from.
        val initView: () -> Unit = {
            signModeList.forEachIndexed { index, it ->
                it.isChecked = index == filterModel.signType
            }

            typeList.forEachIndexed { index, it ->
                it.isChecked = index == when (filterModel.houseType) {
                    // Inverse of the tap mapping above: code 1 checks button 0, code 0 checks
                    // button 1, code 2 checks button 2. Any other code matches no index, so every
                    // button is unchecked.
                    1 -> 0
                    0 -> 1
                    2 -> 2
                    else -> -1
                }
            }

            roleList.forEachIndexed { index, it ->
                it.isChecked = index == filterModel.role
            }

            statusList.forEachIndexed { index, it ->
                it.isChecked = index == filterModel.status
            }

            brokerageList.forEachIndexed { index, it ->
                when (filterModel.brokerage) {
                    // Code 1 checks button 0, code 0 checks button 1 and code 2 checks button 2.
                    // The text labels matched above must sit on the buttons in that order for the
                    // two directions to agree. Codes other than -1, 0, 1 and 2 leave the buttons
                    // as they are.
                    1 -> {
                        it.isChecked = index == 0
                    }
                    2 -> {
                        it.isChecked = 2 == index
                    }
                    0 -> {
                        it.isChecked = 1 == index
                    }
                    -1 -> {
                        it.isChecked = false
                    }
                }
            }

            initReminder()
        }

        // Runs after every listener is attached, so even the first sync goes through them.
        initView()

        requireView().findViewById<TextView>(R.id.tvClearCondition).setOnClickListener {
            filterModel.reset()

            // Re-syncs every group and the reminder views from whatever state reset left in the
            // model.
            initView()
        }

        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // When the fragment was recreated without a listener, this only closes the panel.
            confirmListener?.invoke(filterModel)
            finish()
        }
    }

    /**
     * Shows the reminder fields from the model; an empty date string leaves the text blank.
     */
    private fun initReminder() {
        requireView().findViewById<ToggleButton>(R.id.tvRemindRecently).isChecked = filterModel.isRecentRemind == 1
        requireView().findViewById<TextView>(R.id.tvRemindStartData).text = filterModel.reminderStartDate
        requireView().findViewById<TextView>(R.id.tvRemindEndData).text = filterModel.reminderEndDate
    }

    /**
     * Removes the fragment from the manager that holds it. commitAllowingStateLoss lets this run
     * even after the host's state has been saved, at the cost of that removal possibly not being
     * kept in the saved state.
     */
    fun finish() {
        parentFragmentManager.beginTransaction().apply {
            remove(this@ContractMoreFilterFragment)
        }.commitAllowingStateLoss()
    }

    companion object {
        fun show(
            manager: FragmentManager,
            queryModel: ContractListQueryModel,
            confirmListener: (filterModel: ContractFilterModel) -> Unit
        ) {
            // The arguments are positional, so their order must match ContractFilterModel's
            // constructor; brokerageStatus is passed in the slot the fragment reads as brokerage.
            val model = ContractFilterModel(
                queryModel.houseType,
                queryModel.role,
                queryModel.status,
                queryModel.brokerageStatus,
                queryModel.reminderStartDate,
                queryModel.reminderEndDate,
                queryModel.isRecentRemind,
                queryModel.signType
            )
            val fragment = ContractMoreFilterFragment(model, confirmListener)
            manager.beginTransaction().apply {
                // Replaces whatever this manager shows in the activity's content container. No
                // back-stack entry is added, so the system back button does not pop this
                // transaction.
                replace(android.R.id.content, fragment)

                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                commit()
            }
        }
    }
}
