/*
 * Describes the chat room route as JSON, with a route name, a page path and a title.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RouteChatRoom : UTSJSONObject() {
    var name: String = "home/chatRoom"
    var path: String = "/pages/chat/room/room"
    var title: String = "chatRoom"
}
