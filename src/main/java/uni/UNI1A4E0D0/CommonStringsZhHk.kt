/*
 * Collects general strings for dialog buttons, online and connection states, a no-more-items
 * notice and several failure messages, and nests a separate group of request-failure texts.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class CommonStringsZhHk internal constructor() : UTSJSONObject() {
    var jeekAI: String = "NovaMate新伴"

    var cancel: String = "取消"

    var confirm: String = "確定"

    var online: String = "在線"

    var offline: String = "離線"

    var connected: String = "已連接"

    var connecting: String = "連接中"

    /**
     * This is the third connection state, alongside connected and connecting.
     */
    var disConnected: String = "未連接"

    var noMore: String = "已全部加載"

    var deleteSuccessfully: String = "刪除成功"

    var loadFail: String = "加載失敗，請稍後再試~"

    var updateFail: String = "更新出了點小問題，稍後再試下~"

    /**
     * A fresh RequestFailZhHk is created per instance, so instances never share
     * it.
     */
    var requestFail: RequestFailZhHk = RequestFailZhHk()
}
