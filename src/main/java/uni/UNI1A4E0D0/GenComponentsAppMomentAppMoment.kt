/*
 * Renders one moment card with the author's avatar and name, a chat button, the post text, an
 * image grid and a timestamp. Setup reads the injected "$mate" manager once, seeds the chat ref
 * from getChatByMateId, and returns a render function that rebuilds the tree from props and refs
 * on each render. The chat ref decides which button shows: a session gives "send message", null
 * gives "add friends". Clicks emit "details" with the mate or "chat" with a session, and onAdd
 * fills the chat ref once createChat resolves, which swaps the button on the next render.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as emit
import io.dcloud.uniapp.extapi.previewImage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions

open class GenComponentsAppMomentAppMoment : VueComponent {
    companion object {
        /**
         * Runs once per instance, and the handlers and render function below close over the same
         * refs. The props parameter is what props.moment is read from here, while the render
         * function reads moment through _ctx.
         */
        var setup: (GenComponentsAppMomentAppMoment) -> Any? = fun(props: GenComponentsAppMomentAppMoment): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppMomentAppMoment
            val _cache = __ins.renderCache
            // The cast throws unless an ancestor provided a MateManager under "$mate".
            val mateManager = injectWithoutGeneric("\$mate") as MateManager
            // The lookup runs only at setup, so a chat created elsewhere afterwards is seen only
            // if onAdd sets it. The mate!! throws if the moment has no mate.
            val chat = ref<Session?>(mateManager.getChatByMateId(props.moment.mate!!.id))
            // The ref is filled once from the moment at setup, so if the moment prop is later
            // replaced by one with a different mate, this ref keeps the old one.
            val mateRef = ref<Mate>(props.moment.mate!!)
            // Guards against repeated taps while createChat is pending, and it drives the add
            // button's loading state.
            val adding = ref<Boolean>(false)
            val onDetails = fun(){
                __ins.emit("details", mateRef.value)
            }
            val onChat = fun(){
                __ins.emit("chat", chat.value)
            }
            val onAdd = fun(){
                // Taps that arrive while a request is in flight are dropped instead of starting a
                // second createChat.
                if (adding.value) {
                    return
                }
                adding.value = true
                // On success the chat ref is set, so the next render shows the send-message
                // button. The new session is also emitted right away, as if onChat had been
                // pressed.
                mateManager.createChat(mateRef.value).then(fun(tempChat: Session) {
                    chat.value = tempChat
                    __ins.emit("chat", tempChat)
                }).catch(fun(err: Any?) {
                    // Assumes every rejection is a ReqRes; any other value makes this cast throw.
                    // The toast goes out as a global event, not through this component's emits.
                    emit("app-page-toast", ToastPayload((err as ReqRes)))
                }).finally(fun() {
                    // Runs after both success and failure, so the button always leaves its loading
                    // state.
                    adding.value = false
                })
            }
            // Opens the full urls list starting at the tapped position, for example index 2 opens
            // on the third image.
            val onPreview = fun(index: Number){
                previewImage(PreviewImageOptions(index, props.moment.urls))
            }
            // The render function runs again whenever a ref or prop it reads changes.
            return fun(): Any? {
                val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
                val _component_app_time = resolveEasyComponent("app-time", GenComponentsAppTimeAppTimeClass)
                return _cE("view", _uM("class" to "app-moment"), _uA(
                    _cE("view", _uM("class" to "header"), _uA(
                        _cE("view", _uM("class" to "aside", "onClick" to withModifiers(onDetails, _uA(
                            "stop"
                        ))), _uA(
                            _cE("image", _uM("class" to "avatar", "mode" to "aspectFill", "src" to unref(mateRef).avatar), null, 8, _uA(
                                "src"
                            )),
                            _cE("text", _uM("class" to "title"), _tD(unref(mateRef).name), 1)
                        )),
                        if (unref(chat) != null) {
                            // The distinct keys 0 and 1 keep the two button variants as separate
                            // vnodes, so switching from add to chat replaces the button instead of
                            // patching it. The trailing 8 and name list mark which props are
                            // dynamic.
                            _cV(_component_jeek_button, _uM("key" to 0, "type" to "primary", "size" to "mini", "plain" to "", "text" to _ctx.`$t`("mate.sendMessage"), "onClick" to withModifiers(onChat, _uA(
                                "stop"
                            ))), null, 8, _uA(
                                "text"
                            ))
                        } else {
                            _cV(_component_jeek_button, _uM("key" to 1, "type" to "primary", "size" to "mini", "loading" to unref(adding), "text" to _ctx.`$t`("mate.addFriends"), "onClick" to withModifiers(onAdd, _uA(
                                "stop"
                            ))), null, 8, _uA(
                                "loading",
                                "text"
                            ))
                        }
                    )),
                    _cE("text", _uM("class" to "content"), _tD(_ctx.moment.text), 1),
                    _cE("view", _uM("class" to "medias"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(_ctx.moment.urls, fun(url, index1, _i, _siFor): Any {
                            // Grid sizing depends on the image count. With 2 or 4 urls each item
                            // gets "two" (280rpx squares). With 3 or more than 4 it gets "three"
                            // (180rpx); for example, 5 urls means 5 > 4, so "three". A single url
                            // gets neither class, so the item stays at full width.
                            return _cE("view", _uM("key" to index1, "class" to _nC(_uM("media-item" to true, "two" to (numberEquals(_ctx.moment.urls.length, 2) || numberEquals(_ctx.moment.urls.length, 4)), "three" to (numberEquals(_ctx.moment.urls.length, 3) || (_ctx.moment.urls.length > 4))))), _uA(
                                _cE("image", _uM("class" to "image", "mode" to (if (numberEquals(_ctx.moment.urls.length, 1)) {
                                    "widthFix"
                                } else {
                                    "aspectFill"
                                }), "src" to url, "onClick" to fun(){
                                    // Each closure captures its own index1, so each image previews
                                    // from its own position.
                                    onPreview(index1)
                                }), null, 8, _uA(
                                    "mode",
                                    "src",
                                    "onClick"
                                ))
                            ), 2)
                        }),
                        128
                        )
                    )),
                    _cV(_component_app_time, _uM("class" to "date", "time" to _ctx.moment.time), null, 8, _uA(
                        "time"
                    ))
                ))
            }
        }
        /**
         * Built on first access by normalizing the one style sheet below.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names, and each maps a selector context to declarations. For
                // example, "two" applies only under ".app-moment>.medias>". Because media-item has
                // no height of its own, the single-image case relies on widthFix for its height.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-moment" to _pS(_uM("width" to "100%", "paddingTop" to "40rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx")), "header" to _uM(".app-moment>" to _uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "aside" to _uM(".app-moment>.header>" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "avatar" to _uM(".app-moment>.header>.aside>" to _uM("marginRight" to "12rpx", "width" to "80rpx", "height" to "80rpx", "borderTopLeftRadius" to "40rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "40rpx", "backgroundColor" to "#181818")), "title" to _uM(".app-moment>.header>.aside>" to _uM("fontSize" to "36rpx", "color" to "#ffffff", "fontWeight" to "bold")), "content" to _uM(".app-moment>" to _uM("marginTop" to "24rpx", "fontSize" to "28rpx", "color" to "#ffffff")), "medias" to _uM(".app-moment>" to _uM("marginTop" to "24rpx", "width" to "100%", "display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "media-item" to _uM(".app-moment>.medias>" to _uM("width" to "100%", "backgroundColor" to "#1c1c1e", "overflow" to "hidden", "marginTop" to "12rpx", "marginRight" to "12rpx", "marginBottom" to "12rpx", "marginLeft" to "12rpx"), ".app-moment>.medias>.two" to _uM("width" to "280rpx", "height" to "280rpx"), ".app-moment>.medias>.three" to _uM("width" to "180rpx", "height" to "180rpx")), "image" to _uM(".app-moment>.medias>.media-item>" to _uM("width" to "100%", "height" to "100%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx")), "date" to _uM(".app-moment>" to _uM("marginTop" to "24rpx", "fontSize" to "26rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Only "chat" and "details" are declared; the toast goes out through the global emit
         * instead.
         */
        var emits: Map<String, Any?> = _uM("chat" to null, "details" to null)
        /**
         * moment is required and is not cast, so it is read through the delegated property below.
         */
        var props = _nP(_uM("moment" to _uM("required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    /**
     * Reads and writes go through the component's props.
     */
    open var moment: Moment by `$props`

    constructor(__ins: ComponentInternalInstance) : super(__ins)
}
