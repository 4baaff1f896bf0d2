/*
 * Shows a crash report, passed in the "exceptionSt" extra, in a scrollable text view, with buttons
 * to copy it to the clipboard or to close. Closing by the button or by a double back press within
 * 500 ms finishes the activity, and the process is killed shortly afterwards.
 */
package com.dalvedor.service.debugHandler

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.widget.Toast
import com.dalvedor.service.databinding.ActDebugExceptionBinding
import kotlin.system.exitProcess

class DebugExceptionActivity : Activity() {
    private var lastBackTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val exceptionSt = intent.getStringExtra("exceptionSt").orEmpty()
        ActDebugExceptionBinding.inflate(layoutInflater).run {
            setContentView(root)

            tvSt.text = exceptionSt
            tvSt.movementMethod = ScrollingMovementMethod.getInstance()

            tvCopy.setOnClickListener {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText("Label", exceptionSt)
                )
                toast("已添加到剪切板")
            }
            tvFinish.setOnClickListener {
                finish()
            }
        }
    }

    override fun finish() {
        // The exit is posted 100 ms later on the main looper so that super.finish() below runs
        // first.
        Handler(mainLooper).postDelayed({
            exitProcess(status = 0)
        }, 100L)
        super.finish()
    }

    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // Only a press within 500 ms of the previous one exits; each press resets the timer, so
        // two presses 400 ms apart quit.
        if (now - lastBackTime < 500) {
            super.onBackPressed()
        } else {
            toast("连按两次退出app")
        }
        lastBackTime = now
    }

    private fun toast(st: String) {
        Toast.makeText(this, st, Toast.LENGTH_SHORT).show()
    }


}
