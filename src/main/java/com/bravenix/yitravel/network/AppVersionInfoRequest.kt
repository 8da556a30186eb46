/*
 * Request payload whose three string fields serialize through Gson under JSON keys matching their
 * property names.
 */
package com.bravenix.yitravel.network

import com.google.gson.annotations.SerializedName

data class AppVersionInfoRequest(
    @SerializedName("deviceType")
    var deviceType :String,
    @SerializedName("versionName")
    var versionName:String,
    @SerializedName("platformOrgId")
    var platformOrgId: String
)
