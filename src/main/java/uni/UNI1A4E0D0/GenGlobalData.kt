/*
 * Holds app-wide mutable state: WeChat app IDs from constants, page paths, a WeChat H5 flag and
 * system info that are both computed when an instance is created, plus other fields that start
 * empty or at zero.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult

open class GenGlobalData {
    open var mediaParams: Void? = null

    open var WxServiceAppID: String = WX_SERVICE_APP_ID

    open var WxMpAppID: String = WX_MP_APP_ID

    open var homePath: String = "/pages/index/index"

    open var orgPath: String = "/pages/index/index"

    open var orgSearch: String = ""

    open var isWxH5: Boolean = isWxH5()

    open var wxCode: String = ""

    open var systemInfo: GetSystemInfoResult = getSystemInfo()

    open var previewVideo = object : UTSJSONObject() {
        var p: String = ""
        var v: String = ""
    }

    open var outLink: String = ""

    open var appStatus: Number = 0
}
