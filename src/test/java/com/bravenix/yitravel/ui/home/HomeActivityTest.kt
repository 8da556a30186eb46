/*
 * Starts HomeActivity with or without an AppUpdate JSON extra and checks the update popup it
 * shows. The checks cover the notes, the cancel button's visibility, dismissal, a single APK
 * download through DownloadManager, refreshing the popup's content and opening the download URL.
 */
package com.bravenix.yitravel.ui.home

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment.DIRECTORY_DOWNLOADS
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

import com.bravenix.yitravel.R
import com.bravenix.yitravel.network.AppUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val url = "https://download.example/app.apk"
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A null forceUpdate sends no extra, so onCreate returns before any popup is built; setup()
     * drives the activity through create, start and resume.
     */
    private fun launch(forceUpdate: Int?): HomeActivity {
        val intent = Intent(app, HomeActivity::class.java)
        if (forceUpdate != null) intent.putExtra("appUpdate",
            """{"forceUpdate":$forceUpdate,"versionName":"1.4.0","downloadUrl":"$url","versionInfo":"修复若干问题"}""")
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /**
     * Relies on CenterPopupView.show() adding the popup as the first child of the content view,
     * and on dismiss() removing it; gives null when no popup is attached.
     */
    private fun popup(activity: HomeActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as AppVersionUpdatePopupView?

    private fun notes(activity: HomeActivity) = activity.findViewById<TextView>(R.id.tips_content).text.toString()

    private fun cancel(activity: HomeActivity) = activity.findViewById<View>(R.id.tv_cancel)

    @Test
    fun showsTheNotesAndHidesCancelOnlyOnAForcedUpdate() {
        // forceUpdate 1 hides cancel and 2 leaves it visible; no other values are checked.
        val forced = launch(1)
        assertEquals("修复若干问题", notes(forced))
        assertEquals(View.GONE, cancel(forced).visibility)
        assertEquals(View.VISIBLE, cancel(launch(2)).visibility)
        assertNull(popup(launch(null)))
    }

    @Test
    fun cancelDismisses() {
        val activity = launch(2)
        cancel(activity).performClick()
        assertNull(popup(activity))
    }

    @Test
    fun confirmDownloadsTheApkOnce() {
        val confirm = launch(1).findViewById<View>(R.id.tv_confirm)
        // The shadow records each enqueued request, so the clicks below can be counted and
        // inspected.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        confirm.performClick()
        assertEquals("请稍后查看通知栏进度", getTextOfLatestToast())
        val request = shadowOf(downloads.getRequest(0))
        assertEquals(Uri.parse(url), request.uri)
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.allowedNetworkTypes)
        // The APK goes under the app's external Downloads directory with a fixed file name.
        assertEquals(Uri.fromFile(File(app.getExternalFilesDir(DIRECTORY_DOWNLOADS), "example-app.apk")), request.destination)
        assertEquals("正在下载示例出行|下载完成后请点击打开|application/vnd.android.package-archive",
            "${request.title}|${request.description}|${request.mimeType}")
        // A second click enqueues nothing new: the count stays 1 and a different toast is shown.
        confirm.performClick()
        assertEquals(1, downloads.requestCount)
        assertEquals("请查看通知栏，下载完成后点击安装", getTextOfLatestToast())
    }

    @Test
    fun updateAppUpdateContentRefreshesTheShowingPopup() {
        val activity = launch(1)
        // Updating a popup that is already showing rewrites the notes and re-evaluates the cancel
        // button, which reappears here because forceUpdate changes from 1 to 2.
        popup(activity)!!.updateAppUpdateContent(AppUpdate(2, "1.5.0", url, "新版本"))
        assertEquals("新版本", notes(activity))
        assertEquals(View.VISIBLE, cancel(activity).visibility)
    }

    @Test
    fun openBrowsableOpensTheDownloadUrl() {
        val activity = launch(1)
        popup(activity)!!.openBrowsable()
        // Robolectric records the started intent instead of launching it, so it can be checked
        // here.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertEquals(Uri.parse(url), intent.data)
    }
}
