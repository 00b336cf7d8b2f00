/*
 * Maps page keys to English page titles, one string field per page, on a JSON object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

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
    var chatRoom : String = "Chat"
    /**
     * These keys are Chinese identifiers while their values are English, so any lookup must use
     * the key exactly as written here.
     */
    var 编辑伴侣 : String = "Edit Mate"
    var 伴侣相册 : String = "Mate Album"
    var 伴侣空间 : String = "Mate Moments"
    var 套餐订购 : String = "Plans"
    var 小推推 : String = "Agent"
}
