/*
 * Holds the Japanese labels for each call state as mutable strings on a UTSJSONObject base.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class CallStatusTexts (): UTSJSONObject() {
    var connecting: String = "接続中"
    var speaking: String = "通話中"
    var waiting: String = "待機中"
    var listening: String = "聴取中"
    var closed: String = ""
    var stopping: String = "終了中"
}
