package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * English page labels; each property name serves as the key and its string as the displayed text.
 */
class Pages: UTSJSONObject() {
    var play : String = "Play"
    var mine : String = "Me"
    var scenes : String = "Story Linkage"
    var base : String = "Control"
    var chatSetting : String = "Chat Settings"
    var editMyProfile : String = "Edit my profile"
    var mate : String = "Mate"
    var mateInformation : String = "Mate Information"
    var discover : String = "Discover"
    var networking : String = "Networking"
    var audioClone : String = "Voice Clone"
}
