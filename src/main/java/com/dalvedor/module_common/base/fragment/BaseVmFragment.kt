package com.dalvedor.module_common.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.getVmClazz

abstract class BaseVmFragment<VM : BaseViewModel> : BaseParamsFragment() {

    lateinit var mViewModel: VM

    lateinit var mActivity: AppCompatActivity

    private var loadingDialog: DalvedorLoadingDialog? = null

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initEvent()

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same order as BaseVmActivity: the view model exists before the loading observers and the
        // subclass hooks.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        registerUiChange(mViewModel)
        initView(savedInstanceState)
        createObserver()
        initEvent()
        initData()
    }

    fun showLoading(message: String = "") {
        if (loadingDialog == null) {
            loadingDialog = DalvedorLoadingDialog.create(mActivity, message)
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * 将非该Fragment绑定的ViewModel添加 loading回调
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { registerUiChange(it) }
    }

    private fun registerUiChange(viewModel: BaseViewModel) {
        viewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
    }
}
