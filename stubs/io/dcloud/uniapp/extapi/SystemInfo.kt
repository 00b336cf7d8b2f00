// Stand-in for uni-app x's system/device/window info APIs (io.dcloud.uniapp.extapi).
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.runtime.runOnUniMain
import uts.sdk.modules.DCloudUniGetSystemInfo.*

fun getSystemInfoSync(): GetSystemInfoResult = buildSystemInfo()

fun getSystemInfo(options: GetSystemInfoOptions) {
    val res = buildSystemInfo()
    runOnUniMain {
        options.success?.invoke(res)
        options.complete?.invoke(res)
    }
}

/**
 * The options are ignored, so every field is built, whereas uni-app x returns only the fields
 * named in its filter.
 */
fun getDeviceInfo(options: GetDeviceInfoOptions? = null): GetDeviceInfoResult = buildDeviceInfo()

fun getWindowInfo(): GetWindowInfoResult = buildWindowInfo()
