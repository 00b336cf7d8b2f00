/*
 * Route entry for the profile editor page under mine, with a route name, a page path and a title.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RouteMineEditor : UTSJSONObject() {
    var name: String = "mine/editor"
    var path: String = "/pages/mine/editor/editor"
    var title: String = "editMyProfile"
}
