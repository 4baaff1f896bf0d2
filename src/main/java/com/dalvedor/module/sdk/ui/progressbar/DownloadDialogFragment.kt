/*
 * Shows a dialog that cannot be cancelled and that downloads one URL into a given folder and file
 * name with okdownload, showing a circular progress bar and a percentage. newInstance stores the
 * three values in the arguments. The lazy properties read them back when onViewCreated builds and
 * enqueues the task. The task is kept in runningTask so onDestroyView can cancel it. The close
 * icon cancels the task, deletes the partial file and dismisses. A completed download is reported
 * to onDownloadFinishListener.
 */
package com.dalvedor.module.sdk.ui.progressbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dalvedor.module.sdk.R
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed
import java.io.File
import java.math.BigDecimal

class DownloadDialogFragment : DialogFragment() {

    companion object {
        /**
         * The values go in the arguments bundle so they survive fragment recreation. The lazy
         * properties cast them to String, so a fragment created without this factory throws on the
         * first read.
         */
        fun newInstance(url: String, parentPath: String, fileName: String): DownloadDialogFragment {
            val dialog = DownloadDialogFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("parentPath", parentPath)
            bundle.putString("fileName", fileName)
            dialog.arguments = bundle
            return dialog
        }

        const val TAG = "download_dialog"
    }

    /**
     * Nothing here dismisses the dialog after success, so the listener is expected to dismiss it.
     */
    var onDownloadFinishListener: ((String, DialogFragment) -> Unit)? = null

    /**
     * Held outside onViewCreated so onDestroyView can cancel a download that is still running.
     */
    private var runningTask: DownloadTask? = null

    private val url by lazy { arguments?.getString("url") as String }
    private val parentPath by lazy { arguments?.getString("parentPath") as String }
    private val fileName by lazy { arguments?.getString("fileName") as String }

    /**
     * This is read only once, in onViewCreated, so changing it or calling setDescription after the
     * view exists leaves the shown text unchanged. errorText is read when an error ends the task,
     * so it can be changed later.
     */
    var descriptionText: String = "正在下载"
    var errorText: String = "网络异常\n视频下载失败!请重新尝试"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.module_sdk_fragment_download, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog exists by then. Neither the back key nor an outside
        // touch closes it, so it ends only through the close icon or the listener.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val downloadTask = createDownloadTask(url, parentPath, fileName)
        runningTask = downloadTask
        // The callbacks arrive after enqueue returns, so the description set below is shown before
        // any progress text replaces nothing but the percentage.
        downloadTask.enqueue4WithSpeed(
            onTaskStart = {
                refreshProgressText(0)
            },
            onInfoReadyWithSpeed = { _, info, _, _ ->
                requireView().findViewById<CircleProgressBar>(R.id.mProgressbar)?.max = info.totalLength.toInt()
            },
            onProgressWithSpeed = { _, currentOffset, _ ->
                refreshProgressText(currentOffset)
            },
            onTaskEndWithSpeed = { _, cause, error, _ ->
                when (cause) {
                    // Cancelling comes from the close icon, which already cleans up and
                    // dismisses, or from the view being destroyed.
                    EndCause.CANCELED -> {

                    }

                    // These causes leave the dialog open with the error text, and the close icon
                    // stays the way out.
                    EndCause.ERROR, EndCause.FILE_BUSY, EndCause.SAME_TASK_BUSY,
                    EndCause.PRE_ALLOCATE_FAILED -> {
                        error?.printStackTrace()
                        requireView().findViewById<TextView>(R.id.mTvDescription)
                            .setText(errorText)
                    }

                    EndCause.COMPLETED -> {
                        // Only COMPLETED counts as finished. The
                        // listener gets the full file path and this dialog so it can dismiss it.
                        onDownloadFinishListener?.invoke("$parentPath/$fileName", this)
                    }
                }
            }
        )

        requireView().findViewById<TextView>(R.id.mTvDescription)
            .setText(descriptionText)

        // The task is cancelled before the partial file is deleted. The resulting CANCELED end
        // then does nothing.
        requireView().findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            downloadTask.cancel()
            deleteUnuseableFile()
            dismiss()
        }
    }

    override fun onDestroyView() {
        runningTask?.cancel()
        runningTask = null
        super.onDestroyView()
    }

    private fun deleteUnuseableFile() {
        val file = File("$parentPath/$fileName")
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Progress callbacks come at most every 16 ms, about once per frame. With
     * setPassIfAlreadyCompleted(false), an existing completed file is downloaded again rather than
     * skipped.
     */
    private fun createDownloadTask(url: String, parentPath: String, fileName: String): DownloadTask {
        return DownloadTask.Builder(url, File(parentPath))
            .setFilename(fileName)
            .setMinIntervalMillisCallbackProcess(16)
            .setPassIfAlreadyCompleted(false)
            .apply {
                addHeader("connection", "close")
            }
            .build()
    }

    private fun refreshProgressText(currentOffset: Long){
        requireView().findViewById<CircleProgressBar>(R.id.mProgressbar)?.progress = currentOffset.toInt()
        // The quotient keeps two decimals, rounded half up, so the percentage is whole: 512 of
        // 2048 bytes gives 0.25, shown as "25%". An unknown length (max 0) divides by one.
        val bigProsable = BigDecimal(currentOffset).divide(BigDecimal(requireView().findViewById<CircleProgressBar>(R.id.mProgressbar).max.coerceAtLeast(1)), 2, BigDecimal.ROUND_HALF_UP)
        val value = (bigProsable.toDouble()*100).toInt()
        val isp: String = value.toString() + "%"
        requireView().findViewById<TextView>(R.id.mTvProgress)?.text = isp
    }

    fun setDescription(text: String){
        descriptionText = text
    }

    /**
     * Committing with state loss allowed avoids an exception when the dialog is shown after the
     * activity saved its state. In that case, though, the dialog may not come back after restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
