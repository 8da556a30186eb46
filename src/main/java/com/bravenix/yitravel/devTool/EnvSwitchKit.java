/*
 * Resolves per-channel settings (H5 base URL, third-party platform ID, customer-service phone
 * number) for the app. Each getChannel method reads the CHANNEL manifest meta-data through
 * ManifestUtils and dispatches on it to a fixed per-channel getter. The isDebug flag picks test or
 * production values for API and H5 URLs and two platform IDs. Nothing in this class assigns
 * isDebug after its initial false, so production values are returned.
 */
package com.bravenix.yitravel.devTool;

import android.content.Context;

import com.bravenix.yitravel.utils.ManifestUtils;

public class EnvSwitchKit {

    /*环境切换开关*/
    private static Boolean isDebug = false;

    /**
     * 接口地址，由环境开关决定测试或生产环境
     */
    public static String getHostAPI () {
        return isDebug?"https://api-test.service-one.example/":"https://api.service-one.example/";
    }


    /**
     * h5地址
     */
    public static String getChannelH5 (Context context) {
        String venderName= ManifestUtils.getMetaData(context, "CHANNEL");

        // Matching is exact and case-sensitive: any value other than "JIALI" or "LONGJIANG", such
        // as "jiali", falls through to the Qihao settings.
        if (venderName.equals("JIALI")) {
            return getJiaLiH5();
        } else if (venderName.equals("LONGJIANG")){
            return getLongJiangH5();
        } else {
            return getQihaoH5();
        }
    }

    /**
     * 获取第三方渠道号
     */
    public static String getChannelPlatformID (Context context) {
        String venderName= ManifestUtils.getMetaData(context, "CHANNEL");
        // Uses the same three-way channel dispatch as getChannelH5, so a new channel has to be
        // added in all three methods.
        if (venderName.equals("JIALI")) {
            return getJiaLiPlatformID();
        } else if (venderName.equals("LONGJIANG")){
            return getLongJiangPlatformID();
        } else {
            return getQihaoPlatformID();
        }
    }


    //获取客服热线
    public static String getChannelCustomerTel (Context context) {

        String venderName= ManifestUtils.getMetaData(context, "CHANNEL");
        if (venderName.equals("JIALI")) {
            return getJiaLiCustomerTel();
        } else if (venderName.equals("LONGJIANG")){
            return getLongJiangCustomerTel();
        } else {
            return getQihaoCustomerTel();
        }
    }

    public static String getQihaoH5 () {
        return isDebug?"https://ct-test.service-one.example/":"https://ct.service-one.example/";
    }

    public static String getLongJiangH5 () {
        return isDebug?"https://ct-test.service-two.example/":"https://ct.service-two.example/";
    }

    public static String getJiaLiH5 () {
        return isDebug?"https://ct-test.partner.service-one.example/":"https://ct.partner.service-one.example/";
    }

    public static String getLongJiangPlatformID () {
        return isDebug?"PLATFORM_ID_B_TEST":"PLATFORM_ID_B";
    }

    public static String getJiaLiPlatformID () {
        return isDebug?"PLATFORM_ID_A_TEST":"PLATFORM_ID_A";
    }

    /*客服热线*/
    public static String getJiaLiCustomerTel () {
       // JiaLi and Qihao return the same number, and none of the phone getters depend on isDebug.
       return "4000000001";
    }

    public static String getLongJiangCustomerTel () {
        return "4000000002";
    }

    public static String getQihaoCustomerTel () {
        return "4000000001";
    }

    public static String getQihaoPlatformID () {
        // Unlike the other two platform IDs, the default channel's ID has no test variant.
        return "PLATFORM_ID_DEFAULT";
    }


}
