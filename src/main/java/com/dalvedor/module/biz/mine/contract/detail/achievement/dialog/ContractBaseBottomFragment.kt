/*
 * Dialog fragment that lets the user pick a UserModelEntity either by walking two or three linked
 * columns or by typing a name and choosing from keyword search results. The columns are a left
 * list, a middle list and an optional right list of users. Subclasses supply each column's data,
 * row binding and click callbacks, while this class builds the adapters, keeps one selected index
 * per column and highlights the row whose position equals that index. A left click resets the
 * middle and right selections to 0, and a middle click resets the right one. Confirm reads the
 * selection from the search results when they are showing, otherwise from the right column, or
 * from the middle column when there is no right list, then passes the user (or null when its
 * pkUser is empty) to confirmListener and dismisses.
 */
package com.dalvedor.module.biz.mine.contract.detail.achievement.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.extensions.addAfterTextChangedListener
import com.dalvedor.module.sdk.utils.OrganizationUtil
import java.util.Locale
import java.util.regex.Pattern

/**
 * 支持左右中模式的底部弹窗
 */
abstract class ContractBaseBottomFragment<L, M>(
    private val confirmListener: (UserModelEntity?) -> Unit
) : DialogFragment() {

    /** 搜索结果为空的View **/
    private val mSearchEmptyView: TextView by lazy {
        // Created lazily because it needs the fragment's context; the search adapter shows it in
        // place of rows when a search returns no users.
        TextView(context).apply {
            textSize = 15f
            text = "没有搜索到经纪人哦~"
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.color_7D8082))
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    /** 最左边的默认选择下标 **/
    var mSelectedIndexLeft = 0

    /** 中间的默认选择下标 **/
    var mSelectedIndexMiddle = 0

    /** 右边的默认选择下标 **/
    var mSelectedIndexRight = 0

    /** 搜索结果默认选择下标 **/
    var mSelectedIndexSearch = -1

    /** 当前搜索词 **/
    private var mSearchText = ""

    /** 最左边的数据，子类提供 **/
    abstract val mLeftData: List<L>

    /** 中间的数据，子类提供 **/
    abstract val mMiddleData: List<M>

    /** 右边的数据，为null时不显示第三列，子类提供 **/
    abstract val mRightData: List<UserModelEntity>?

    /** 最左边item点击事件回调 **/
    abstract val mLeftItemClick: (index: Int) -> Unit

    /** 中间item点击事件回调 **/
    abstract val mMiddleItemClick: (index: Int) -> Unit

    /** 右边item点击事件回调，可为null **/
    abstract val mRightItemClick: ((index: Int) -> Unit)?

    /** 最左边item赋值，子类提供 **/
    abstract val mLeftConvert: (helper: BaseViewHolder, item: L) -> Unit

    /** 中间item赋值，子类提供 **/
    abstract val mMiddleConvert: (helper: BaseViewHolder, item: M) -> Unit

    /** 右边item赋值，子类提供，可为null **/
    abstract val mRightConvert: ((helper: BaseViewHolder, item: UserModelEntity) -> Unit)?

    /** 最左边Adapter **/
    lateinit var mAdapterLeft: BaseQuickAdapter<L, BaseViewHolder>

    /** 中间Adapter **/
    lateinit var mAdapterMiddle: BaseQuickAdapter<M, BaseViewHolder>

    /** 右边adapter，取决于获取到的数据是否是null **/
    var mAdapterRight: BaseQuickAdapter<UserModelEntity, BaseViewHolder>? = null

    /** 搜索结果adapter **/
    private val mAdapterSearch: BaseQuickAdapter<UserModelEntity, BaseViewHolder> by lazy {
        // Built on first access, which is the first non-empty search text; it calls requireView(),
        // so it must not be touched before onViewCreated.
        initAdapterSearch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built; STYLE_NO_FRAME leaves
        // all framing to the layout.
        setStyle(STYLE_NO_FRAME, R.style.dialog_adjust_soft_input_transparent_bg)
        // Back press cannot cancel the dialog; it closes only through dismiss(), from the
        // background tap or a confirm.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // ADJUST_RESIZE shrinks the window above the soft keyboard so the search field and lists
        // stay reachable while typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Taps on flBg close the dialog explicitly, because cancel-on-touch-outside is turned off
        // above.
        requireView().findViewById<FrameLayout>(R.id.flBg).setOnClickListener {
            dismiss()
        }
        // Order matters: initAdapters must run before the three RecyclerView setups, which read
        // the lateinit adapters; initSearch only registers a listener, and the search adapter is
        // built later on the first typed text.
        initSearch()
        initAdapters()
        initRecycleViewLeft()
        initRecycleViewMiddle()
        initRecycleViewRight()
        initConfirmClick()
    }

    /**
     * Text shown for one search result row; every occurrence of the current search text inside it
     * is coloured blue by generateSpannableStr.
     */
    abstract fun generateSearchResult(item: UserModelEntity): String

    private fun initAdapters() {
        // The subclass data lists are read once here and handed to the adapters as their data.
        mAdapterLeft = object : BaseQuickAdapter<L, BaseViewHolder>(
            R.layout.module_mine_contract_add_achievement_split_type_item_left,
            mLeftData
        ) {
            override fun convert(helper: BaseViewHolder, item: L): Unit = with(helper) {
                // The highlight is recomputed on every bind, so notifyDataSetChanged after an
                // index change moves the blue colour from the old row to the new one.
                val isSelected = helper.layoutPosition == mSelectedIndexLeft
                val color = ContextCompat.getColor(
                    context!!,
                    if (isSelected) {
                        R.color.color_0F8CFF_blue
                    } else {
                        R.color.color_282B32
                    }
                )
                setTextColor(R.id.tvLeft, color)
                // Runs after the colour is set, so the subclass binding comes last and may
                // overwrite tvLeft.
                mLeftConvert(helper, item)
            }
        }
        mAdapterMiddle = object : BaseQuickAdapter<M, BaseViewHolder>(
            R.layout.module_mine_contract_add_achievement_split_type_item_middle,
            mMiddleData
        ) {
            override fun convert(helper: BaseViewHolder, item: M): Unit = with(helper) {
                val isSelected = helper.layoutPosition == mSelectedIndexMiddle
                val color = ContextCompat.getColor(
                    context!!,
                    if (isSelected) {
                        R.color.color_0F8CFF_blue
                    } else {
                        R.color.color_282B32
                    }
                )
                setTextColor(R.id.tvMiddle, color)
                mMiddleConvert(helper, item)
            }
        }
        // With mRightData null the right adapter stays null and no third column is set up.
        if (noThirdList()) {
            return
        }
        mAdapterRight = object : BaseQuickAdapter<UserModelEntity, BaseViewHolder>(
            R.layout.module_mine_contract_add_achievement_split_type_item_right,
            mRightData
        ) {
            override fun convert(helper: BaseViewHolder, item: UserModelEntity): Unit = with(helper) {
                setText(R.id.tvRight, item.userName)
                val isSelected = helper.layoutPosition == mSelectedIndexRight
                val color = ContextCompat.getColor(
                    context!!,
                    if (isSelected) {
                        R.color.color_0F8CFF_blue
                    } else {
                        R.color.color_282B32
                    }
                )
                setTextColor(R.id.tvRight, color)
                // Optional extra binding for a right row, applied after the user name and colour.
                mRightConvert?.invoke(helper, item)
            }
        }
    }

    private fun initRecycleViewRight() {
        if (noThirdList()) {
            return
        }
        requireView().findViewById<RecyclerView>(R.id.rvRight).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapterRight
            // Scrolls so a preset selection index is visible when the dialog opens; the other two
            // columns do the same.
            scrollToPosition(mSelectedIndexRight)
        }
        // Picking a right row changes no other selection; all rows are rebound so the highlight
        // moves, then the optional callback gets the position.
        mAdapterRight?.setOnItemClickListener { adapter, _, position ->
            mSelectedIndexRight = position
            adapter.notifyDataSetChanged()
            mRightItemClick?.invoke(position)
        }
    }

    /**
     * Decides both whether the right column exists and which confirm path the button uses.
     */
    private fun noThirdList() = mRightData == null

    private fun initRecycleViewMiddle() {
        requireView().findViewById<RecyclerView>(R.id.rvMiddle).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapterMiddle
            scrollToPosition(mSelectedIndexMiddle)
        }
        mAdapterMiddle.setOnItemClickListener { adapter, _, position ->
            mSelectedIndexMiddle = position
            // A new middle row invalidates the right pick, so the right selection goes back to its
            // first row.
            mSelectedIndexRight = 0
            adapter.notifyDataSetChanged()
            mMiddleItemClick(position)
        }
    }

    private fun initRecycleViewLeft() {
        requireView().findViewById<RecyclerView>(R.id.rvLeft).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapterLeft
            scrollToPosition(mSelectedIndexLeft)
        }
        mAdapterLeft.setOnItemClickListener { adapter, _, position ->
            mSelectedIndexLeft = position
            // Changing the left column resets both dependent selections to their first row; only
            // the left adapter is notified here before mLeftItemClick receives the position.
            mSelectedIndexMiddle = 0
            mSelectedIndexRight = 0
            adapter.notifyDataSetChanged()
            mLeftItemClick(position)
        }
    }

    private fun initAdapterSearch(): BaseQuickAdapter<UserModelEntity, BaseViewHolder> {

        // Starts without data; rows arrive through setNewData from the search text listener.
        val searchAdapter = object : BaseQuickAdapter<UserModelEntity, BaseViewHolder>(
            R.layout.module_mine_contract_add_achievement_split_type_item_search
        ) {
            override fun convert(helper: BaseViewHolder, item: UserModelEntity) = with(helper) {
                val searchResult = generateSearchResult(item)
                val searchTextSpannable = generateSpannableStr(searchResult)
                setText(R.id.tvSearch, searchTextSpannable)
                val containerView = getView<View>(R.id.tvSearch)
                updateSelectItemBG(containerView, helper.layoutPosition == mSelectedIndexSearch)
            }
        }
        searchAdapter.setEmptyView(mSearchEmptyView)
        requireView().findViewById<RecyclerView>(R.id.rvSearch).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvSearch).adapter = searchAdapter

        // Selecting a result enables confirm, which typing had disabled.
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            mSelectedIndexSearch = position
            requireView().findViewById<TextView>(R.id.tvConfirm).isEnabled = true
            adapter.notifyDataSetChanged()
        }
        return searchAdapter
    }

    /**
     * Search rows mark the selected row with a grey background rather than a text colour.
     */
    fun updateSelectItemBG(view: View, isSelected: Boolean) {
        view.setBackgroundColor(
            if (isSelected) {
                ContextCompat.getColor(requireContext(), R.color.color_F5F5F5)
            } else {
                ContextCompat.getColor(requireContext(), R.color.white)
            }
        )
    }

    /**
     * Colours every case-insensitive occurrence of mSearchText in searchResult: both strings are
     * lowercased with the default locale, and the offsets found in the lowercased copy are applied
     * to the original text. For example, searching "li" in "Li Ming" matches 0..2 and colours
     * "Li".
     */
    private fun generateSpannableStr(
        searchResult: String
    ): SpannableStringBuilder {
        val finished: SpannableStringBuilder = SpannableStringBuilder(searchResult)
        // 搜索词按字面匹配，避免特殊字符被当作正则
        val pattern = Pattern.compile(Pattern.quote(mSearchText.lowercase(Locale.getDefault())))
        val matcher =
            pattern.matcher(SpannedString(searchResult.lowercase(Locale.getDefault())))

        // find() continues after the previous match, so repeated occurrences each get their own
        // span.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            finished.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_0F8CFF_blue
                    )
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return finished
    }

    private fun initConfirmClick() {
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // A visible search list means a search is active, so its selection takes priority over
            // the columns.
            if (requireView().findViewById<RecyclerView>(R.id.rvSearch).visibility == View.VISIBLE) {
                doConfirmBySearch()
            } else {
                if (noThirdList()) {
                    doConfirmByMiddle()
                } else {
                    doConfirmByRight()
                }
            }
        }
    }

    private fun doConfirmBySearch() {
        // When getItem returns null for the index, such as -1 before any result is picked, the
        // click does nothing.
        val userItem = mAdapterSearch.getItem(mSelectedIndexSearch) ?: return
        // An entry with a null or empty pkUser is reported to the listener as null rather than as
        // that user.
        val user = if (userItem.pkUser.isNullOrEmpty()) null else userItem
        confirmListener(user)
        dismiss()
    }

    private fun doConfirmByRight() {
        // The right selection defaults to 0, so confirming without touching that column picks its
        // first user.
        val item = mAdapterRight?.getItem(mSelectedIndexRight) ?: return
        val user = if (item.pkUser.isNullOrEmpty()) null else item
        confirmListener(user)
        dismiss()
    }

    private fun doConfirmByMiddle() {
        // Without a third column the middle items must themselves be UserModelEntity instances,
        // otherwise this cast throws.
        val item = (mAdapterMiddle.getItem(mSelectedIndexMiddle) ?: return) as UserModelEntity
        val user = if (item.pkUser.isNullOrEmpty()) null else item
        confirmListener(user)
        dismiss()
    }

    private fun initSearch() {
        requireView().findViewById<EditText>(R.id.etSearch).hint = "请输入姓名进行筛选"
        requireView().findViewById<EditText>(R.id.etSearch).addAfterTextChangedListener { editable: Editable? ->
            mSelectedIndexSearch = -1
            requireView().findViewById<TextView>(R.id.tvConfirm).isEnabled =
                editable == null || editable.isEmpty()
            // Empty text restores the organization columns; any text hides them and shows the
            // results list instead.
            if (TextUtils.isEmpty(editable)) {
                requireView().findViewById<ConstraintLayout>(R.id.clOrganization).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvSearch).visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.clOrganization).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvSearch).visibility = View.VISIBLE
                // mSearchText is stored before setNewData so the rebound rows highlight the
                // current term.
                mSearchText = editable.toString()
                val searchResults = searchUser(mSearchText)
                mAdapterSearch.setNewData(searchResults)
            }
        }
    }

    private fun searchUser(searchText: String): MutableList<UserModelEntity> {
        // Matches come from the OrganizationUtil keyword lookup and are copied into a mutable list
        // for the adapter.
        val filterList = OrganizationUtil.findUserModelByKeyword(searchText).toMutableList()
        return filterList
    }
}
