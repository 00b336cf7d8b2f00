/*
 * Collects default Chinese page titles, one mutable field per page. Some field names are Chinese
 * identifiers, which Kotlin allows, so callers must use those exact names.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PagesText : UTSJSONObject() {
    var play: String = "爱玩"
    var mine: String = "我"
    var scenes: String = "剧情联动"
    var base: String = "基础控制"
    var chatSetting: String = "会话设置"
    var editMyProfile: String = "编辑我的资料"
    var mate: String = "伴侣"
    var mateInformation: String = "伴侣信息"
    var discover: String = "圈子"
    var networking: String = "网络配置"
    var audioClone: String = "音色克隆"
    var chatRoom: String = "聊天"
    /**
     * From here on, each field name is the same as its Chinese title.
     */
    var 编辑伴侣: String = "编辑伴侣"
    var 伴侣相册: String = "伴侣相册"
    var 伴侣空间: String = "伴侣空间"
    var 套餐订购: String = "套餐订购"
    var 小推推: String = "小推推"
}
