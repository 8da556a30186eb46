/*
 * Checks that Gson writes AppVersionInfoRequest's three constructor arguments, in order, under the
 * keys deviceType, versionName and platformOrgId.
 */
package com.bravenix.yitravel.network

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class AppVersionInfoRequestTest {

    @Test
    fun serialisesUnderTheServerKeys() {
        assertEquals("""{"deviceType":"android","versionName":"1.3.1","platformOrgId":"PLATFORM_ID_B"}""",
            Gson().toJson(AppVersionInfoRequest("android", "1.3.1", "PLATFORM_ID_B")))
    }
}
