/*
 * Traditional Chinese display labels for nine device modes, held as mutable string fields of a
 * UTSJSONObject subclass, each initialised to its label.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class DeviceModeZhHk : UTSJSONObject() {
    var soft: String = "輕柔"
    var comfort: String = "舒適"
    var stimulate: String = "刺激"
    var stairs: String = "階梯"
    var climbing: String = "爬坡"
    var massif: String = "山丘"
    var prelude: String = "前奏"
    var theMostEnjoyable: String = "佳境"
    var finalChapter: String = "終章"
}
