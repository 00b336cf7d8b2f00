/*
 * Nests three title-and-description objects next to two plain section labels, and each instance
 * builds its own nested objects.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomeStringsZhHk internal constructor() : UTSJSONObject() {
    var play: HomePlayStrings = HomePlayStrings()

    var create: HomeCreateStrings = HomeCreateStrings()

    var mates: HomeMatesStrings = HomeMatesStrings()

    var chats: String = "對話列表"

    var popular: String = "熱門推薦"
}
