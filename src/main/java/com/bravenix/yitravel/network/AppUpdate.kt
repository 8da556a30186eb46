/*
 * Update info parsed by Gson; forceUpdate defaults to 2, and the popup hides its cancel button
 * only when it equals 1.
 */
package com.bravenix.yitravel.network

import com.google.gson.annotations.SerializedName

data class AppUpdate(
    @SerializedName("forceUpdate") var forceUpdate:Int = 2,
    @SerializedName("versionName") var versionName:String,
    @SerializedName("downloadUrl") var downloadUrl: String,
    @SerializedName("versionInfo") var versionInfo: String,
)
