package com.bravenix.yitravel.ui.home

import android.app.Activity
import android.os.Bundle

import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.bravenix.yitravel.network.AppUpdate

/**
 * The launcher: shows the update popup for the AppUpdate JSON in its "appUpdate" extra, and nothing without it.
 */
class HomeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = intent.getStringExtra("appUpdate") ?: return
        val popup = AppVersionUpdatePopupView(this)
        popup.appUpdate = Gson().fromJson(json, AppUpdate::class.java)
        XPopup.Builder(this).asCustom(popup).show()
    }
}
