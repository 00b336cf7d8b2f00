/*
 * Holds the Japanese text for version checks and update prompts.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class UpgradeTexts : UTSJSONObject() {
    var update = "即時更新"
    var ignore = "無視"
    var find = "新しいバージョンを発見"
    var checking = "アップデートを確認中"
    var isLatest = "既に最新バージョンです"
}
