/*
 * Centered popup that shows an AppUpdate's release notes and, on confirm, queues the APK download
 * through the system DownloadManager. The appUpdate property must be assigned before the popup is
 * created, because onCreate reads it. updateAppUpdateContent must run only after onCreate, because
 * it writes to views that onCreate looks up. The isDownload flag keeps repeated confirm taps from
 * queuing further downloads.
 */
package com.bravenix.yitravel.ui.home

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.lxj.xpopup.core.CenterPopupView
import com.bravenix.yitravel.R
import com.bravenix.yitravel.network.AppUpdate

class AppVersionUpdatePopupView(context: Context) : CenterPopupView(context) {
    lateinit var tipsContentTv :TextView
    lateinit var cancelBtn: Button
    lateinit var agreeBtn: Button
    lateinit var appUpdate: AppUpdate
    /**
     * Set when the first download is queued and never reset, so later taps only show a reminder
     * toast.
     */
    var isDownload = false


    override fun onCreate() {
        super.onCreate()
        tipsContentTv = findViewById(R.id.tips_content)
        tipsContentTv.text = appUpdate.versionInfo
        //取消
        cancelBtn = findViewById(R.id.tv_cancel)
        // A value of 1 hides cancel for a forced update; any other value, including the default 2,
        // keeps it visible.
        if(appUpdate.forceUpdate == 1){
            cancelBtn.visibility = View.GONE
        }else{
            cancelBtn.visibility = View.VISIBLE
        }
        cancelBtn.setOnClickListener {
            dismiss()
        }
        //升级
        agreeBtn = findViewById(R.id.tv_confirm)
        agreeBtn.setOnClickListener {

            if(!isDownload){
                isDownload = true
                downloadAPK()
                Toast.makeText(context,"请稍后查看通知栏进度",Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(context,"请查看通知栏，下载完成后点击安装",Toast.LENGTH_SHORT).show()
            }

        }
    }

    fun updateAppUpdateContent(appUpdate: AppUpdate){
        this.appUpdate = appUpdate
        tipsContentTv.text = appUpdate.versionInfo
        // Repeats the visibility rule from onCreate so that a changed forceUpdate takes effect on
        // a popup that is already built.
        if (appUpdate.forceUpdate == 1){
            cancelBtn.visibility = View.GONE
        }else{
            cancelBtn.visibility = View.VISIBLE
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_app_version_update_alert
    }


    fun openBrowsable() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.setData(
            Uri.parse(appUpdate.downloadUrl)
        )
        context.startActivity(intent)
    }

    fun downloadAPK():Long {

        val uri = Uri.parse(appUpdate.downloadUrl)

        val request = DownloadManager.Request(uri)

        // Wi-Fi only, so on mobile data the download stays pending until Wi-Fi becomes available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)


        // Saved in the app's external Downloads directory under a fixed file name.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,"example-app.apk")

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        request.setTitle("正在下载示例出行")

        request.setDescription("下载完成后请点击打开")

        request.setVisibleInDownloadsUi(true)


        request.allowScanningByMediaScanner()

        request.setMimeType("application/vnd.android.package-archive")


        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Returns the system-assigned download ID, which the confirm click handler ignores.
        return downloadManager.enqueue(request)

    }

}
