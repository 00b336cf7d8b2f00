/*
 * Holds Japanese device-mode labels as mutable string properties of a UTSJSONObject, which each
 * new instance starts with.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class DeviceModeInfo internal constructor() : UTSJSONObject() {
    var soft = "柔らかい"
    var comfort = "快適"
    var stimulate = "刺激的"
    var stairs = "階段"
    var climbing = "登坂"
    var massif = "山地"
    var prelude = "前奏"
    var theMostEnjoyable = "佳境"
    var finalChapter = "終章"
}
