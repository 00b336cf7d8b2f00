/*
 * Route entry for the mate moments page, with a route name, a page path and a Chinese title.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RouteChildMateMoments : UTSJSONObject() {
    var name: String = "mate/moments"
    var path: String = "/pages/mate/moments/moments"
    var title: String = "伴侣空间"
}
