// Stand-in for the uni-app x framework layer (io.dcloud.uniapp.framework): Page, the app object,
// page registration, the page stack and the page/app lifecycle hooks.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniNormalPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/** A page component: the generated Gen*Pages* classes extend it. */
open class Page(__ins: ComponentInternalInstance, __renderer: String?) : VueComponent(__ins)

/** The app object (the app's GenUniApp extends it and adds vm, $vm and globalData). */
open class UniAppImpl

/** The root app component (the app's GenApp extends it). */
open class BaseApp(__ins: ComponentInternalInstance) : VueComponent(__ins)

typealias OnLoadOptions = UTSJSONObject
typealias OnLaunchOptions = UTSJSONObject
typealias OnShowOptions = UTSJSONObject

open class OnBackPressOptions(open var from: String = "backbutton")

/** A registered page: path without the leading "/". */
open class PageRoute(open val path: String, open val component: CreateVueComponent, open val meta: UTSJSONObject?)

/** Registered pages, in registration order. */
val pageRoutes: LinkedHashMap<String, PageRoute> = LinkedHashMap()

/** The page opened at start; null means the first registered page. */
var firstPagePath: String? = null

/** Registers a page, e.g. definePageRoute("pages/index/index", GenPagesIndexIndexClass). */
fun definePageRoute(path: String, component: CreateVueComponent, meta: UTSJSONObject? = null) {
    val p = path.trimStart('/')
    pageRoutes[p] = PageRoute(p, component, meta)
}

/** "/" + the first page's path. */
fun firstPageUrl(): String = firstPagePath ?: ("/" + (pageRoutes.keys.firstOrNull() ?: "pages/index/index"))

/** The live page stack, bottom first (getCurrentPages() returns a copy). */
val pageStack: MutableList<UniNormalPage> = mutableListOf()

fun getCurrentPages(): UTSArray<UniNormalPage> {
    val arr = UTSArray<UniNormalPage>()
    arr.addAll(pageStack)
    return arr
}

internal var appVmValue: VueComponent? = null
internal var uniAppValue: UniAppImpl? = null
internal var vueAppValue: VueApp? = null

/** The root app component's proxy (the app's GenApp). */
val appVm: VueComponent? get() = appVmValue

/** The app object given to mountUniApp (the app's GenUniApp). */
val uniApp: UniAppImpl? get() = uniAppValue

/** The VueApp given to mountUniApp (its provides are seen by every page). */
fun getVueApp(): VueApp? = vueAppValue

// ---- app lifecycle ----
internal val launchHooks = mutableListOf<(OnLaunchOptions) -> Unit>()
internal val appShowHooks = mutableListOf<(OnShowOptions?) -> Unit>()
internal val appHideHooks = mutableListOf<() -> Unit>()
internal val exitHooks = mutableListOf<() -> Unit>()
internal var appShown = false

fun onLaunch(hook: (OnLaunchOptions) -> Unit) { launchHooks.add(hook) }
fun onAppShow(hook: (OnShowOptions?) -> Unit) { appShowHooks.add(hook) }
fun onAppHide(hook: () -> Unit) { appHideHooks.add(hook) }
fun onExit(hook: () -> Unit) { exitHooks.add(hook) }

private fun launchOptions(): UTSJSONObject {
    val o = UTSJSONObject()
    o["path"] = firstPageUrl().trimStart('/')
    o["query"] = UTSJSONObject()
    return o
}

/**
 * Mounts the root app component of [app] (GenApp), keeps [uniApp], then runs the onLaunch hooks
 * and the onAppShow hooks. Called by the app's entry.
 */
fun mountUniApp(app: VueApp, uniApp: UniAppImpl) {
    UniElements.install()
    vueAppValue = app
    uniAppValue = uniApp
    appVmValue = VueBridge.mountRoot(app)
    val opts = launchOptions()
    launchHooks.toList().forEach { it(opts) }
    appShow()
}

/** App comes to the front (activity onResume): app onAppShow hooks, then the top page's onShow. */
fun appShow() {
    if (appShown) return
    appShown = true
    val opts = launchOptions()
    appShowHooks.toList().forEach { it(opts) }
    pageStack.lastOrNull()?.let { p -> p.showHooks.toList().forEach { it() } }
}

/** App goes to the back (activity onPause): the top page's onHide, then app onAppHide hooks. */
fun appHide() {
    if (!appShown) return
    appShown = false
    pageStack.lastOrNull()?.let { p -> p.hideHooks.toList().forEach { it() } }
    appHideHooks.toList().forEach { it() }
}

/** App ends (activity onDestroy): pages unloaded from the top, then onExit hooks. */
fun appExit() {
    while (pageStack.isNotEmpty()) PageRouter.close(pageStack.removeAt(pageStack.size - 1))
    exitHooks.toList().forEach { it() }
}

/** Forgets everything of a previous app in this process (a new activity starts a new app). */
fun resetRuntime() {
    pageStack.clear()
    pageRoutes.clear()
    firstPagePath = null
    launchHooks.clear(); appShowHooks.clear(); appHideHooks.clear(); exitHooks.clear()
    appShown = false
    appVmValue = null; uniAppValue = null; vueAppValue = null
}

// ---- page lifecycle (called inside a page's setup) ----
private fun hookTarget(name: String): UniNormalPage? {
    val p = PageRouter.mounting ?: pageStack.lastOrNull()
    if (p == null) println("[framework] $name registered outside a page; ignored")
    return p
}

fun onLoad(hook: (OnLoadOptions) -> Unit) { hookTarget("onLoad")?.loadHooks?.add(hook) }
fun onShow(hook: () -> Unit) { hookTarget("onShow")?.showHooks?.add(hook) }
fun onHide(hook: () -> Unit) { hookTarget("onHide")?.hideHooks?.add(hook) }
fun onReady(hook: () -> Unit) { hookTarget("onReady")?.readyHooks?.add(hook) }
fun onUnload(hook: () -> Unit) { hookTarget("onUnload")?.unloadHooks?.add(hook) }
fun onBackPress(hook: (OnBackPressOptions) -> Boolean) {
    @Suppress("UNCHECKED_CAST")
    hookTarget("onBackPress")?.backPressHooks?.add(hook as (Any) -> Boolean)
}

/**
 * Page stack operations. Each opens or closes pages synchronously; the extapi functions
 * (navigateTo, ...) post them to the main looper, as the real runtime does.
 */
object PageRouter {
    /** the page whose setup is running (page hooks attach to it) */
    var mounting: UniNormalPage? = null

    fun parse(url: String): Pair<String, UTSJSONObject> {
        val q = url.indexOf('?')
        val path = (if (q >= 0) url.substring(0, q) else url).trimStart('/')
        val query = UTSJSONObject()
        if (q >= 0) {
            for (part in url.substring(q + 1).split('&')) {
                if (part.isEmpty()) continue
                val eq = part.indexOf('=')
                val k = if (eq >= 0) part.substring(0, eq) else part
                val v = if (eq >= 0) part.substring(eq + 1) else ""
                query[decode(k)] = decode(v)
            }
        }
        return path to query
    }

    private fun decode(s: String): String = try { java.net.URLDecoder.decode(s.replace("+", "%2B"), "UTF-8") } catch (e: Exception) { s }

    fun exists(url: String): Boolean = pageRoutes.containsKey(parse(url).first)

    /** Mounts the page of [url] and pushes it: setup → onLoad(query) → mount → onShow → onReady. */
    fun open(url: String): UniNormalPage {
        val (path, query) = parse(url)
        val route = pageRoutes[path] ?: throw IllegalArgumentException("page `/$path` is not found")
        val page = UniNormalPage(path, query)
        println("[page] open /$path" + (if (url.contains('?')) url.substring(url.indexOf('?')) else ""))
        val prev = mounting
        mounting = page
        try {
            val ins = VueBridge.mountPage(route.component) { ins ->
                page.instance = ins
                page.loadHooks.toList().forEach { it(query) }
            }
            page.instance = ins
            page.vm = VueBridge.proxyOf(ins)
        } finally {
            mounting = prev
        }
        pageStack.add(page)
        page.showHooks.toList().forEach { it() }
        page.readyHooks.toList().forEach { it() }
        return page
    }

    /** onUnload hooks, then unmounts the page (already removed from the stack). */
    fun close(page: UniNormalPage) {
        println("[page] close /${page.route}")
        page.unloadHooks.toList().forEach { it() }
        page.instance?.let { VueBridge.unmountPage(it) }
    }

    fun hideTop() { pageStack.lastOrNull()?.let { p -> p.hideHooks.toList().forEach { it() } } }
    fun showTop() { pageStack.lastOrNull()?.let { p -> p.showHooks.toList().forEach { it() } } }

    fun navigateTo(url: String) {
        hideTop()
        open(url)
    }

    fun redirectTo(url: String) {
        if (pageStack.isNotEmpty()) close(pageStack.removeAt(pageStack.size - 1))
        open(url)
    }

    fun reLaunch(url: String) {
        while (pageStack.isNotEmpty()) close(pageStack.removeAt(pageStack.size - 1))
        open(url)
    }

    /** false when there is no page to go back to */
    fun navigateBack(delta: Int): Boolean {
        if (pageStack.size <= 1) return false
        val n = delta.coerceIn(1, pageStack.size - 1)
        repeat(n) { close(pageStack.removeAt(pageStack.size - 1)) }
        showTop()
        return true
    }

    /** System back key: true when the top page's onBackPress consumed it. */
    fun backPress(): Boolean {
        val top = pageStack.lastOrNull() ?: return false
        var consumed = false
        for (h in top.backPressHooks.toList()) if (h(OnBackPressOptions("backbutton"))) consumed = true
        return consumed
    }
}
