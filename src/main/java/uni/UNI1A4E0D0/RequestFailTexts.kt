/*
 * Holds the Japanese network-failure prompt reached through CommonTexts.requestFail.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RequestFailTexts (): UTSJSONObject() {
    var title: String = "ネットワーク接続失敗"
    var content: String = "「リトライ」をタップしてデータを再リクエスト"
    var btn: String = "リトライ"
}
