// Stand-in for uni-app x's file APIs and paths (io.dcloud.uniapp.extapi getFileSystemManager, installApk, env).
package io.dcloud.uniapp.extapi

import io.dcloud.uts.UTSAndroid
import uts.sdk.modules.DCloudUniFileSystemManager.FileSystemManager
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import java.io.File

fun getFileSystemManager(): FileSystemManager = uts.sdk.modules.DCloudUniFileSystemManager.getFileSystemManager()

fun installApk(options: InstallApkOptions) = uts.sdk.modules.DCloudUniInstallApk.installApk(options)

/** The app's folders, each ending with "/". */
object env {
    // Without an app context this stub falls back to a uni folder under java.io.tmpdir, while
    // uni-app x gives the app's own folders.
    private fun dir(f: File?): String = (f ?: File(System.getProperty("java.io.tmpdir"), "uni")).absolutePath.trimEnd('/') + "/"
    val CACHE_PATH: String get() = dir(UTSAndroid.getAppContext()?.cacheDir)
    val USER_DATA_PATH: String get() = dir(UTSAndroid.getAppContext()?.filesDir)
    val SANDBOX_PATH: String get() = dir(UTSAndroid.getAppContext()?.filesDir?.parentFile)
    val ANDROID_INTERNAL_SANDBOX_PATH: String get() = SANDBOX_PATH
}
