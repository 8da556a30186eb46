/*
 * Checks that EnvSwitchKit picks its H5 address, platform ID and customer phone number from the
 * manifest's CHANNEL meta-data. Each test rewrites that entry in Robolectric's package info and
 * reads the three values back as one list.
 */
package com.bravenix.yitravel.devTool

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnvSwitchKitTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Edits the meta-data Bundle held by Robolectric's package manager in place, so later
     * meta-data reads through PackageManager see the new value; null removes the key entirely.
     */
    private fun setChannel(value: String?) {
        val metaData = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
        if (value == null) metaData.remove("CHANNEL") else metaData.putString("CHANNEL", value)
    }

    private fun channelValues() =
        listOf(EnvSwitchKit.getChannelH5(app), EnvSwitchKit.getChannelPlatformID(app), EnvSwitchKit.getChannelCustomerTel(app))

    @Test
    fun shippedManifestGivesLongJiangAndTheReleaseHost() {
        // With the manifest untouched, the channel lookup gives the PLATFORM_ID_B set, and the API
        // host is this fixed address.
        assertEquals(listOf("https://ct.service-two.example/", "PLATFORM_ID_B", "4000000002"), channelValues())
        assertEquals("https://api.service-one.example/", EnvSwitchKit.getHostAPI())
    }

    @Test
    fun jiaLiChannelGivesJiaLi() {
        setChannel("JIALI")
        assertEquals(listOf("https://ct.partner.service-one.example/", "PLATFORM_ID_A", "4000000001"), channelValues())
    }

    @Test
    fun otherlyCasedOrMissingChannelFallsBackToQihao() {
        val qihao = listOf("https://ct.service-one.example/", "PLATFORM_ID_DEFAULT", "4000000001")
        // Matching is case-sensitive: a value cased otherwise falls back to the default set just
        // as a missing key does, and that set shares its phone number with the JIALI one.
        setChannel("Longjiang")
        assertEquals(qihao, channelValues())
        setChannel(null)
        assertEquals(qihao, channelValues())
    }
}
