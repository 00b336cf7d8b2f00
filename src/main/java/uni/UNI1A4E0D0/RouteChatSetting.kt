/*
 * Describes the chat setting route as JSON, with a route name, a page path and a title.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RouteChatSetting : UTSJSONObject() {
    var name: String = "home/chatSetting"
    var path: String = "/pages/chat/setting/setting"
    var title: String = "chatSetting"
}
