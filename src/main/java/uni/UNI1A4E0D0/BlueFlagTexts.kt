package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class BlueFlagTexts (): UTSJSONObject() {
    /**
     * JvmName gives these digit-named properties the JVM accessors get0/set0, get1/set1 and
     * so on.
     */
    @get:JvmName("get0")
    @set:JvmName("set0")
    var `0`: String = ""
    @get:JvmName("get1")
    @set:JvmName("set1")
    var `1`: String = "アクティブモード"
    @get:JvmName("get2")
    @set:JvmName("set2")
    var `2`: String = "パッシブモード"
}
