/*
 * Provides a base fragment with lazy loading driven by setUserVisibleHint and the view lifecycle.
 * initView runs in onViewCreated. initData and initEvent run once per view, on the first moment
 * the view is both created and visible, or straight after view creation when isLazyLoad returns
 * false. Views are taken from ViewPool when it has one for the layout. onDestroyView resets the
 * flags, so a recreated view loads again. It also shows a loading dialog attached to the host
 * activity.
 */
package com.dalvedor.module.sdk.app

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity

import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.sdk.utils.ViewPool
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog

/**
 * [类描述] 加载框fragment基类
 */
abstract class BaseLoadingFragment : BaseFragment() {
    private var loadingDialog: DalvedorLoadingDialog? = null

    /**
     * activity是否可见
     */
    var isActivityVisible = false
    /**
     * view是否可见
     */
    var isViewVisible = false
    /**
     * view首次可见
     */
    private var isViewFirstVisible = false
    /**
     * view是否创建
     */
    var isViewCreated = false



    protected open fun isLazyLoad(): Boolean {
        return true
    }

    private fun doOnFirstVisible() {
        Log.d("BaseLoadingFragment:${javaClass.simpleName}", "doOnFirstVisible")
        initData()
        initEvent()
    }

    protected open fun doOnVisible() {
        Log.d("BaseLoadingFragment:${javaClass.simpleName}", "doOnVisible")
    }

    /**
     * The first call that finds the view created and visible runs initData and initEvent once per view.
     * Later visible calls run only doOnVisible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isViewVisible = isVisibleToUser
        // Suppose the hint becomes true before the view exists: tryDoOnFirstVisible fails and
        // isViewCreated is false, so nothing runs. onViewCreated then performs the first pass.
        if (!tryDoOnFirstVisible() && isViewCreated && isViewVisible && isVisibleToUser) {
            doOnVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        isActivityVisible = true
    }

    override fun onStop() {
        super.onStop()
        isActivityVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewPool may supply a ready view for this layout; otherwise the layout is inflated
        // without being attached.
        val view: View? = ViewPool.getView(getLayoutId())
        return view ?: inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        isViewCreated = true
        // This covers a visible hint that arrived before the view was created.
        tryDoOnFirstVisible()
        // Non-lazy fragments run doOnFirstVisible directly, without doOnVisible.
        // tryDoOnFirstVisible requires isLazyLoad, so the pass never runs twice.
        if (!isLazyLoad()) {
            doOnFirstVisible()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        // Clearing the flag lets the next view run initData and initEvent again.
        isViewFirstVisible = false
    }

    /** Returns whether this call ran the first-visible pass, whose doOnVisible is then done. */
    private fun tryDoOnFirstVisible(): Boolean {
        if (!isViewFirstVisible && isViewCreated && isViewVisible && isLazyLoad()) {
            isViewFirstVisible = true
            doOnFirstVisible()
            doOnVisible()
            return true
        }
        return false
    }


    abstract fun initView()

    abstract fun initData()

    abstract fun initEvent()

    abstract fun getLayoutId(): Int
    fun getFragmentName(): String {
        return javaClass.simpleName
    }

    open fun showLoading() {
        if (loadingDialog == null) {
            // The fragment must be attached to a ComponentActivity host; the cast throws
            // otherwise. Unlike the activity version, this method must be called on the main
            // thread.
            val activity: ComponentActivity = this.activity as ComponentActivity
            loadingDialog = DalvedorLoadingDialog.create(activity)
        }
        // Showing is skipped while the fragment is being removed.
        if (loadingDialog!!.isShowing == false && !this.isRemoving) {
            loadingDialog!!.show()
        }
    }

    open fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog!!.dismiss()
        }
    }
}
