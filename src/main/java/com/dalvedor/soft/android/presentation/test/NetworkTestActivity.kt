/*
 * Runs a network trace on an address typed into a text field and streams its output into a
 * scrolling text view. The activity is the trace's callback. A button click clears the output and
 * starts a new TraceTask, onUpdated appends each log chunk, onFinish offers to copy the whole
 * output, and onFailed appends and toasts the error. The title bar menu opens the same address in
 * a browser. Views are looked up in onCreate, so the callbacks depend on that having run first.
 */
package com.dalvedor.soft.android.presentation.test

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.utils.copy
import com.dalvedor.soft.android.presentation.R
import com.heiko.network.detection.task.TaskCallBack
import com.heiko.network.detection.task.TraceTask

class NetworkTestActivity : AppCompatActivity(R.layout.activity_network_test), TaskCallBack {
    private var scrollView: ScrollView? = null
    private var resultTextView: TextView? = null
    private var start: Button? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id comes from the base module's R, not this module's; if the layout lacks it,
        // scrollView stays null and onUpdated skips scrolling.
        scrollView = findViewById<ScrollView>(com.dalvedor.base.R.id.scrollView)
        resultTextView = findViewById<TextView>(R.id.tv_result)


        val url: EditText = findViewById(R.id.et_url)
        start = findViewById(R.id.bt_trace)
        start?.setOnClickListener(View.OnClickListener {
            // Each run must start empty, because onUpdated only appends.
            resultTextView?.setText("")
            // A fresh task is built on every click from the field's current text.
            val traceTask = TraceTask(
                application, url.text.toString(), this@NetworkTestActivity
            )
            traceTask.setAppName("示例应用")
            traceTask.setAppVersion("7.1.3")
            traceTask.setAppCode("224")

            traceTask.setAlwaysPing(true)
            traceTask.doTask()
        })

        val test = findViewById<TitleBar>(R.id.titlebar)

        // Open the entered address in a browser, prefixing https:// when no http(s) scheme is present
        test.setOnMenuClickListener {
            var  httpurl = url.text.toString()
            if (!  httpurl.startsWith("https://") && !httpurl.startsWith("http://")) {
                httpurl = "https://$httpurl"
            }
            val intent = Intent("android.intent.action.VIEW", Uri.parse(httpurl))
            val bundle = Bundle()
            bundle.putBoolean("new_window", true)
            intent.putExtras(bundle)

            // Catching here keeps the activity alive when no app can handle the URI.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Start the trace automatically once the button is laid out
        start?.post {
            start?.performClick()
        }
    }

    override fun onUpdated(log: String?) {
        resultTextView?.append(log)
        // Scrolling after every append keeps the newest log line visible.
        scrollView?.fullScroll(ScrollView.FOCUS_DOWN)
    }

    override fun onFinish(log: String?) {
        // This skips the dialog while the activity is closing, since its window may already be
        // going away.
        if (isFinishing()) return
        AlertDialog.Builder(this).setTitle("诊断结束")
            .setMessage("可复制诊断信息到剪切板，将信息发给我们的技术人员")
            .setCancelable(false).setPositiveButton(
                "复制"
            ) { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
                // This copies everything accumulated in the result view, not just the log
                // argument.
                resultTextView?.text.toString().copy(this, "复制诊断信息成功，请您将信息发给我们的技术人员")
            }
            .setNegativeButton("取消", null).show()
    }

    override fun onFailed(e: Exception) {
        // The failure text follows whatever log output already arrived.
        resultTextView?.append("诊断失败:" + e.message)
        Toast.makeText(this, "诊断失败:" + e.message, Toast.LENGTH_SHORT).show()
    }
}
