package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class BlueFlagZhHk: UTSJSONObject {
    /**
     * Keys are the numeric flag values, and key 0 has an empty label.
     */
    var `0` = ""

    var `1` = "主動模式"

    var `2` = "被動模式"

    constructor()
}
