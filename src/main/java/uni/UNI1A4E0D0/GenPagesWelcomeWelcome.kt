/*
 * Renders a welcome page that asks a new user to finish their profile before entering the app.
 * setup takes the shared Auth object from injection, builds a click handler, and returns a render
 * function that lays out a title, a mine-editor marked as first login, and a primary button wired
 * to that handler. The handler reads auth.mine only when clicked, so the sex and nickname held
 * there at that moment decide whether the app relaunches at the index page. Styling combines this
 * page's rules with the app-wide styles.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesWelcomeWelcome : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        var setup: (__props: GenPagesWelcomeWelcome) -> Any = fun(__props: GenPagesWelcomeWelcome): Any {
            // Both the !! and the cast throw if setup runs without a current instance or with a
            // proxy of another type.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesWelcomeWelcome
            __ins.renderCache
            // The !! makes setup fail at once if nothing was provided under this key, rather than
            // failing later inside the click handler.
            val auth = io.dcloud.uniapp.vue.inject("\$auth")!! as Auth
            // Only continue to the main page once a sex is chosen and the default nickname was replaced
            val handleClick = fun() {
                // A sex of 0 counts as not chosen, so the nickname is not checked until the sex is
                // set; sex 0 with any nickname only shows a toast.
                if (numberEquals(auth.mine.sex, 0)) {
                    showToast(ShowToastOptions("要先选择自己的性别哦", "none"))
                    return
                }
                // An empty nickname, or one still containing the default marker text, falls
                // through to the toast below; a nickname such as Anna with a nonzero sex
                // relaunches.
                if (auth.mine.nickname != "" && !auth.mine.nickname.includes("Jeek新用户")) {
                    // reLaunch clears the page stack, so the user cannot navigate back to this
                    // welcome page.
                    reLaunch(ReLaunchOptions("/pages/index/index"))
                    return
                }
                showToast(ShowToastOptions("给自己起一个名字吧~", "none"))
            }
            // setup runs once, but this returned function runs on every render, resolving the
            // three components each time.
            return fun(): Any {
                val mineEditorComponent = resolveEasyComponent("mine-editor", GenComponentsMineEditorMineEditorClass)
                val jeekButtonComponent = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
                // The header props are passed as empty strings, and the page content goes into
                // app-page's default slot.
                return _cV(resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass), _uM("custom-header-title" to "", "custom-header-left-btn" to "", "custom-header-right-btn" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "welcome-page"), _uA(
                            _cE("view", _uM("class" to "welcome-word"), _uA(
                                _cE("text", _uM("class" to "title"), _tD(_ctx.`$t`("welcome.title") + _ctx.`$t`("common.jeekAI")), 1),
                                _cE("text", _uM("class" to "desc"), _tD(_ctx.`$t`("welcome.completeInfo")), 1)
                            )),
                            _cE("view", _uM("class" to "mine-editor-container"), _uA(
                                _cV(mineEditorComponent, _uM("first-login" to ""))
                            )),
                            _cE("view", _uM("class" to "footer"), _uA(
                                _cV(jeekButtonComponent, _uM("text" to _ctx.`$t`("welcome.btn"), "type" to "primary", "onClick" to handleClick), null, 8, _uA("text"))
                            ))
                        ))
                    )
                }), "_" to 1))
            }
        }
        // Built lazily on first access and then reused, putting this page's rules and
        // GenApp.styles together through _nCS.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), 
                    _uA(
                GenApp.styles
            ))
        }
        // A getter that builds a fresh map on each read; the lazy styles above reads it only once.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each outer key is a class or tag, each inner key is the parent selector the rule
                // needs, where an empty key applies everywhere; the editor container grows into
                // all height left between the title block and the footer, which do not shrink.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "welcome-page" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "welcome-word" to _uM(".welcome-page>" to _uM("flexShrink" to 0)), "title" to _uM(".welcome-page>.welcome-word>" to _uM("fontWeight" to "bold", "lineHeight" to "100rpx", "fontSize" to "60rpx", "color" to "#fa7598")), "desc" to _uM(".welcome-page>.welcome-word>" to _uM("lineHeight" to "60rpx", "fontSize" to "30rpx", "color" to "#808080")), "mine-editor-container" to _uM(".welcome-page>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "footer" to _uM(".welcome-page>" to _uM("marginTop" to "48rpx", "marginRight" to 0, "marginBottom" to "48rpx", "marginLeft" to 0, "flexShrink" to 0)), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        // Left empty because Auth is fetched by calling inject inside setup, not declared here.
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
