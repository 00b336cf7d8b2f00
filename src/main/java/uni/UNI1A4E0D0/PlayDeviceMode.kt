/*
 * Holds English names for nine play modes, written as three groups of three fields split by blank
 * lines.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlayDeviceMode: UTSJSONObject() {
    var soft : String = "Soft"
    var comfort : String = "Comfort"
    var stimulate : String = "Stimulate"
    
    var stairs : String = "Stairs"
    var climbing : String = "Climbing"
    var massif : String = "Massif"
    
    var prelude : String = "Prelude"
    var theMostEnjoyable : String = "The Most Enjoyable"
    var finalChapter : String = "Final Chapter"
}
