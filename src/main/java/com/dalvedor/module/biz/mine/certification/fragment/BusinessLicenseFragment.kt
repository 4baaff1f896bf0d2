/*
 * Collects the business license step of company certification: the license company name, the
 * social credit code and a license photo. Typing four or more characters into the name field
 * starts a debounced search, and results with type 0 fill the candidate list. A social credit code
 * lookup (type 1) fills in both the matched name and the matched code. The match flags and the
 * ok/error icons depend on the last matched values stored here. On submit, the inputs are checked
 * and, if needed, a confirmation dialog is shown. The values are then copied into the activity's
 * certificationModel before the activity's submit is called.
 */
package com.dalvedor.module.biz.mine.certification.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.CertificationCompanyActivity
import com.dalvedor.module.biz.mine.certification.adapter.LicenseCompanyAdapter
import com.dalvedor.module.biz.mine.certification.manager.CertificationManager
import com.dalvedor.module.biz.mine.certification.viewmodel.CertificationCompanyViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.model.mine.CompanyCreditInfoModel
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.utils.ImageProcessor
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.toast
import kotlinx.android.synthetic.main.module_mine_fragment_cerification_business_license.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 营业执照
 */
class BusinessLicenseFragment : BaseVMFragment<CertificationCompanyViewModel>() {

    companion object {
        /**
         * Ties the gallery request in the mIvLicense click handler to the check in
         * onActivityResult; the two must use the same value.
         */
        private const val REQUEST_CODE_BUSINESS_LICENSE = 3
        fun newInstance() = BusinessLicenseFragment()
    }

    private lateinit var mAdapter: LicenseCompanyAdapter
    /**
     * Debounce job for the name search; it is cancelled before each new search and in onDestroy.
     */
    private var editChangeJob: Job? = null
    /**
     * Shared by the name search and the social code lookup; the type 0 callback passes whatever
     * value was assigned last to the adapter.
     */
    private var keyword: String = ""
    /**
     * Empty means no license image, so a tap opens the gallery and submit fails validation unless
     * personal is checked.
     */
    private var businessLicensePath: String = ""

    // 匹配到的营业执照企业名
    private var matchedCompanyName = ""

    // 匹配到的社会信用代码
    private var matchedSocialCode = ""

    /**
     * Only a true status sets these flags; a null or false status leaves them false, and submit
     * checks both.
     */
    private var isLicenseNameMatch = false
    private var isSocialCodeMatch = false
    /**
     * Set when a social code lookup starts and reset in the lookup callback; while it is set, the
     * name field drops any focus it gains instead of searching.
     */
    private var isFocusFromSocial = false

    /**
     * Casts the host to CertificationCompanyActivity on first use, which happens in submitInfo;
     * any other host throws there.
     */
    private val model by lazy {
        (requireActivity() as CertificationCompanyActivity).certificationModel
    }

    /**
     * Receives the same boolean as changeTopVisible, where true means the candidate list is
     * hidden.
     */
    var onLicenseNameClickListener: ((isVisibility: Boolean) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.module_mine_fragment_cerification_business_license

    override fun getViewModel(): Class<CertificationCompanyViewModel> = CertificationCompanyViewModel::class.java

    /**
     * Returns the activity, so the view model is keyed to the activity rather than to this
     * fragment.
     */
    override fun getOwner(owner: ViewModelStoreOwner): ViewModelStoreOwner = requireActivity()

    override fun initView() {
        // When companyUserType is 0 the personal option is hidden and unchecked, so submit always
        // needs the social code and the image.
        if (SharePrefManager.getLoginSp().companyUserType == 0) {
            mTvNoLicense.visibility = View.GONE
            mCbPersonal.isChecked = false
            mCbPersonal.visibility = View.GONE
        }

        mCvCompanyName.setEditText(Session.getCompanyName())
        mRvLicenseCompanyName.layoutManager = LinearLayoutManager(requireActivity())
        mAdapter = LicenseCompanyAdapter()
        mRvLicenseCompanyName.adapter = mAdapter

        //软键盘显示完成按钮
        mCvLicenseCompanyName.editTextView.imeOptions = EditorInfo.IME_ACTION_DONE
        mCvSocialCode.editTextView.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    override fun initEvent() {
        //营业执照企业名输入监听 比对营业执照企业相关的数据
        mCvLicenseCompanyName.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The whole current text is filtered again on every edit.
                keyword = s.toString()
                formatLicenseCompanyFromKeyword()
            }
        })
        //营业执照企业名焦点事件 比对营业执照企业相关的数据
        mCvLicenseCompanyName.editTextView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 社会信用代码搜索导致的焦点事件直接清除焦点
                if (isFocusFromSocial) {
                    // Clears focus so a social code lookup does not also start a name search.
                    clearLicenseCompanyFocus()
                } else {
                    keyword = mCvLicenseCompanyName.getEditText()
                    formatLicenseCompanyFromKeyword()
                }
            }
        }
        //营业执照企业名软键盘完成事件 比对营业执照企业相关的数据
        mCvLicenseCompanyName.editTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val data = mAdapter.getData()
                // 如果当前只有一条数据，且数据与输入相等，则直接设为匹配
                if (data.size == 1 && data[0].company == mCvLicenseCompanyName.getEditText()) {
                    setMatchLicenseCompanyName(data[0])
                } else {
                    changeTopVisible(true)
                    changeLicenseCompanyStatus(false)
                }
                clearLicenseCompanyFocus()
            }
            // Returning false leaves the action unconsumed, so the default handling still runs.
            return@setOnEditorActionListener false
        }
        //营业执照企业名比对列表点击
        mAdapter.onItemClickListener = {
            setMatchLicenseCompanyName(it)
            clearLicenseCompanyFocus()
        }

        // 社会信用代码输入框焦点事件发生变化
        mCvSocialCode.editTextView.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Leaving the code field starts a lookup with from = 1, and its result arrives in
                // onCompanyCreditInfoListener as type 1.
                isFocusFromSocial = true
                keyword = mCvSocialCode.getEditText()
                mViewModel.getCompanyCreditInfo(keyword, 1, activity = activity)
            }
        }
        //社会信用代码软键盘完成事件
        mCvSocialCode.editTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isFocusFromSocial = true
                keyword = mCvSocialCode.getEditText()
                mViewModel.getCompanyCreditInfo(keyword, 1, activity = activity)
                clearSocialCodeFocus()
            }
            return@setOnEditorActionListener false
        }
        //社会信用代码输入监听
        mCvSocialCode.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //输入与匹配到的社会信用代码比对，更新状态
                val str = s.toString()
                // After a match, any edit that differs from matchedSocialCode switches the code to
                // the error icon.
                changeSocialCodeStatus(str == matchedSocialCode)
            }
        })

        // 触摸营业执照企业列表区域时清除焦点并隐藏软键盘
        mFlLicenseCompanyName.setOnTouchListener { _, _ ->
            requireActivity().window.currentFocus?.clearFocus()
            val view = mRvLicenseCompanyName
            KeyBoardUtils.hideSoftKeyboard(requireActivity(), view)
            // Returns false so the touch still reaches the list, and taps on items keep working.
            return@setOnTouchListener false
        }

        // 查看大图或选择图片
        mIvLicense.setOnClickListener {
            // With a path set, a tap shows the large image; without one, it picks a single image
            // from the gallery.
            if (!TextUtils.isEmpty(businessLicensePath)) {
                CertificationManager.intoViewLargeImage(requireActivity(), businessLicensePath)
            } else {
                PictureSelectorHelper.openGallery(this, maxSelectNum = 1, requestCode = REQUEST_CODE_BUSINESS_LICENSE)
            }
        }

        //删除
        mIvLicenseDelete.setOnClickListener {
            // Clearing the path and restoring the placeholder makes the next tap open the gallery
            // again.
            businessLicensePath = ""
            mIvLicenseDelete.visibility = View.GONE
            mViewModel.loadImage(this, R.drawable.module_mine_ic_certification_business_license, mIvLicense)
        }

        //无营业执照
        mTvNoLicense.setOnClickListener {
            showCheckDialog()
        }

        //上一步
        mBtLastStep.setOnClickListener {
            (requireActivity() as CertificationCompanyActivity).lastStep()
        }

        //提交
        mBtSubmit.setOnClickListener {
            val companyName = mCvCompanyName.getEditText()
            val socialCode = mCvSocialCode.getEditText()

            // 校验
            if (TextUtils.isEmpty(companyName)) {
                "请填写注册公司名称".toast()
                return@setOnClickListener
            } else if (!mCbPersonal.isChecked && (TextUtils.isEmpty(socialCode) || (TextUtils.isEmpty(businessLicensePath)))) {
                //不是个人认证 要求输入社会信用代码 上传营业执照
                "请填写完整营业执照相关信息".toast()
                return@setOnClickListener
            } else if (!mCbPersonal.isChecked && (!isLicenseNameMatch || !isSocialCodeMatch)) {
                showMatchDialog()
                return@setOnClickListener
            }
            submitInfo()
        }
    }

    override fun initObserve() {
        // This is the only place that sets a non-empty businessLicensePath, and it also shows the
        // delete button.
        mViewModel.businessLicenseLiveData.observe(this) {
            businessLicensePath = it
            mViewModel.loadImage(this, businessLicensePath, mIvLicense)
            mIvLicenseDelete.visibility = View.VISIBLE
        }

        // Type 0 results come from the name search and type 1 from the social code; a null list is
        // treated as empty. The focus flag is reset before either branch.
        mViewModel.onCompanyCreditInfoListener = { dataList, type ->
            val list = dataList ?: arrayListOf()
            isFocusFromSocial = false
            when (type) {
                0 -> {//从营业执照企业名搜索
                    mAdapter.setData(list, keyword)
                }

                1 -> {//从社会信用代码比对匹配营业执照
                    // An empty result marks only the code as an error and leaves the name field as
                    // it was.
                    if (list.size == 0) {
                        changeSocialCodeStatus(false)
                    } else {
                        // Only the first result is used, and it overwrites both fields.
                        setMatchLicenseCompanyName(list[0])
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // GlobalScope is not tied to the fragment's lifecycle, so a pending search must be
        // cancelled by hand.
        editChangeJob?.cancel()
    }

    /**
     * 在fragment中接收图片处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 判断是否是营业执照
        if (requestCode == REQUEST_CODE_BUSINESS_LICENSE) {
            // Only the first path is used, which matches maxSelectNum = 1.
            val realPathFromAlbum = ImageUtil.getRealPathFromAlbum(data)
            if (realPathFromAlbum.isNotEmpty()) {
                realPathFromAlbum[0]?.let {
                    // The image is processed off the caller's thread and its output is uploaded
                    // with type 2; businessLicensePath is not set here.
                    ImageProcessor.processImageAsync(
                        context = requireContext(),
                        image = it
                    ) { outputPath ->
                        mViewModel.uploadPicture(outputPath, 2)
                    }
                }
            }
        }
    }

    /**
     * 从营业执照企业名筛选数据
     */
    private fun formatLicenseCompanyFromKeyword() {
        // For example: "" hides the list and clears the icon. "abc" starts no search; it clears
        // the icon if the list is showing and otherwise marks an error. "abcd" shows the list,
        // clears the icon and searches after 300 ms.
        if (TextUtils.isEmpty(keyword)) {
            changeTopVisible(true)
            changeLicenseCompanyStatus(null)
        } else if (keyword.length < 4) {
            if (mFlLicenseCompanyName.visibility == View.VISIBLE) {
                changeLicenseCompanyStatus(null)
            } else {
                changeLicenseCompanyStatus(false)
            }
        } else {
            changeTopVisible(false)
            changeLicenseCompanyStatus(null)
            editChangeJob?.cancel()
            // Each keystroke cancels the previous job, so only text that stays unchanged for 300
            // ms is sent, and keyword is read when the job fires.
            editChangeJob = GlobalScope.launch(Dispatchers.Main) {
                delay(300)
                mViewModel.getCompanyCreditInfo(
                    keyword = keyword,
                    from = 0,
                    activity = activity
                )
            }
        }
    }

    //设置匹配后的营业执照企业名
    private fun setMatchLicenseCompanyName(model: CompanyCreditInfoModel) {
        // The stored matched values are the basis for later comparisons in the code watcher and
        // checkBackIsMatch.
        mCvLicenseCompanyName.setEditText(model.company)
        matchedCompanyName = model.company

        mCvSocialCode.setEditText(model.creditCode)
        matchedSocialCode = model.creditCode

        // The final calls hide the list and set both flags true, whatever the field listeners did
        // in between.
        changeTopVisible(true)
        changeLicenseCompanyStatus(true)
        changeSocialCodeStatus(true)
    }

    /**
     * 隐藏或者显示营业执照企业列表
     * @param isVisibility true时隐藏列表，显示提示和注册公司名称
     */
    fun changeTopVisible(isVisibility: Boolean) {
        // True hides the candidate list and shows the tip and the registered company name; false
        // does the reverse.
        mFlLicenseCompanyName.visibility = if (isVisibility) View.GONE else View.VISIBLE
        mTvBusinessLicenseTip.visibility = if (isVisibility) View.VISIBLE else View.GONE
        mCvCompanyName.visibility = if (isVisibility) View.VISIBLE else View.GONE
        onLicenseNameClickListener?.invoke(isVisibility)
    }

    /**
     * 检查是否匹配后的值与当前输入值一致
     */
    fun checkBackIsMatch() {
        // Before any match, matchedCompanyName is empty, so only an empty field would be marked
        // ok.
        changeLicenseCompanyStatus(mCvLicenseCompanyName.getEditText() == matchedCompanyName)
    }

    /**
     * 改变营业执照企业状态
     * @param isMatch null到匹配清空drawable，false到匹配到错误，true到完全匹配
     */
    private fun changeLicenseCompanyStatus(isMatch: Boolean?) {
        // Null clears the icon, false shows the error icon and true shows the ok icon.
        isLicenseNameMatch = isMatch ?: false
        if (isMatch == null) {
            mCvLicenseCompanyName.setThemeDrawableEnd(0)
        } else {
            mCvLicenseCompanyName.setThemeDrawableEnd(
                if (isMatch) R.drawable.module_mine_ic_certification_ok
                else R.drawable.module_mine_ic_certification_error
            )
        }
    }

    /**
     * 改变社会信用代码状态
     * @param isMatch null到清空，false到匹配到错误，true到完全匹配
     */
    private fun changeSocialCodeStatus(isMatch: Boolean?) {
        // Same rule as the license name status, applied to the social credit code field.
        isSocialCodeMatch = isMatch ?: false
        if (isMatch == null) {
            mCvSocialCode?.setThemeDrawableEnd(0)
        } else {
            mCvSocialCode?.setThemeDrawableEnd(
                if (isMatch) R.drawable.module_mine_ic_certification_ok
                else R.drawable.module_mine_ic_certification_error
            )
        }
    }

    //让营业执照企业的EditText失去焦点并隐藏软键盘
    private fun clearLicenseCompanyFocus() {
        mCvLicenseCompanyName.editTextView.clearFocus()
        val view = mRvLicenseCompanyName
        KeyBoardUtils.hideSoftKeyboard(requireActivity(), view)
    }

    //让社会信用代码的EditText失去焦点并隐藏软键盘
    private fun clearSocialCodeFocus() {
        mCvSocialCode.editTextView.clearFocus()
        val view = mCvSocialCode
        KeyBoardUtils.hideSoftKeyboard(requireActivity(), view)
    }

    /**
     * 无营业执照时点击提示
     */
    private fun showCheckDialog() {
        val checkDialog = AlertDialogFragment.newInstance(
            getString(R.string.reminder),
            getString(R.string.module_mine_certification_check_personal_dialog),
            object : AlertDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(fragment: AlertDialogFragment) {
                    //选择是
                    mCbPersonal.isChecked = true
                    fragment.dismiss()
                }

                override fun onNegativeClick(fragment: AlertDialogFragment) {
                    //选择否
                    mCbPersonal.isChecked = false
                    fragment.dismiss()
                }
            }
        )
        // Sets the button labels for the yes/no choice.
        checkDialog.negativeText = "否"
        checkDialog.setPositiveText("是")
        checkDialog.show(requireActivity().supportFragmentManager, "simple_alert_dialog")
    }

    /**
     * 未全部匹配后点击提交提示
     */
    private fun showMatchDialog() {
        val checkDialog = AlertDialogFragment.newInstance(
            getString(R.string.reminder),
            getString(R.string.module_mine_certification_match_dialog),
            object : AlertDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(fragment: AlertDialogFragment) {
                    //选择是
                    submitInfo()
                    fragment.dismiss()
                }

                override fun onNegativeClick(fragment: AlertDialogFragment) {
                    //选择否
                    fragment.dismiss()
                }
            }
        )
        checkDialog.negativeColor = R.color.theme_color
        checkDialog.show(requireActivity().supportFragmentManager, "simple_alert_dialog")
    }

    //提交数据
    private fun submitInfo() {
        // The activity's shared model must be filled before the activity's submit is called;
        // certifyType is 1 for personal and 0 otherwise.
        model.registerCompanyName = mCvCompanyName.getEditText()
        model.businessLicenseName = mCvLicenseCompanyName.getEditText()
        model.socialCreditCode = mCvSocialCode.getEditText()
        model.businessLicenseImagePath = businessLicensePath
        model.certifyType = if (mCbPersonal.isChecked) 1 else 0
        (requireActivity() as CertificationCompanyActivity).submit()
    }
}
