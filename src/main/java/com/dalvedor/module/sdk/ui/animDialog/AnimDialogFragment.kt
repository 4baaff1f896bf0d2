/*
 * A dialog fragment that swaps its content among five scene layouts inside the flDialog frame with
 * a transition, then binds a model's texts, check states and callbacks to whatever views the
 * current scene contains. Type and model live in observable properties: before onViewCreated they
 * are only stored, and afterwards a new type runs a transition while a new model rebinds. Each
 * transition looks the views up again from the scene root, so the view fields hold the lookups of
 * the latest scene. A positive click reports a derived check type and the report checkbox state
 * back through the model's callbacks.
 */
package com.dalvedor.module.sdk.ui.animDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.transition.AutoTransition
import android.transition.Scene
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.setting.Session

import kotlin.properties.Delegates

open class AnimDialogFragment : DialogFragment() {

    private var ctvDesc: CheckedTextView? = null
    private var ctvDescUnEnable: View? = null
    private var mTvNegative: TextView? = null
    private var mTvPositive: TextView? = null
    private var mTvDialogTitle: TextView? = null
    private var mCtvReport: CheckedTextView? = null
    private lateinit var mScene0: Scene
    private lateinit var mScene1: Scene
    private lateinit var mScene2: Scene
    private lateinit var mScene3: Scene
    private lateinit var mScene4: Scene
    private var view2: View? = null
    private var mTransitionSet: TransitionSet? = null
    private var isViewCreated: Boolean = false

    /**
     * Starts at -1. A change only transitions once the view exists and the value is 0 or more.
     * Before that, onViewCreated applies the stored value itself; if it is still -1 there,
     * transition falls through to scene 3.
     */
    private var mType: Int by Delegates.observable(-1) { _, oy, ny ->
        if (ny > -1 && oy != ny && isViewCreated) {
            transition(ny)
        }
    }

    /**
     * Compared by equality, so setting an equal model after view creation does not rebind.
     */
    protected var mModel: AnimDialogModel by Delegates.observable(AnimDialogModel()) { _, oy, ny ->
        if (oy != ny && isViewCreated) {
            initView()
        }
    }

    private fun initView() {
        // The local copy is what the click listeners below capture, so each listener keeps the
        // model that was current when it was bound.
        val mModel = mModel
        mTvDialogTitle?.text = mModel.title
        ctvDesc?.text = mModel.desc
        // Any status other than UNCHECKED or CHECKED disables ctvDesc and routes taps to the
        // overlay view instead. Nothing shown here enables it again.
        when (mModel.checkStatus) {
            AnimDialogModel.CheckType.UNCHECKED -> ctvDesc?.isChecked = false
            AnimDialogModel.CheckType.CHECKED -> ctvDesc?.isChecked = true
            else -> {
                // 必须选中处理
                ctvDesc?.isEnabled = false
                ctvDescUnEnable?.setOnClickListener {
                    mModel.descClickListener?.invoke()
                }
            }
        }
        // -1 means there is no description row, so it is hidden. Otherwise the view gets its own
        // click handler that flips the check.
        if (mModel.descDrawableStart != -1) {
            ctvDesc?.apply {
                isChecked = !isChecked
            }
            ctvDesc?.setOnClickListener {
                ctvDesc!!.isChecked = !ctvDesc!!.isChecked
            }
        } else {
            ctvDesc?.visibility = View.GONE
        }
        // erpType 为 999 时隐藏 ctvDesc
        if (mModel.erpType == 999) {
            ctvDesc?.visibility = View.GONE
        }
        mTvNegative?.text = mModel.negativeText
        mTvNegative?.setOnClickListener {
            mModel.negativeCallback?.invoke()
        }
        mTvPositive?.text = mModel.positiveText
        mTvPositive?.setOnClickListener {
            val desc = ctvDesc
            // Example: descDrawableStart is 5 and ctvDesc is disabled, which gives MUST_CHECK; if
            // it is enabled and checked, CHECKED; if it is -1, UNCHECKED whatever the view shows.
            val type = when (mModel.descDrawableStart) {
                -1 -> AnimDialogModel.CheckType.UNCHECKED // 没有已阅
                else -> {
                    if (desc != null && desc.isEnabled.not()) AnimDialogModel.CheckType.MUST_CHECK // 必须选中处理
                    else if (desc != null && desc.isChecked) AnimDialogModel.CheckType.CHECKED
                    else AnimDialogModel.CheckType.UNCHECKED
                }
            }
            mModel.positiveCallback?.invoke(type)
            // Called after positiveCallback. It reports false when the current scene has no report
            // checkbox.
            mModel.dealReportListener?.invoke(mCtvReport?.isChecked ?: false)
        }
        mCtvReport?.apply {
            text = formatDealReport()
            // When the session flag is 1, the box starts checked and the early return ignores
            // taps, so sending stays on.
            isChecked = Session.getAutoSendMessageEnable() == 1
            setOnClickListener {
                if (Session.getAutoSendMessageEnable() == 1) {
                    return@setOnClickListener
                }
                mCtvReport?.apply {
                    isChecked = !isChecked
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.module_sdk_fragment_animation_dialog, container, false)
        return inflate

    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                val lp = attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置宽度
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度
                lp.gravity = Gravity.CENTER // 设置 gravity 为居中
                attributes = lp
                // The transparent window background lets the layout's own background and corners
                // show.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCanceledOnTouchOutside(false)
            }
        }
    }

    fun setModel(model: AnimDialogModel) {
        this.mModel = model
    }

    fun setType(type: DialogType) {
        this.mType = type.type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // All five scenes share flDialog as their root, so entering one replaces the content of
        // that frame.
        mScene0 = Scene.getSceneForLayout(requireView().findViewById<FrameLayout>(R.id.flDialog), R.layout.module_sdk_fragment_animation_dialog0, context)
        mScene1 = Scene.getSceneForLayout(requireView().findViewById<FrameLayout>(R.id.flDialog), R.layout.module_sdk_fragment_animation_dialog1, context)
        mScene2 = Scene.getSceneForLayout(requireView().findViewById<FrameLayout>(R.id.flDialog), R.layout.module_sdk_fragment_animation_dialog2, context)
        mScene3 = Scene.getSceneForLayout(requireView().findViewById<FrameLayout>(R.id.flDialog), R.layout.module_sdk_fragment_animation_dialog3, context)
        mScene4 = Scene.getSceneForLayout(requireView().findViewById<FrameLayout>(R.id.flDialog), R.layout.module_sdk_fragment_animation_dialog4, context)
        transition(mType)
    }

    /**
     * IDs missing from a scene's layout leave the field null, and initView's safe calls then skip
     * that view.
     */
    fun findView(scene: Scene) {
        val sceneRoot = scene.sceneRoot
        view2 = sceneRoot.findViewById(R.id.view2)
        ctvDesc = sceneRoot.findViewById(R.id.ctvDesc)
        ctvDescUnEnable = sceneRoot.findViewById(R.id.ctvDescUnEnable)
        mTvNegative = sceneRoot.findViewById(R.id.mTvNegative)
        mTvPositive = sceneRoot.findViewById(R.id.mTvPositive)
        mTvDialogTitle = sceneRoot.findViewById(R.id.mTvDialogTitle)
        mCtvReport = sceneRoot.findViewById(R.id.mCtvReport)
    }

    fun setTransitionSet(transitionSet: TransitionSet) {
        mTransitionSet = transitionSet
    }

    /**
     * Falls back to an AutoTransition. setTransitionSet only affects transitions that run after it
     * is called.
     */
    private fun getTransitionSet(): TransitionSet {
        return mTransitionSet ?: AutoTransition()
    }

    private fun transition(type: Int) {
        // Values 0, 1, 2 and 4 pick their own scene; 3 and any other value pick scene 3.
        val scene = when (type) {
            0 -> mScene0
            1 -> mScene1
            2 -> mScene2
            4 -> mScene4
            else -> mScene3
        }
        TransitionManager.go(scene, getTransitionSet())
        // TransitionManager.go inflates fresh views into the root, so views are looked up again
        // and rebound afterwards.
        findView(scene)
        initView()
    }

    private fun formatDealReport(): SpannableString {
        if (Session.getAutoSendMessageEnable() == 0) {
            return SpannableString("发送战报")
        } else {
            return SpannableString("发送战报\n管理员已开启强制发送战报").apply {
                // Indices 5 to 17 cover the second line: 4 characters, a newline at index 4, then
                // 12 characters at indices 5 to 16. The span makes them 12dp and gray.
                setSpan(AbsoluteSizeSpan(12, true), 5, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(), com.dalvedor.module.sdk.R.color.color_99a_gray)), 5, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    companion object {

        /**
         * Model and type are set before any view exists, so the observers only store them and
         * onViewCreated applies them.
         */
        fun newInstance(type: DialogType, model: AnimDialogModel): AnimDialogFragment {
            return AnimDialogFragment().apply {
                setModel(model)
                setType(type)
            }
        }

        const val TAG = "simple_anim_dialog"
    }

    /**
     * Each value's type is the scene index that transition selects.
     */
    enum class DialogType(val type: Int) {
        CHECK_TEXT_MULTI_BUTTON(0),
        CHECK_TEXT_SINGLE_BUTTON(1),
        JUST_TITLE_MULTI_BUTTON(2),
        JUST_TITLE_SINGLE_BUTTON(3),
        FROM_CONTRACT_TASK(4),
        ;
    }
}
