/*
 * Shows a floating menu next to a touch point and reports which entry was picked. The parent
 * passes the entries in the menus prop and calls the exposed show with the touch event. Show
 * measures the rendered menu and the window, and flips the menu to the left or above the touch
 * point if it would run off screen. It then steps showIndex through 0, 1 and 2 on successive ticks
 * so the styles scale the menu up from its anchor corner. Page click and touchend events broadcast
 * through $on hide it again, and picking an entry emits command with that entry's name.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.createSelectorQuery
import io.dcloud.uniapp.extapi.getSystemInfo
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.toString_number_nullable
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoOptions
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsAppContextmenuAppContextmenu : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    /**
     * Read straight from $props with an unchecked cast; the prop is declared required, and
     * renderList iterates it on every render.
     */
    open var menus: UTSArray<UTSJSONObject>
        get() {
            return this.`$props`["menus"] as UTSArray<UTSJSONObject>
        }
        set(value) {
            this.`$props`.put("menus", value)
        }
    /**
     * Returns the touchevent function that setup puts under "show" in the exposed map; unref
     * unwraps it in case it is stored as a ref.
     */
    open var show: (e: UniTouchEvent) -> Unit
        get() {
            return unref(this.`$exposed`["show"]) as (e: UniTouchEvent) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "show", value)
        }
    /**
     * Exposed as "itemClick"; calling it emits command exactly as tapping a rendered entry does.
     */
    open var itemClick: (item: UTSJSONObject) -> Unit
        get() {
            return unref(this.`$exposed`["itemClick"]) as (item: UTSJSONObject) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "itemClick", value)
        }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsAppContextmenuAppContextmenu, __ctx: SetupContext) -> Any? = fun(__props, __ctx): Any? {
            val __expose = __ctx.expose
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppContextmenuAppContextmenu
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Element id used by the selector query to find this menu, e.g.
            // "app_contextmenu_1700000000000" from the current millisecond clock.
            val id = ref<String>("app_contextmenu_" + Date.now().toString(10))
            val __instance = getCurrentInstance()
            // Until show places it, the menu sits at left 0px, top 0px with its scale origin at
            // the top-left corner.
            val style = ref<Map<String, String>>(Map(_uA(_uA("left", "0px"), _uA("top", "0px"), _uA("transformOrigin", "left top"))))
            // 0 renders no state class, 1 adds show and show-start (scale 0), and 2 adds show and
            // show-end (opacity 1, scale 1, taps enabled).
            val showIndex = ref<Number>(0)
            val closeIndex = ref<Number>(0)
            val keyframe = ref<Number>(0)
            val originX = ref<String>("left")
            val originY = ref<String>("top")
            // Plain local flags rather than refs, because they only gate the handlers and never
            // affect rendering.
            var showStatus: Boolean = false
            // Set from the kind of event that opened the menu and read by tapevent to decide if
            // the first page tap or touchend should close it.
            var longPressStatus: Boolean = false
            // Does nothing while a show is already in progress. It hides the menu, waits a tick,
            // reads the window size and the menu's box, then positions and reveals it.
            val touchevent = fun(event: UniTouchEvent){
                if (!showStatus) {
                    showStatus = true
                    // Becomes false for a longpress and true for any other event type.
                    longPressStatus = if (event.type == "longpress") {
                        false
                    } else {
                        true
                    }
                    showIndex.value = 0
                    // Uses screen coordinates of the first touch point; event.touches must hold at
                    // least one touch or indexing fails.
                    var event_x: Number = event.touches[0].screenX
                    var event_y: Number = event.touches[0].screenY
                    var transformOriginX: String = "left"
                    var transformOriginY: String = "top"
                    // Waits a tick so the menu is rendered with showIndex 0 before its bounding
                    // box is measured.
                    nextTick(fun(){
                        getSystemInfo(GetSystemInfoOptions(success = fun(res: GetSystemInfoResult){
                            var res_windowWidth: Number = res.windowWidth
                            var res_windowHeight: Number = res.windowHeight
                            // The query is scoped to this component instance so "#id" resolves
                            // inside it.
                            createSelectorQuery().`in`(__instance).select("#${id.value}").boundingClientRect(fun(ret: Any?){
                                val rect = ret as NodeInfo
                                val rect_width: Number? = rect.width
                                val rect_height: Number? = rect.height
                                // A missing width or height counts as 0, so no flip happens. For
                                // example, touch at x 300, window width 375, menu width 150: right
                                // is 450 > 375, so left becomes 150 and the origin becomes right.
                                var right = event_x + (rect_width ?: 0)
                                var bottom = event_y + (rect_height ?: 0)
                                // Open towards the left/top of the touch point when the menu would overflow the window
                                if (right > res_windowWidth) {
                                    // The flipped position starts again from the raw touch
                                    // coordinate, so the right edge of the menu lands on the touch
                                    // point.
                                    event_x = event.touches[0].screenX - (rect_width ?: 0)
                                    transformOriginX = "right"
                                }
                                if (bottom > res_windowHeight) {
                                    event_y = event.touches[0].screenY - (rect_height ?: 0)
                                    transformOriginY = "bottom"
                                }
                                // Both coordinates are written as whole style values, so the
                                // origin can combine "right bottom" when both edges overflow.
                                style.value = Map(_uA(_uA("left", "${event_x.toString(10)}px"), _uA("top", "${event_y.toString(10)}px"), _uA("transformOrigin", "${transformOriginX} ${transformOriginY}")))
                                // The two nested ticks make scale(0) apply first and then
                                // scale(1), so the 200ms transform transition plays from the
                                // chosen corner.
                                nextTick(fun(){
                                    showIndex.value = 1
                                    nextTick(fun(){
                                        showIndex.value = 2
                                    })
                                })
                            }
                            ).exec()
                        }
                        ))
                    }
                    )
                }
            }
            // Bound to the page-wide click and touchend broadcasts. When no show is in progress it
            // simply hides the menu.
            val tapevent = fun(){
                if (showStatus) {
                    showStatus = false
                    // After a longpress open, the first tap or touchend only clears showStatus and
                    // leaves the menu visible. After any other open, that first event also hides
                    // it.
                    if (longPressStatus) {
                        showIndex.value = 0
                    }
                } else {
                    showIndex.value = 0
                }
            }
            // Passes the entry's name as the command payload, which can be null if the entry has
            // none.
            val touchedMenu = fun(obj: UTSJSONObject){
                emit("command", obj.get("name"))
            }
            // Subscribes to the page broadcasts only after mount, so handlers exist only while the
            // component is on screen.
            onMounted(fun(){
                `$on`("app-page-click", tapevent)
                `$on`("app-page-touchend", tapevent)
            }
            )
            // Removes the same function references that were registered, which $off needs in order
            // to match them.
            onUnmounted(fun(){
                `$off`("app-page-click", tapevent)
                `$off`("app-page-touchend", tapevent)
            }
            )
            // The parent reaches these two functions through a template ref on this component.
            __expose(_uM("show" to touchevent, "itemClick" to touchedMenu))
            return fun(): Any? {
                // The root view carries the measured id, the state classes derived from showIndex,
                // and the computed inline style.
                return _cE("view", _uM("id" to id.value, "class" to _nC(_uM("app-contextmenu" to true, "show" to !numberEquals(showIndex.value, 0), "show-start" to numberEquals(showIndex.value, 1), "show-end" to numberEquals(showIndex.value, 2))), "style" to _nS(style.value)), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(_ctx.menus, fun(obj: UTSJSONObject, name: Number, id: Number, _cached: Any?): Any {
                        return _cE("view", _uM("class" to "menu-item", "onClick" to fun(){
                            touchedMenu(obj)
                        }
                        ), _uA(
                            _cE("text", _uM("class" to _nC("text " + toString_number_nullable(obj.get("class"), 10))), _tD(_ctx.`$t`(obj.get("name") as String)), 3)
                        ), 8, _uA(
                            "onClick"
                        ))
                    }
                    ), 256)
                ), 14, _uA(
                    "id"
                ))
            }
        }
        /**
         * Normalized once on first access from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Builds a fresh map on every read. Keys are class names mapped to selector contexts, with
         * "" meaning the class alone, plus the font-face and transition entries.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".app-contextmenu>.menu-item>" to _uM("color" to "#ffffff", "whiteSpace" to "nowrap", "overflow" to "hidden", "textOverflow" to "ellipsis"), ".app-contextmenu>.menu-item>.danger" to _uM("color" to "#ff5858"), ".app-contextmenu>.menu-item>.primary" to _uM("color" to "#fa7598")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-contextmenu" to _uM("" to _uM("position" to "fixed", "zIndex" to 999, "opacity" to 0, "pointerEvents" to "none", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "overflow" to "hidden"), ".show" to _uM("transitionProperty" to "transform", "transitionDuration" to "200ms"), ".show-start" to _uM("transform" to "scale(0)"), ".show-end" to _uM("opacity" to 1, "pointerEvents" to "auto", "transform" to "scale(1)")), "menu-item" to _uM(".app-contextmenu>" to _uM("width" to "100%", "maxWidth" to "384rpx", "paddingTop" to "40rpx", "paddingRight" to "64rpx", "paddingBottom" to "40rpx", "paddingLeft" to "64rpx", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#010101", "backgroundColor:hover" to "#010101")), "edit-msg-dialog-content" to _pS(_uM("width" to "100%", "paddingTop" to "40rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx")), "u-textarea" to _uM(".edit-msg-dialog-content>" to _uM("marginTop" to "24rpx")), "u-button" to _uM(".edit-msg-dialog-content>" to _uM("marginTop" to "24rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")), "@TRANSITION" to _uM("app-contextmenu" to _uM("property" to "transform", "duration" to "200ms")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The only event emitted; its payload is the chosen entry's name.
         */
        var emits: Map<String, Any?> = _uM("command" to null)
        /**
         * Declared as a required array, matching the cast in the menus getter.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("menus" to _uM("type" to "Array", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
