/*
 * Pairs a BenefitsHeaders instance with a flat list of Chinese benefit labels, and each new object
 * starts with its own fresh defaults.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class BenefitsTable : UTSJSONObject() {
    var headers: BenefitsHeaders = BenefitsHeaders()
    /**
     * Section titles and benefit items share one flat array, so only their order separates the
     * groups.
     */
    var rows: UTSArray<String> = _uA(
        "对话特权",
        "每日无限畅聊",
        "角色记忆增强",
        "角色回复速度提升",
        "创作特权",
        "自定义角色",
        "自定义场景",
        "优先通过审核",
        "其它特权",
        "免广告",
        "会员徽章",
        "优先体验新功能"
    )
}
