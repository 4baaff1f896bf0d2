/*
 * Binds read-only customer rows and decides how much of each decoded phone number to reveal from
 * the item's isShow flag and the adapter-wide virtualPhone and hasPermission settings. setVirtual
 * stores those two settings and convert reads them on every bind, so they only affect rows bound
 * after the call. The creator and set-default lines look up user names through UserModel and
 * append the first 16 characters of the stored times. Every tappable view is forwarded with a
 * companion tag, and whoever listens for item child clicks does the handling.
 */
package com.dalvedor.module.biz.house.customer.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.databinding.ItemCustomerBinding
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.setItemChildTagLongClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class CustomerItemAdapter : ViewBindingQuickAdapter<ItemCustomerBinding, HouseCustomer>() {

    /**
     * Set only through setVirtual. It picks which operation bar is shown and, together with
     * hasPermission, whether a revealed number is replaced by the hidden-call label.
     */
    private var virtualPhone: Boolean = false
    private var hasPermission: Boolean = false

    override fun convert(holder: ViewBindingViewHolder<ItemCustomerBinding>, item: HouseCustomer) {
        val binding = holder.viewBinding

        //客户姓名
        binding.tvName.text = item.customerName
        //手机号
        val phone = EncodeUtils.decodeString(item.cellphone)
        // An empty phone is shown as is. If isShow is false, the number is masked. If it is shown,
        // it becomes the hidden-call label only when virtualPhone is true and hasPermission is
        // false; otherwise the decoded number appears. For example, virtualPhone true,
        // hasPermission false and isShow true gives the label.
        binding.tvPhone.text =
            if (TextUtils.isEmpty(phone)) phone else if (item.isShow) if (!hasPermission && virtualPhone) "已开启隐号通话" else phone else "********"
        // The color follows the text actually displayed, so only the hidden-call label gets the
        // theme color and every other value uses the normal text color.
        binding.tvPhone.setTextColor(if (binding.tvPhone.text == "已开启隐号通话") ContextCompat.getColor(binding.tvPhone.context,
            R.color.theme_color) else ContextCompat.getColor(binding.tvPhone.context,
            R.color.color_282b32))
        //眼睛图标是否显示
        binding.ivEye.visibility =
            if (TextUtils.isEmpty(phone) || item.isShow) View.GONE else View.VISIBLE
        //客户描述
        binding.tvDescription.text = item.description
        // 是否是默认客户
        binding.tvDefault.visibility = if (item.isDefault == 1) View.VISIBLE else View.GONE
        // 客户添加
        binding.tvAddPhone.text =
            if (item.pkUserCreator == "00000000-0000-0000-0000-000000000000") "-" else UserModel.queryUserModelByPkUser(
                item.pkUserCreator)?.userName.orEmpty() + "  " + item.createTime.substring(0, 16)
        // For a non-default customer the whole set-default block is hidden. substring(0, 16)
        // throws if setDefaultTime is shorter than 16 characters, and an unknown user leaves only
        // the two spaces and the time.
        if (item.isDefault == 1) {
            binding.llDefault.visibility = View.VISIBLE
            binding.tvAddDefault.text =
                if (item.pkUserSetDefault == "00000000-0000-0000-0000-000000000000") "-" else UserModel.queryUserModelByPkUser(
                    item.pkUserSetDefault)?.userName.orEmpty() + "  " + item.setDefaultTime.substring(0, 16)
        } else {
            binding.llDefault.visibility = View.GONE
        }
        // Exactly one of the two operation bars is visible, and virtualPhone alone decides which.
        binding.llOperate.visibility = if (virtualPhone) View.VISIBLE else View.GONE
        binding.llMoreOperate.visibility = if (virtualPhone) View.GONE else View.VISIBLE
        // 长按手机号
        setItemChildTagLongClick(binding.tvPhone, holder, TAG_PHONE)
        // 眼睛小图标
        setItemChildTagClick(binding.ivEye, holder, TAG_EYE)
        //更多操作按钮
        setItemChildTagClick(binding.tvMore, holder, TAG_MORE)
        //发送短信绑定点击事件
        setItemChildTagClick(binding.tvSendSms, holder, TAG_SEND_SMS)
        //绑定短信房源点击事件
        setItemChildTagClick(binding.tvSmsHouse, holder, TAG_SMS_HOUSE)
        //绑定呼叫绑定点击事件
        setItemChildTagClick(binding.tvPhoneCall, holder, TAG_PHONE_CALL)
        //绑定删除点击事件
        setItemChildTagClick(binding.tvDelete, holder, TAG_DELETE)
        //绑定编辑点击事件
        setItemChildTagClick(binding.tvEdit, holder, TAG_EDIT)
        //绑定设为默认点击事件
        setItemChildTagClick(binding.tvSetDefault, holder, TAG_SET_DEFAULT)
        //绑定隐号通话点击事件
        setItemChildTagClick(binding.tvVirtualPhone, holder, TAG_VIRTUAL_PHONE)
    }

    /**
     * Only stores the flags. Rows already on screen keep their old text and bars until they are
     * bound again.
     */
    fun setVirtual(virtualPhone: Boolean, hasPermission: Boolean) {
        this.virtualPhone = virtualPhone
        this.hasPermission = hasPermission
    }

    companion object {
        const val TAG_PHONE = "phone"
        const val TAG_EYE = "eye"
        const val TAG_MORE = "more"
        const val TAG_SEND_SMS = "sendSms"
        const val TAG_SMS_HOUSE = "smsHouse"
        const val TAG_PHONE_CALL = "phoneCall"
        const val TAG_DELETE = "delete"
        const val TAG_EDIT = "edit"
        const val TAG_VIRTUAL_PHONE = "virtualPhone"
        const val TAG_SET_DEFAULT = "setDefault"
    }
}
