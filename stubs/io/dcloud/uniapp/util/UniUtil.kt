// Stand-in for the uni-app x runtime's unit helpers (io.dcloud.uniapp.util.UniUtil): CSS values to device px.
package io.dcloud.uniapp.util

import android.content.res.Resources

object UniUtil {
    private val density: Float get() = Resources.getSystem().displayMetrics.density.let { if (it > 0f) it else 1f }
    private val screenWidthDp: Float get() = Resources.getSystem().displayMetrics.widthPixels / density

    /** The leading number of [value] ("12.5px" → 12.5), or [default] when there is none. */
    fun fastGetFloat(value: String?, default: Float): Float {
        if (value == null) return default
        val m = Regex("^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?").find(value) ?: return default
        return m.value.trim().toFloatOrNull() ?: default
    }

    /** A CSS length ("10", "10px", "20rpx") in device pixels. */
    fun value2px(value: String): Float {
        val v = value.trim()
        val n = fastGetFloat(v, 0f)
        return if (v.endsWith("rpx")) n * screenWidthDp / 750f * density else n * density
    }

    /** A length in CSS px as device pixels. */
    fun value2px(value: Float): Float = value * density
}
