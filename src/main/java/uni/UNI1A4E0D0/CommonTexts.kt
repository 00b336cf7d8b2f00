/*
 * Provides shared Japanese labels for buttons, connection states and load or update failures. It
 * nests RequestFailTexts to hold the network-failure prompt.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class CommonTexts (): UTSJSONObject() {
    var jeekAI: String = "Jeek AI"
    var cancel: String = "キャンセル"
    var confirm: String = "確認"
    var online: String = "オンライン"
    var offline: String = "オフライン"
    var connected: String = "接続済み"
    var connecting: String = "..."
    var disConnected: String = "未接続"
    var noMore: String = "全て読み込み済み"
    var deleteSuccessfully: String = "削除しました"
    var loadFail: String = "読み込みに失敗しました。後で再試行してください~"
    var updateFail: String = "更新に少し問題が生じました。後で試してみてください~"
    /**
     * Built fresh for each CommonTexts instance, like the nested groups in ChatTextsJa.
     */
    var requestFail: RequestFailTexts = RequestFailTexts()
}
