/*
 * Holds default Chinese display labels for nine device modes, one per field, as mutable strings
 * that can be replaced at runtime.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class DeviceModeText : UTSJSONObject() {
    var soft: String = "轻柔"
    var comfort: String = "舒适"
    var stimulate: String = "刺激"
    var stairs: String = "阶梯"
    var climbing: String = "爬坡"
    var massif: String = "山丘"
    var prelude: String = "前奏"
    var theMostEnjoyable: String = "佳境"
    var finalChapter: String = "终章"
}
