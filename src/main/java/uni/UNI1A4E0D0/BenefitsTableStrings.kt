/*
 * Groups the table's header strings with a default flat list of twelve row labels, and every
 * instance builds its own headers object and its own array.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class BenefitsTableStrings internal constructor() : UTSJSONObject() {
    var headers: BenefitsHeadersStrings = BenefitsHeadersStrings()

    var rows: UTSArray<String> = _uA(
        "對話特權",
        "每日無限暢聊",
        "角色記憶增強",
        "角色回覆速度提升",
        "創作特權",
        "自定義角色",
        "自定義場景",
        "優先通過審核",
        "其它特權",
        "免廣告",
        "會員徽章",
        "優先體驗新功能"
    )
}
