/*
 * A search box that inflates its own children and passes each debounced text value to onResult. A
 * clear icon shows only while the text is non-empty, and tapping it sets the text to empty.
 */
package com.dalvedor.module.sdk.ui.chooselist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.util.Consumer
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.extensions.debounceInput

class NestedSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read again on every debounced update, so it can be set or swapped after construction. While
     * it is null, updates only toggle the clear icon.
     */
    var onResult: Consumer<String>? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.module_sdk_layout_nested_search_view, this, true)
        findViewById<EditText>(R.id.mNestedSearch).debounceInput {
            onResult?.accept(it)
            findViewById<ImageView>(R.id.mIvClean).visibility = if (it.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.mIvClean).setOnClickListener {
            findViewById<EditText>(R.id.mNestedSearch).setText("")
        }
    }

    fun setHint(hint: String) {
        findViewById<EditText>(R.id.mNestedSearch).hint = hint
    }

}
