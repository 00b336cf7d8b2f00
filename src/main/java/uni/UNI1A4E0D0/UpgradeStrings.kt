/*
 * Holds the default Chinese texts for the app-update prompt as replaceable properties.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class UpgradeStrings : UTSJSONObject() {
    var update: String = "立即更新"
    var ignore: String = "忽略此版本"
    var find: String = "发现新版本"
    var checking: String = "正在检查更新"
    var isLatest: String = "已是最新版本"
}
