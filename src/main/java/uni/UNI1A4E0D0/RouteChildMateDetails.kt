/*
 * Route entry for the mate details page, with a route name, a page path and a title.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RouteChildMateDetails : UTSJSONObject() {
    var name: String = "mate/details"
    var path: String = "/pages/mate/details/details"
    var title: String = "mateInformation"
}
