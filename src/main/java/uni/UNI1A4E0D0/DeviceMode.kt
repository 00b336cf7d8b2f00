/*
 * Holds Korean display text for nine device modes as string fields of a UTS JSON object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class DeviceMode : UTSJSONObject() {
    var soft: String = "부드러움"
    var comfort: String = "편안함"
    var stimulate: String = "자극"
    var stairs: String = "계단"
    var climbing: String = "등반"
    var massif: String = "산악"
    var prelude: String = "서곡"
    var theMostEnjoyable: String = "최상의 즐거움"
    var finalChapter: String = "종장"
}
