/*
 * Renders a profile card for one Mate, layered in draw order: a full-size background image, a
 * gradient mask tinted by sex, a header with the name and a badge, and a footer. The setup lambda
 * returns a render closure that reads the mate and detailsMode props through the component proxy
 * on every render. detailsMode switches the name from middle to large text and shows the details
 * text above whatever fills the default slot. The companion holds the prop declarations and a
 * style table whose selectors are scoped under .mate-item.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals

open class GenComponentsMateItemMateItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * A required prop that the render closure dereferences with !! each time it touches avatar,
     * sex, name, userId, isPublic or details.
     */
    open var mate: Mate by `$props`
    open var detailsMode: Boolean by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsMateItemMateItem) -> Any? = { __props: GenComponentsMateItemMateItem ->
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsMateItemMateItem
            val _cache = __ins.renderCache
            fun(): Any? {
                // Vue patch flags mark which parts can change between renders: 8 with ["src"] for
                // the image source, 2 for the dynamic mask class, 3 for the name's text and class,
                // and 1 for the text-only badges and details.
                return _cE("view", _uM("class" to "mate-item"), _uA(
                    _cE("image", _uM("src" to _ctx.mate!!.avatar, "mode" to "aspectFill", "class" to "bg-img"), null, 8, _uA(
                        "src"
                    )),
                    _cE("view", _uM("class" to _nC(_uM("sex-mask" to true, "male" to numberEquals(_ctx.mate!!.sex, 1)))), null, 2),
                    _cE("view", _uM("class" to "header"), _uA(
                        _cE("text", _uM("class" to _nC(_uA(
                            "text",
                            "bold",
                            if (_ctx.detailsMode) {
                                "large"
                            } else {
                                "middle"
                            }
                        ))), _tD(_ctx.mate!!.name), 3),
                        _cE("view", _uM("class" to "type"), _uA(
                            if (numberEquals(_ctx.mate!!.userId, 0)) {
                                // The badge has three branches: userId equal to 0 gives the
                                // officially-produced label, otherwise isPublic picks public or
                                // private. For example, userId 7 with isPublic false shows
                                // privateCharacter. The distinct keys 0, 1 and 2 make the renderer
                                // replace the node when the branch changes rather than patch it in
                                // place.
                                _cE("text", _uM("key" to 0, "class" to "text min"), _tD(`$t`(_ctx, "mate.officiallyProduced")), 1 /* TEXT */)
                            } else {
                                // Reached only when userId is non-zero; isTrue decides whether
                                // isPublic counts as true.
                                if (isTrue(_ctx.mate!!.isPublic)) {
                                    _cE("text", _uM("key" to 1, "class" to "text min"), _tD(`$t`(_ctx, "mate.publicRole")), 1 /* TEXT */)
                                } else {
                                    _cE("text", _uM("key" to 2, "class" to "text min"), _tD(`$t`(_ctx, "mate.privateCharacter")), 1 /* TEXT */)
                                }
                            }
                        ))
                    )),
                    _cE("view", _uM("class" to "footer"), _uA(
                        if (isTrue(_ctx.detailsMode)) {
                            // Details appear only in detailsMode and are clamped to three lines
                            // with an ellipsis by the footer text rule in styles0.
                            _cE("text", _uM("key" to 0, "class" to "text"), _tD(_ctx.mate!!.details), 1 /* TEXT */)
                        } else {
                            // The comment placeholder keeps the slot content in the same child
                            // position whether or not the details text renders.
                            _cC("v-if", true)
                        },
                        renderSlot(_ctx.`$slots`, "default")
                    ))
                ))
            }
        }
        /**
         * Normalized once, on first access, from the raw table; every later access reuses the same
         * result.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each top-level key is a class name mapping a selector context to declarations,
                // with "" meaning unscoped. For example, "sex-mask" under ".mate-item>.male"
                // replaces the gradient when numberEquals(sex, 1) adds the male class. The
                // "@FONT-FACE" entry registers the HanSansSC family that the text rules use.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".mate-item>.header>.type>" to _uM("whiteSpace" to "nowrap"), ".mate-item>.footer>" to _uM("lineHeight" to 1.6, "lines" to 3, "textOverflow" to "ellipsis")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-item" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "display" to "flex", "flexDirection" to "column")), "bg-img" to _uM(".mate-item>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%")), "sex-mask" to _uM(".mate-item>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "120rpx", "backgroundImage" to "linear-gradient(to top, rgba(0, 0, 0, 0), rgba(250, 117, 152, 0.4))"), ".mate-item>.male" to _uM("backgroundImage" to "linear-gradient(to top, rgba(0, 0, 0, 0), rgba(101, 178, 232, 0.4))")), "header" to _uM(".mate-item>" to _uM("flexShrink" to 0, "width" to "100%", "backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0.4), rgba(0, 0, 0, 0))", "paddingTop" to "30rpx", "paddingRight" to "20rpx", "paddingBottom" to "30rpx", "paddingLeft" to "20rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-start")), "type" to _uM(".mate-item>.header>" to _uM("paddingTop" to "6rpx", "paddingRight" to "12rpx", "paddingBottom" to "6rpx", "paddingLeft" to "12rpx", "borderTopLeftRadius" to "18rpx", "borderTopRightRadius" to "18rpx", "borderBottomRightRadius" to "18rpx", "borderBottomLeftRadius" to "18rpx", "backgroundColor" to "rgba(0,0,0,0.6)")), "footer" to _uM(".mate-item>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "backgroundImage" to "linear-gradient(to top, rgba(0, 0, 0, 0.8), rgba(0, 0, 0, 0))", "paddingTop" to "30rpx", "paddingRight" to "20rpx", "paddingBottom" to "30rpx", "paddingLeft" to "20rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-end")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * mate is required but has no declared type; detailsMode is a Boolean that falls back to
         * false when omitted.
         */
        var props = _nP(_uM("mate" to _uM("required" to true), "detailsMode" to _uM("type" to "Boolean", "required" to false, "default" to false)))
        /**
         * Names the props that need casting to their declared type before they are read;
         * detailsMode is the only Boolean prop here.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "detailsMode"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
