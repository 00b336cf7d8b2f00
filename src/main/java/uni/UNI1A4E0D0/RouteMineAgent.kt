/*
 * Route entry for the agent page under mine, with a route name, a page path and a Chinese title.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RouteMineAgent : UTSJSONObject() {
    var name: String = "mine/agent"
    var path: String = "/pages/mine/agent/agent"
    var title: String = "小推推"
}
