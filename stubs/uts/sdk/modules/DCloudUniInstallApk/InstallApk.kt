// Stand-in for the uni-app x module DCloudUniInstallApk: hands a downloaded package to the system installer,
// the host's part, as an install (ACTION_VIEW) intent for the file.
package uts.sdk.modules.DCloudUniInstallApk

import android.content.Intent
import android.net.Uri
import io.dcloud.uts.UTSAndroid
import java.io.File

open class InstallApkFail(open var errCode: Number, open var errMsg: String)

open class InstallApkOptions(
    open var filePath: String,
    open var fail: ((InstallApkFail) -> Unit)? = null,
)

fun installApk(options: InstallApkOptions) {
    val file = File(UTSAndroid.convert2AbsFullPath(options.filePath))
    val activity = UTSAndroid.getUniActivity()
    if (!file.isFile || activity == null) {
        options.fail?.invoke(InstallApkFail(1300002, "installApk:fail file not found"))
        return
    }
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        activity.startActivity(intent)
    } catch (e: Exception) {
        options.fail?.invoke(InstallApkFail(1300003, "installApk:fail " + (e.message ?: e.javaClass.simpleName)))
    }
}
