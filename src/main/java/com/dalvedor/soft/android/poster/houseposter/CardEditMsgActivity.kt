/*
 * Edits one card field, chosen by the editType intent extra: 0 for the display name, 1 for the
 * phone number, 2 for the title. initView sets the title, hint, input type and character limit for
 * that type, prefills originData, and caps typing with a TextWatcher. Pressing the title bar menu
 * posts a RefreshCardMsgEvent with the type and text on the default EventBus, then closes the
 * screen so a subscriber can take the edited value.
 */
package com.dalvedor.soft.android.poster.houseposter

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.dalvedor.dynamic.R.color.white
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.optimize.R.color.theme_color
import com.dalvedor.soft.android.Presentation.R
import org.greenrobot.eventbus.EventBus

class CardEditMsgActivity : BaseLoadingActivity() {

    /**
     * Stays -1 when the extra is missing, which matches none of the type branches.
     */
    var editType = -1;
    /**
     * Maximum character count for the current type: 8, 15 or 12. Any other type leaves it at 0.
     */
    var num = 0;

    var originString = ""

    override fun initView() {
        originString = intent.getStringExtra("originData") ?: ""
        editType = intent.getIntExtra("editType", -1)

        findViewById<EditText>(R.id.etCardMsg).maxLines = 1
        when(editType) {
            0-> {
                num = 8;
                findViewById<TitleBar>(R.id.titlebar_edit_msg).setTitleText("展示姓名")
            }
            1-> {
                num = 15;
                findViewById<EditText>(R.id.etCardMsg).inputType = InputType.TYPE_CLASS_PHONE;
                findViewById<TitleBar>(R.id.titlebar_edit_msg).setTitleText("联系电话")
            }
            2-> {
                num = 12;
                findViewById<TitleBar>(R.id.titlebar_edit_msg).setTitleText("对外职称")
            }
        }


        // Session.isDalvedor picks the theme color for the menu text; otherwise the text is white.
        if (Session.isDalvedor) {
            findViewById<TitleBar>(R.id.titlebar_edit_msg).setMenuTextColor(ContextCompat.getColor(this, theme_color))
        } else {
            findViewById<TitleBar>(R.id.titlebar_edit_msg).setMenuTextColor(ContextCompat.getColor(this,  white))
        }

        if (TextUtils.isEmpty(originString)) {
            when(editType) {
                0-> {
                    findViewById<EditText>(R.id.etCardMsg).hint = "请输入展示姓名"
                }
                1-> {
                    findViewById<EditText>(R.id.etCardMsg).hint = "请输入联系电话"
                }
                2-> {
                    findViewById<EditText>(R.id.etCardMsg).hint = "请输入对外职称"
                }
            }
        } else {
            findViewById<EditText>(R.id.etCardMsg).setText(originString)
        }
        // Places the cursor after any prefilled text.
        findViewById<EditText>(R.id.etCardMsg).setSelection(findViewById<EditText>(R.id.etCardMsg).text.toString().length)

        findViewById<TitleBar>(R.id.titlebar_edit_msg).setOnMenuClickListener {
            // Name and phone may not be empty. An empty title is allowed and is posted as it is.
            if (editType == 0 && findViewById<EditText>(R.id.etCardMsg).text.isEmpty()) {
                ToastUtils.showShortMsg(this, "姓名不可为空")
                return@setOnMenuClickListener
            }
            if (editType == 1 && findViewById<EditText>(R.id.etCardMsg).text.isEmpty()) {
                ToastUtils.showShortMsg(this, "联系电话不可为空")
                return@setOnMenuClickListener
            }
            EventBus.getDefault().post(RefreshCardMsgEvent(editType, findViewById<EditText>(R.id.etCardMsg).text.toString()))
            this.finish()
        }

        findViewById<EditText>(R.id.etCardMsg).addTextChangedListener(object : TextWatcher {
            // Holds the latest full text from onTextChanged, which afterTextChanged reads for the
            // length check.
            private var wordNum: CharSequence? = null;//记录输入的文字
            private var selectionStart = 0
            private var selectionEnd = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                wordNum = s
            }

            override fun afterTextChanged(s: Editable) {
                // Puts the type's hint back whenever the field is cleared.
                if (findViewById<EditText>(R.id.etCardMsg).text.toString().length == 0) {
                    when(editType) {
                        0-> {
                            findViewById<EditText>(R.id.etCardMsg).hint = "请输入展示姓名"
                        }
                        1-> {
                            findViewById<EditText>(R.id.etCardMsg).hint = "请输入联系电话"
                        }
                        2-> {
                            findViewById<EditText>(R.id.etCardMsg).hint = "请输入对外职称"
                        }
                    }
                }
                selectionStart = findViewById<EditText>(R.id.etCardMsg).selectionStart
                selectionEnd = findViewById<EditText>(R.id.etCardMsg).selectionEnd
                // Over the limit, the text from just before the cursor to the selection end is
                // removed. For example, a ninth name character typed at the end is deleted at
                // index 8. The shortened text is then written back and the cursor moved to the
                // saved selection end.
                if (wordNum!!.length > num) {
                    //截取新字符串
                    s.delete(selectionStart - 1, selectionEnd)
                    val tempSelection = selectionEnd
                    findViewById<EditText>(R.id.etCardMsg).setText(s)
                    findViewById<EditText>(R.id.etCardMsg).setSelection(tempSelection)
                }
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_card_edit_msg
}
