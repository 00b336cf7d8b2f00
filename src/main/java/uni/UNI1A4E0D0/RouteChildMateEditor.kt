/*
 * Route entry for the mate editor page, with a route name, a page path and a Chinese title.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RouteChildMateEditor : UTSJSONObject() {
    var name: String = "mate/editor"
    var path: String = "/pages/mate/editor/editor"
    var title: String = "编辑伴侣"
}
