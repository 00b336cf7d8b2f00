package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * 版本升级文案
 */
class UpgradeTextsZhHk : UTSJSONObject() {
    /**
     * 即时更新
     */
    var update: String = "即時更新"

    /**
     * 忽略此版本
     */
    var ignore: String = "忽略此版本"

    /**
     * 发现新版本
     */
    var find: String = "發現新版本"

    /**
     * 正在检查更新
     */
    var checking: String = "正在檢查更新"

    /**
     * 已经是最新版本
     */
    var isLatest: String = "已經係最新版本"
}
