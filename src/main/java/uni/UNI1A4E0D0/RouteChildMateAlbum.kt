/*
 * Route entry for the mate album page, with a name, a page path and a Chinese title.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RouteChildMateAlbum : UTSJSONObject() {
    var name: String = "mate/album"
    var path: String = "/pages/mate/album/album"
    var title: String = "伴侣相册"
}
