/*
 * Builds a tree of Route objects from JSON route definitions and answers lookups on it for page
 * navigation. The constructor records whether the device counts as phone or pc, and _initRoutes
 * keeps only definitions whose mode is absent or equal to that value. It recurses into children
 * with a rising level and a parent link. getCurrentRoute matches the top page of the page stack by
 * path, and find matches by name. back uses the page stack, or, with a single page, the current
 * route's parent to choose where to go.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.extapi.RedirectToFail
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.resolveInOperator
import io.dcloud.uts.utsArrayOf

open class AppRouter {
    open var mode: String = "phone"
    open var routes: UTSArray<Route> = utsArrayOf()
    constructor(routes: UTSArray<UTSJSONObject> = utsArrayOf()) {
        // Any deviceType other than "phone", for example "pad", yields "pc"; mode has to be set
        // before _initRoutes runs because its filter reads it.
        this.mode = if (getSystemInfoSync().deviceType != "phone") {
            "pc"
        } else {
            "phone"
        }
        this.routes = utsArrayOf()
        this.routes = _initRoutes(routes)
    }
    open fun _initRoutes(arr: UTSArray<UTSJSONObject> = utsArrayOf()): UTSArray<Route> {
        // Placeholder first, so the function below can call itself for child routes
        var build: (route: Route?, array: UTSArray<UTSJSONObject>) -> UTSArray<Route> = fun(route: Route?, array: UTSArray<UTSJSONObject>): UTSArray<Route> {
            return utsArrayOf()
        }
        build = fun(route: Route?, array: UTSArray<UTSJSONObject>): UTSArray<Route> {
            // Keep entries without a mode or matching the current device mode
            val list = array.filter(fun(r): Boolean {
                return r.get("mode") == null || r.get("mode") == this.mode
            }
            )
            // Top-level entries get level 0, their children 1 and grandchildren 2, each one more
            // than the parent Route passed in.
            val level = if (route == null) {
                0
            } else {
                route.level + 1
            }
            val result = utsArrayOf<Route>()
            list.forEach(fun(r){
                // Missing path, icon and activedIcon become empty strings; meta, when present,
                // must be a JSON string, which is parsed, otherwise the cast fails.
                val child: Route = Route(_uO(
                    "name" to r.get("name"),
                    "title" to r.get("title"),
                    "path" to (if (resolveInOperator(r, "path")) {
                        r.get("path")
                    } else {
                        ""
                    }),
                    "icon" to (if (resolveInOperator(r, "icon")) {
                        r.get("icon")
                    } else {
                        ""
                    }),
                    "activedIcon" to (if (resolveInOperator(r, "activedIcon")) {
                        r.get("activedIcon")
                    } else {
                        ""
                    }),
                    "level" to level,
                    "meta" to (if (resolveInOperator(r, "meta")) {
                        JSON.parse(r.get("meta") as String)
                    } else {
                        UTSJSONObject()
                    }),
                    "parent" to route
                ))
                // Only entries that survived the mode filter reach here, so a parent dropped by
                // mode takes its whole subtree with it; empty or absent children arrays are not
                // built.
                val children = if (resolveInOperator(r, "children")) {
                    (r.get("children") as UTSArray<UTSJSONObject>)
                } else {
                    utsArrayOf()
                }
                if (children.length > 0) {
                    child.children = (build)(child, children)
                }
                result.push(child)
            }
            )
            return result
        }
        return (build)(null, arr)
    }
    open fun getCurrentRoute(): Route? {
        var search: (array: UTSArray<Route>, s: String) -> Route? = fun(array: UTSArray<Route>, s: String): Route? {
            return null
        }
        // Depth-first search by path; the last match wins
        search = fun(array: UTSArray<Route>, s: String): Route? {
            // The search key is empty when the page stack is empty, and that returns null before
            // any comparison.
            if (s == "") {
                return null
            }
            var route: Route? = null
            array.forEach(fun(r){
                val current: Route?
                if (r.path == s) {
                    // A route whose own path matches is taken without searching its children.
                    current = r
                } else if (r.children.length > 0) {
                    current = (search)(r.children, s)
                } else {
                    current = null
                }
                if (current != null) {
                    route = current
                }
            }
            )
            return route
        }
        val pages = getCurrentPages()
        // For a top page whose route is pages/home/index the key becomes /pages/home/index, so
        // stored paths need the leading slash to match.
        val s = if (pages.length > 0) {
            "/" + pages.get(pages.length - 1).route
        } else {
            ""
        }
        return (search)(this.routes, s)
    }
    open fun find(name: String): Route? {
        var search: (array: UTSArray<Route>, s: String) -> Route? = fun(array: UTSArray<Route>, s: String): Route? {
            return null
        }
        // Depth-first search by name; the last match wins
        search = fun(array: UTSArray<Route>, s: String): Route? {
            // There is no empty-string guard here, so find("") returns a route whose name is the
            // empty string, if one exists.
            var route: Route? = null
            array.forEach(fun(r){
                val current: Route?
                if (r.name == s) {
                    current = r
                } else if (r.children.length > 0) {
                    current = (search)(r.children, s)
                } else {
                    current = null
                }
                if (current != null) {
                    route = current
                }
            }
            )
            return route
        }
        return (search)(this.routes, name)
    }
    open fun back() {
        // With more than one page on the stack a plain back navigation is enough; otherwise there
        // is nothing to return to and the method redirects instead.
        if (getCurrentPages().length > 1) {
            navigateBack(null)
        } else {
            val route = this.getCurrentRoute()
            if (route != null) {
                val parent = route.getParent()
                if (parent != null) {
                    // The redirect replaces the single page with the parent route's page; a
                    // failure is only logged.
                    redirectTo(RedirectToOptions(
                        url = parent.path,
                        fail = fun(err: RedirectToFail){
                            console.log(err)
                        }
                    ))
                } else if (this.routes.length > 0) {
                    redirectTo(RedirectToOptions(url = this.routes.get(2).path))
                }
            } else {
                // Reached when the current page path matches no route in the tree; the fallback is
                // the path of the entry at index 2 of the top-level list.
                redirectTo(RedirectToOptions(url = this.routes.get(2).path))
            }
        }
    }
}
