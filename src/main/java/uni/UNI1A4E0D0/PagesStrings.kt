/*
 * Holds page-title strings as mutable defaults, with a mix of Latin and Chinese-character field
 * names.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PagesStrings internal constructor() : UTSJSONObject() {
    var play: String = "愛玩"

    var mine: String = "我"

    var scenes: String = "劇情聯動"

    var base: String = "基礎控制"

    var chatSetting: String = "聊天設定"

    var editMyProfile: String = "編輯我的資料"

    var mate: String = "伴侶"

    var mateInformation: String = "伴侶資訊"

    var discover: String = "圈子"

    var networking: String = "網絡配置"

    var audioClone: String = "克隆聲音"
    var chatRoom: String = "聊天"
    /**
     * This and the four fields after it use Chinese-character identifiers, so they must be
     * referenced by exactly these names.
     */
    var 编辑伴侣: String = "編輯伴侶"
    var 伴侣相册: String = "伴侶相簿"
    var 伴侣空间: String = "伴侶空間"
    var 套餐订购: String = "套餐訂購"
    var 小推推: String = "小推推"
}
