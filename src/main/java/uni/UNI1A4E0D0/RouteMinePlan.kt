/*
 * Route entry for the plan ordering page under mine, with a route name, a page path and a Chinese
 * title.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RouteMinePlan : UTSJSONObject() {
    var name: String = "mine/plan"
    var path: String = "/pages/mine/plan/plan"
    var title: String = "套餐订购"
}
