/*
 * Traditional Chinese text for the network-failure dialog: a title, a retry prompt and its button.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RequestFailZhHk: UTSJSONObject {
    var title = "網絡連接失敗"

    var content = "點擊「重試」重新請求數據"

    var btn = "重試"

    constructor()
}
