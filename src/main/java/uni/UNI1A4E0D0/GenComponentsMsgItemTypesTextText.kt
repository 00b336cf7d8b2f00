/*
 * Renders one chat message as a rounded bubble whose text is split into plain runs and
 * parenthesised runs, each drawn as its own text element whose class picks its style. Setup builds
 * the splitter and keeps the parts and the bubble's class map in refs. A watcher on the message
 * content refills both, once at setup and again on each content change. The returned render
 * function reads those refs, adds a thumb icon for liked "ai" messages and then the default slot,
 * and the companion holds the prop definitions and style table.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.charAt
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.plus
import io.dcloud.uts.split
import io.dcloud.uts.substring
import io.dcloud.uts.toString

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsMsgItemTypesTextText : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var msg: Msg? by `$props`
    open var customClass: String by `$props`
    companion object {
        /**
         * Relies on msg being non-null, since it is read with !! here and in the watcher; the prop
         * is required and defaults to a fresh Msg().
         */
        var setup: (__props: GenComponentsMsgItemTypesTextText) -> Any? = fun(__props: GenComponentsMsgItemTypesTextText): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenComponentsMsgItemTypesTextText;
            val _cache = __ins.renderCache;
            // 分割文字和()内容的函数
            val splitText = fun(str: String): UTSArray<TextPart> {
                val result = UTSArray<TextPart>();
                var start: Number = 0;
                var hasBracket = false;
                var i: Number = 0;
                var bracketStart: Number = 0;
                while(i < str.length){
                    val char = str.charAt(i);
                    if (char == "(") {
                        hasBracket = true;
                        // 添加前面的普通文字
                        if (i > start) {
                            val normalText = str.substring(start, i).trim();
                            if (normalText != "") {
                                result.push(TextPart(type = "words", text = normalText));
                            }
                        }
                        // The bracket content starts after "(", but start stays on "(" itself. If
                        // no ")" follows, the leftover pass keeps the bracket, so "a(b" yields
                        // words "a" then words "(b".
                        bracketStart = i + 1;
                        start = i;
                    } else if (char == ")" && hasBracket) {
                        val bracketContent = str.substring(bracketStart, i).trim();
                        if (bracketContent != "") {
                            result.push(TextPart(type = "desc", text = bracketContent));
                        }
                        // Moves past ")" so the next plain run does not include it. Clearing
                        // hasBracket makes a later lone ")" count as ordinary text.
                        start = i + 1;
                        hasBracket = false;
                    }
                    i++;
                }
                // 添加剩余的文字
                if (start < str.length) {
                    val remainingText = str.substring(start).trim();
                    if (remainingText != "") {
                        result.push(TextPart(type = "words", text = remainingText));
                    }
                }
                return result;
            };
            // 分割文本
            val textParts = ref<UTSArray<TextPart>>(UTSArray<TextPart>());
            // The "mate-text-msg" class is always on. "me" is true only for role "human", which
            // switches to the lighter background in the style table.
            val textColorClass = ref(Map<String, Boolean>(_uA(
                _uA(
                    "mate-text-msg",
                    true
                ),
                _uA(
                    "me",
                    __props.msg!!.role == "human"
                )
            )));
            // Each space-separated custom class is added as an enabled key, and a repeated name
            // just sets true again. This runs only once, so later changes to customClass are not
            // picked up.
            for (className in __props.customClass.split(" ")) {
                textColorClass.value.set(className, true);
            }
            // Only content is watched, so a role change alone does not refresh "me". immediate =
            // true makes the first split happen during setup.
            watch({
                __props.msg!!.content
            }, fun(){
                textParts.value = splitText(__props.msg!!.content);
                textColorClass.value.set("me", __props.msg!!.role == "human");
            }, WatchOptions(immediate = true));
            return fun(): Any? {
                // Resolved on every render for the thumb icon below.
                val uni_icons1 = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass);
                // When msg is null, only a v-if placeholder comment is rendered.
                return if (_ctx.msg != null) {
                    _cE("view", _uM("key" to 0, "class" to _nC(textColorClass.value)), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(textParts.value, fun(part, index, __index, _cached): Any {
                            // The key joins text and index, so repeated identical text still gets
                            // distinct keys. The class is the part type, "words" or "desc", which
                            // selects the matching child style.
                            return _cE("text", _uM("key" to part.text + "_" + index.toString(10), "class" to _nC(part.type)), _tD(part.text), 3);
                        }), 128 /* KEYED_FRAGMENT */),
                        if (isTrue(_ctx.msg!!.role == "ai" && _ctx.msg!!.thumbsUp)) {
                            // Shown only when the role is "ai" and thumbsUp is true.
                            _cE("view", _uM("key" to 0, "class" to "thumb-icon"), _uA(
                                _cV(uni_icons1, _uM("type" to "hand-up-filled", "size" to 16, "color" to "#ffffff"))
                            ));
                        } else {
                            _cC("v-if", true);
                        },
                        renderSlot(_ctx.`$slots`, "default")
                    ), 2 /* CLASS */);
                } else {
                    _cC("v-if", true);
                }
            };
        };
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        /**
         * Both props are required. msg defaults to a new Msg() from a factory, and customClass is
         * a String defaulting to "".
         */
        var props = _nP(_uM("msg" to _uM("required" to true, "default" to fun(): Msg? {
            return Msg();
        }), "customClass" to _uM("type" to "String", "required" to true, "default" to "")));
        /**
         * Lists the props whose incoming values are cast to their declared Kotlin types.
         */
        var propsNeedCastKeys = _uA(
            "msg",
            "customClass"
        );
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * Normalized from styles0 on first access and then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        };
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // "desc" and "words" apply only as direct children of "mate-text-msg".
                // "thumb-icon" is a 128rpx circle offset -64rpx right and down, so half of it sits
                // outside the bubble's bottom-right corner, and its 54rpx bottom and right padding
                // pulls the icon toward the visible quarter. The font-face entries register the
                // two families used above.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-text-msg" to _uM("" to _uM("maxWidth" to "540rpx", "position" to "relative", "overflow" to "hidden", "paddingTop" to "24rpx", "paddingRight" to "36rpx", "paddingBottom" to "24rpx", "paddingLeft" to "36rpx", "backgroundColor" to "rgba(0,0,0,0.6)", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx"), ".me" to _uM("backgroundColor" to "rgba(0,0,0,0.4)")), "desc" to _uM(".mate-text-msg>" to _uM("fontSize" to "28rpx", "color" to "#979797", "lineHeight" to 1.6)), "words" to _uM(".mate-text-msg>" to _uM("fontSize" to "28rpx", "color" to "#ffffff", "lineHeight" to 1.6)), "thumb-icon" to _uM(".mate-text-msg>" to _uM("position" to "absolute", "bottom" to "-64rpx", "right" to "-64rpx", "width" to "128rpx", "height" to "128rpx", "backgroundColor" to "rgba(0,0,0,0.6)", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "paddingBottom" to "54rpx", "paddingRight" to "54rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")));
            }
    }
}
