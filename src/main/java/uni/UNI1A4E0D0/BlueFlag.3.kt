package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class BlueFlag: UTSJSONObject {
    /**
     * Keys are numbers prefixed by underscores, and key 0 has an empty label.
     */
    var _0 = ""

    var _1 = "主動模式"

    var _2 = "被動模式"

    constructor()
}
