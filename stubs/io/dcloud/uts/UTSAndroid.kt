// Stand-in for the uni-app x runtime (io.dcloud.uts): UTSAndroid, the host bridge (activity, context, paths, typeof,
// permissions). The launcher activity sets `UTSAndroid.currentActivity`.
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import java.io.File

object UTSAndroid {
    /** The running uni activity; the launcher activity fills it in onCreate. */
    @JvmStatic
    var currentActivity: Activity? = null

    /** Set explicitly, or taken from the activity / the current Application. */
    private var contextOverride: Context? = null

    fun getUniActivity(): Activity? = currentActivity

    fun getAppContext(): Context? {
        contextOverride?.let { return it }
        currentActivity?.let { return it.applicationContext }
        return try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        } catch (e: Throwable) { null }
    }

    val appContext: Context?
        @JvmName("appContextValue") get() = getAppContext()

    fun setAppContext(context: Context?) { contextOverride = context }

    fun getAppCachePath(): String? = getAppContext()?.cacheDir?.absolutePath

    /**
     * "file://x" -> "x"; an existing absolute path stays; "/static/..." is the app's packaged file (assets/static),
     * copied once to the cache so that it has a path; otherwise the path is taken relative to the app's files dir.
     */
    fun convert2AbsFullPath(path: String): String {
        val p = if (path.startsWith("file://")) path.removePrefix("file://") else path
        if (p.startsWith("/") && File(p).exists()) return p
        val name = p.trimStart('/')
        if (name.startsWith("static/")) packaged(name)?.let { return it }
        val root = getAppContext()?.filesDir ?: return p
        return File(root, name).absolutePath
    }

    private fun packaged(name: String): String? {
        val ctx = getAppContext() ?: return null
        val out = File(ctx.cacheDir, "assets/$name")
        if (!out.isFile) try {
            ctx.assets.open(name).use { input -> out.parentFile?.mkdirs(); out.outputStream().use { input.copyTo(it) } }
        } catch (e: java.io.IOException) {
            return null
        }
        return out.absolutePath
    }

    /** JS typeof: "string", "number", "boolean", "function", "object" (null included). */
    fun `typeof`(value: Any?): String = when (value) {
        is String -> "string"
        is Number -> "number"
        is Boolean -> "boolean"
        is Function<*> -> "function"
        else -> "object"
    }

    private var nextRequestCode = 7100

    /**
     * Checks [permissions]; when all are granted answers success(true, all) at once. Otherwise asks the activity
     * (Activity.requestPermissions) and answers right away with what is granted now: success(false, granted) if some
     * are, else fail(false, granted).
     */
    fun requestSystemPermission(
        context: Activity,
        permissions: UTSArray<String>,
        success: (allRight: Boolean, grantedList: UTSArray<String>) -> Unit,
        fail: (doNotAskAgain: Boolean, grantedList: UTSArray<String>) -> Unit
    ) {
        fun granted() = UTSArray(permissions.filter { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED })
        val g = granted()
        if (g.size == permissions.size) { success(true, g); return }
        try { context.requestPermissions(permissions.toTypedArray(), nextRequestCode++) } catch (e: Throwable) { }
        val after = granted()
        if (after.size == permissions.size) success(true, after)
        else if (after.isNotEmpty()) success(false, after)
        else fail(false, after)
    }
}
