/*
 * Runs a page that either edits an existing mate or creates one, optionally seeded from a copy. On
 * load, setup reads the "id" or "copyid" option into two number refs. The render function passes
 * both refs to a mate-editor-adder inside an app-page, and titles the page for editing or adding
 * depending on whether id is nonzero. When the adder emits add with the creation result, the page
 * redirects to the chat room of the new session.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.toString
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Each page instance gets its own setup closure and refs, while the companion's style and option
 * maps are shared by every instance of this class.
 */
open class GenPagesMateEditorEditor : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesMateEditorEditor) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMateEditorEditor
            val _cache = __ins.renderCache
            val mate = injectWithoutGeneric("\$mate") as MateManager
            // Zero means no mate, and this drives the title choice and the mate-id prop.
            var id:Ref<Number> = ref(0)
            // Zero means no copy source, and it is passed to the adder as copy-id.
            var copyId:Ref<Number> = ref(0)
            // "id" opens an existing mate for editing; "copyid" starts a new mate from a copy
            val onID = fun(options: UTSJSONObject){
                // id wins when both options are present, so a copyid given alongside an id is
                // ignored; for example id="12" gives id.value 12 and copyId stays 0.
                if (options.get("id") != null) {
                    // The option is cast to String before parsing, so a non-string value throws
                    // here.
                    id.value = parseInt((options.get("id") as String))
                } else if (options.get("copyid") != null) {
                    val copyId_ = parseInt((options.get("copyid") as String))
                    // A copyid of "0" is skipped, which keeps copyId at its default and means the
                    // same as having no copy.
                    if (!numberEquals(copyId_, 0)) {
                        copyId.value = copyId_
                    }
                }
            }
            // Handler for the adder's onAdd event, turning the created session's id into a room
            // URL, for example session id 42 gives "/pages/chat/room/room?id=42".
            val onCreated = fun(session: CreateMateRes){
                // redirectTo replaces the editor page rather than pushing on top of it, so going
                // back from the room does not reopen the editor.
                redirectTo(RedirectToOptions(
                    url = "/pages/chat/room/room?id=" + session.session.id.toString(10)
                ))
            }
            // Options are only available at load, and the refs set here trigger a re-render with
            // the parsed ids.
            onLoad(fun(options: OnLoadOptions){
                onID(options)
            })
            return fun(): Any? {
                // Both components are resolved on every render call before building the virtual
                // tree.
                val _component_mate_editor_adder = resolveEasyComponent("mate-editor-adder", GenComponentsMateEditorAdderMateEditorAdderClass)
                val _component_app_page = resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass)
                // The concatenation with "" forces the translated title to a String, and it
                // becomes "mate.editMate" text only when id is nonzero.
                return _cV(_component_app_page, _uM("title" to ("" + (if (!numberEquals(id.value, 0)) {
                    _ctx.`$t`("mate.editMate")
                } else {
                    _ctx.`$t`("mate.addMate")
                })), "no-padding" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_mate_editor_adder, _uM("mate-id" to id.value, "copy-id" to copyId.value, "onAdd" to onCreated), null, 8, _uA(
                            "mate-id",
                            "copy-id"
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "title"
                ))
            }
        }
        /**
         * The lazy merge is computed once on first access and then shared by every instance.
         * styles0 comes first and GenApp.styles is the app-wide layer.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        /**
         * The getter builds a fresh map on each call, and in this file it is read only through the
         * lazy styles above.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "editor-page" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "filter-form" to _uM(".editor-page>" to _uM("width" to "100%", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "avatar-box" to _uM(".editor-page>.filter-form " to _uM("paddingTop" to "12rpx", "width" to "100%", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "filter-form-item" to _uM(".editor-page>.filter-form " to _uM("marginTop" to "64rpx", "width" to "100%")), "label" to _uM(".editor-page>.filter-form .filter-form-item>" to _uM("marginBottom" to "24rpx", "width" to "100%", "fontWeight" to "bold", "fontSize" to "var(--font-size-middle)", "lineHeight" to 1)), "value" to _uM(".editor-page>.filter-form .filter-form-item>" to _uM("width" to "100%")), "u-textarea" to _uM(".editor-page>.filter-form .filter-form-item>.value " to _uM("boxShadow" to "0rpx 0rpx 9rpx 0rpx rgba(var(--color-primary-rgb), 0.26)", "borderTopLeftRadius" to "var(--border-radius)", "borderTopRightRadius" to "var(--border-radius)", "borderBottomRightRadius" to "var(--border-radius)", "borderBottomLeftRadius" to "var(--border-radius)")), "tag-list" to _uM(".editor-page>.filter-form .filter-form-item>.value " to _uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "flex-start", "alignContent" to "flex-start")), "tag-box" to _uM(".editor-page>.filter-form .filter-form-item>.value .tag-list>" to _uM("width" to "50%")), "selector" to _uM(".editor-page>.filter-form .filter-form-item>.value " to _uM("marginBottom" to "24rpx")), "actions" to _uM(".editor-page>.filter-form .filter-form-item>.value " to _uM("marginTop" to "12rpx", "width" to "100%", "display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "footer" to _uM(".editor-page>" to _uM("width" to "100%", "height" to "120rpx", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "u-button" to _uM(".editor-page>.footer>" to _uM("backgroundImage" to "linear-gradient(90deg, var(--color-primary) 25.7080078125%, var(--color-primary-sub) 100%)", "backgroundColor" to "rgba(0,0,0,0)", "color" to "var(--white)", "borderTopLeftRadius" to "var(--border-radius)", "borderTopRightRadius" to "var(--border-radius)", "borderBottomRightRadius" to "var(--border-radius)", "borderBottomLeftRadius" to "var(--border-radius)")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        /**
         * Non-prop attributes fall through to the root app-page element.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        /**
         * The page declares no props, so propsNeedCastKeys below is empty too.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        /**
         * No local registrations are made, because both child components are resolved inside the
         * render function.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
