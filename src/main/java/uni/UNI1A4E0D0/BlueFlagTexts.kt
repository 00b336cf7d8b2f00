package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class BlueFlagTexts (): UTSJSONObject() {
    /**
     * JvmName gives these underscore-digit properties the JVM accessors get0/set0, get1/set1 and
     * so on.
     */
    @get:JvmName("get0")
    @set:JvmName("set0")
    var _0: String = ""
    @get:JvmName("get1")
    @set:JvmName("set1")
    var _1: String = "アクティブモード"
    @get:JvmName("get2")
    @set:JvmName("set2")
    var _2: String = "パッシブモード"
}
