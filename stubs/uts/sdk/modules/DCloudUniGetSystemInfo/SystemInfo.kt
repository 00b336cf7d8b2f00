// Stand-in for the uni-app x modules DCloudUniGetSystemInfo / DeviceInfo / WindowInfo: result types
// filled from Android's real values (Resources.getSystem().displayMetrics, Locale, Build).
package uts.sdk.modules.DCloudUniGetSystemInfo

import android.content.res.Resources
import android.os.Build
import io.dcloud.uts.UTSAndroid
import java.util.Locale

open class SafeArea(
    open var left: Number, open var right: Number, open var top: Number, open var bottom: Number,
    open var width: Number, open var height: Number,
)

open class SafeAreaInsets(open var left: Number, open var right: Number, open var top: Number, open var bottom: Number)

open class GetSystemInfoResult(
    open var brand: String,
    open var deviceBrand: String,
    open var deviceId: String,
    open var deviceModel: String,
    open var model: String,
    open var deviceType: String?,
    open var devicePixelRatio: Number,
    open var pixelRatio: Number,
    open var deviceOrientation: String,
    open var language: String,
    open var osLanguage: String,
    open var appLanguage: String,
    open var osName: String,
    open var osVersion: String,
    open var system: String,
    open var platform: String,
    open var uniPlatform: String,
    open var screenWidth: Number,
    open var screenHeight: Number,
    open var windowWidth: Number,
    open var windowHeight: Number,
    open var windowTop: Number,
    open var windowBottom: Number,
    open var statusBarHeight: Number,
    open var safeArea: SafeArea,
    open var safeAreaInsets: SafeAreaInsets,
    open var osTheme: String,
)

open class GetSystemInfoOptions(
    open var success: ((GetSystemInfoResult) -> Unit)? = null,
    open var fail: ((Any) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class GetDeviceInfoOptions(open var filter: io.dcloud.uts.UTSArray<String>? = null)

open class GetDeviceInfoResult(
    open var brand: String?,
    open var deviceBrand: String?,
    open var deviceId: String?,
    open var deviceModel: String?,
    open var model: String?,
    open var deviceType: String?,
    open var devicePixelRatio: Number?,
    open var deviceOrientation: String?,
    open var osName: String?,
    open var osVersion: String?,
    open var osLanguage: String?,
    open var platform: String?,
    open var system: String?,
)

open class GetWindowInfoResult(
    open var pixelRatio: Number,
    open var screenWidth: Number,
    open var screenHeight: Number,
    open var windowWidth: Number,
    open var windowHeight: Number,
    open var windowTop: Number,
    open var windowBottom: Number,
    open var statusBarHeight: Number,
    open var safeArea: SafeArea,
    open var safeAreaInsets: SafeAreaInsets,
)

/** The device's values, in dp (CSS px) as uni-app reports them. */
object DeviceValues {
    private fun dm() = Resources.getSystem().displayMetrics
    val density: Double get() = dm().density.toDouble().let { if (it > 0) it else 1.0 }
    private fun dp(px: Int): Number = Math.round(px / density).toInt()
    val screenWidth: Number get() = dp(dm().widthPixels)
    val screenHeight: Number get() = dp(dm().heightPixels)
    val statusBarHeight: Number get() {
        val r = Resources.getSystem()
        val id = r.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) dp(r.getDimensionPixelSize(id)) else 24
    }
    val language: String get() = Locale.getDefault().toLanguageTag()
    val deviceId: String get() {
        val ctx = UTSAndroid.getAppContext()
        val id = try {
            if (ctx != null) android.provider.Settings.Secure.getString(ctx.contentResolver, android.provider.Settings.Secure.ANDROID_ID) else null
        } catch (e: Exception) { null }
        return id ?: (Build.BRAND + "-" + Build.MODEL + "-" + Build.FINGERPRINT).hashCode().toUInt().toString(16)
    }
    val osTheme: String get() {
        val mode = Resources.getSystem().configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        return if (mode == android.content.res.Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
    }
    val orientation: String get() = if (dm().widthPixels > dm().heightPixels) "landscape" else "portrait"
    fun safeArea(): SafeArea {
        val w = screenWidth.toInt(); val h = screenHeight.toInt(); val top = statusBarHeight.toInt()
        return SafeArea(0, w, top, h, w, h - top)
    }
    fun safeAreaInsets(): SafeAreaInsets = SafeAreaInsets(0, 0, statusBarHeight, 0)
}

/**
 * Here deviceType is always "phone", whereas uni-app reports "pad" on tablets. The window size is
 * also the full screen size, with windowTop and windowBottom at 0, whereas uni-app reports the
 * page's usable window, leaving out the navigation bar and tab bar.
 */
fun buildSystemInfo(): GetSystemInfoResult {
    val d = DeviceValues
    return GetSystemInfoResult(
        brand = Build.BRAND.lowercase(), deviceBrand = Build.BRAND.lowercase(), deviceId = d.deviceId,
        deviceModel = Build.MODEL, model = Build.MODEL, deviceType = "phone",
        devicePixelRatio = d.density, pixelRatio = d.density, deviceOrientation = d.orientation,
        language = d.language, osLanguage = d.language, appLanguage = d.language,
        osName = "android", osVersion = Build.VERSION.RELEASE ?: "", system = "Android " + (Build.VERSION.RELEASE ?: ""),
        platform = "android", uniPlatform = "app",
        screenWidth = d.screenWidth, screenHeight = d.screenHeight,
        windowWidth = d.screenWidth, windowHeight = d.screenHeight, windowTop = 0, windowBottom = 0,
        statusBarHeight = d.statusBarHeight, safeArea = d.safeArea(), safeAreaInsets = d.safeAreaInsets(),
        osTheme = d.osTheme,
    )
}

/**
 * This takes no filter, so every field is filled whatever GetDeviceInfoOptions.filter lists,
 * whereas uni.getDeviceInfo returns only the listed fields when a filter is given.
 */
fun buildDeviceInfo(): GetDeviceInfoResult {
    val d = DeviceValues
    return GetDeviceInfoResult(
        brand = Build.BRAND.lowercase(), deviceBrand = Build.BRAND.lowercase(), deviceId = d.deviceId,
        deviceModel = Build.MODEL, model = Build.MODEL, deviceType = "phone", devicePixelRatio = d.density,
        deviceOrientation = d.orientation, osName = "android", osVersion = Build.VERSION.RELEASE,
        osLanguage = d.language, platform = "android", system = "Android " + Build.VERSION.RELEASE,
    )
}

fun buildWindowInfo(): GetWindowInfoResult {
    val d = DeviceValues
    return GetWindowInfoResult(
        pixelRatio = d.density, screenWidth = d.screenWidth, screenHeight = d.screenHeight,
        windowWidth = d.screenWidth, windowHeight = d.screenHeight, windowTop = 0, windowBottom = 0,
        statusBarHeight = d.statusBarHeight, safeArea = d.safeArea(), safeAreaInsets = d.safeAreaInsets(),
    )
}
