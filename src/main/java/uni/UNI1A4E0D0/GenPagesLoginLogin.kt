/*
 * Builds the login page: a password or verification-code login form, an agreement checkbox that
 * gates every login path, and a third-party sign-in button through the snSigninWeixin module. The
 * companion's setup creates reactive refs for the tab, email, password, code and agreement state,
 * defines handlers that validate those refs, and returns a render function that reads the refs and
 * wires the handlers. Password login and third-party sign-in both end in loginWithType, which
 * calls auth.login, then auth.signin, then mate.connect, and finally relaunches to the welcome
 * page or the home path. The verification tab only validates the email and navigates to a separate
 * code page. The styles are assembled from this page's rules plus GenApp.styles.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.reLaunch as uni_reLaunch
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.snSigninWeixin.WXApiRegInfo
import uts.sdk.modules.snSigninWeixin.WXApiSignInReq
import uts.sdk.modules.snSigninWeixin.WXApiSignInResult
import uts.sdk.modules.snSigninWeixin.registerApp
import uts.sdk.modules.snSigninWeixin.wxLogin

/**
 * Page subclass whose behaviour lives entirely in the companion's setup function; the class itself
 * adds nothing beyond forwarding the constructor.
 */
open class GenPagesLoginLogin : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
    }
    /**
     * Static component definition read by the framework: the setup factory, option maps and the
     * merged style sheet.
     */
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesLoginLogin) -> Any? = fun(__props: GenPagesLoginLogin): Any? {
            val __ins = getCurrentInstance()!!;
            var _ctx = __ins.proxy as GenPagesLoginLogin;
            var _cache = __ins.renderCache;
            // Same current instance as __ins; handlers use its proxy for `$t` translations and the
            // `$i18n` locale, so they depend on the proxy being non-null when they fire.
            val instance = getCurrentInstance()!!
            // Services come from providers registered under these keys; if a value is missing or
            // of another type, the cast throws and setup fails.
            val auth = injectWithoutGeneric("\$auth") as Auth;
            val mate = injectWithoutGeneric("\$mate") as MateManager;
            // Tab ids double as translation-key suffixes: the render function shows "login." +
            // tab, e.g. "login.passwordLogin".
            val tabs = ref(_uA(
                "passwordLogin",
                "verificationLogin"
            ));
            // Starts on the password tab, so the password field and login button render first.
            val selectedTab = ref("passwordLogin");
            val email = ref("");
            val password = ref("");
            val verificationCode = ref("");
            // Only onEmailChange updates this flag, so it stays false until the user edits the
            // email field, and the empty-email check runs before it in both validators.
            val emailValid = ref(false);
            // Must be true before any login or navigation handler proceeds; toggled only by
            // toggleAgreed.
            val agreed = ref(false);
            // Checks run in a fixed order (agreement, empty email, email format), and the first
            // failure shows one toast and returns without calling onLogin. The password itself is
            // not checked here, and onLogin always receives "password" as the login type.
            val validatePasswordLogin = fun(onLogin: ((_type: String) -> Unit)){
                if (!agreed.value) {
                    uni_showToast(ShowToastOptions(title = instance.proxy!!.`$t`("login.readAndAgreeFirst"), icon = "none"));
                    return;
                }
                if (email.value == "") {
                    uni_showToast(ShowToastOptions(title = instance.proxy!!.`$t`("login.EmailCannotEmpty"), icon = "error"));
                    return;
                }
                if (!emailValid.value) {
                    uni_showToast(ShowToastOptions(title = instance.proxy!!.`$t`("login.enterTheCorrectEmail"), icon = "error"));
                    return;
                }
                onLogin("password");
            };
            // Called from the email input's update handlers; it stores the value and recomputes
            // validity on every keystroke.
            val onEmailChange = fun(value: String){
                email.value = value;
                emailValid.value = UTSRegExp("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}\$", "").test(value);
            };
            // Chooses the document address from the current locale and title, then opens the
            // agreement page with both passed as query parameters. Any title other than
            // "userAgreement" selects the privacy document.
            val openAgreement = fun(title: String){
                var url = "";
                // Only an exact "zh-CN" locale gets the Chinese variants; every other locale,
                // including other Chinese tags, gets the default pages.
                if (instance.proxy!!.`$i18n`.global.locale.value == "zh-CN") {
                    url = (if (title == "userAgreement") {
                        "http://agreement.example/terms/zh.html";
                    } else {
                        "http://agreement.example/privacy/zh.html";
                    });
                } else {
                    url = (if (title == "userAgreement") {
                        "http://agreement.example/terms";
                    } else {
                        "http://agreement.example/privacy";
                    });
                }
                // The title is passed through unchanged, so the agreement page receives
                // "userAgreement" or "privacyPolicy" as its title value.
                uni_navigateTo(NavigateToOptions(url = "/pages/agreement/agreement?title=" + title + "&url=" + url));
            };
            // Bound to the header's left icon; passing null uses the navigateBack defaults.
            val onBackClick = fun(){
                uni_navigateBack(null);
            };
            // Bound to the checkbox click, so the checkbox's value prop mirrors this ref rather
            // than owning its own state.
            val toggleAgreed = fun(){
                agreed.value = !agreed.value;
            };
            // Same three checks and order as validatePasswordLogin, but all toasts use the "none"
            // icon. On success it opens the verification-code page with the email in the query and
            // returns true; each failure returns false.
            val goToVerificationCode = fun(): Boolean {
                if (!agreed.value) {
                    uni_showToast(ShowToastOptions(title = instance.proxy!!.`$t`("login.readAndAgreeFirst"), icon = "none"));
                    return false;
                }
                if (email.value == "") {
                    uni_showToast(ShowToastOptions(title = instance.proxy!!.`$t`("login.EmailCannotEmpty"), icon = "none"));
                    return false;
                }
                if (!emailValid.value) {
                    uni_showToast(ShowToastOptions(title = instance.proxy!!.`$t`("login.enterTheCorrectEmail"), icon = "none"));
                    return false;
                }
                uni_navigateTo(NavigateToOptions(url = "/pages/verification-code/verification-code?email=" + email.value));
                return true;
            };
            // Shared by password and third-party login. It sends the current email, password and
            // verificationCode refs together with the given type, so fields unrelated to that type
            // are sent with whatever they currently hold.
            val loginWithType = fun(_type: String) {
                // Signin is started only after login resolves; a rejection at either stage lands
                // in that stage's catch and shows the same "verification.loginFailed" toast.
                auth.login(LoginOpts(type = _type, email = email.value, password = password.value, verification = verificationCode.value)).then(fun(){
                    auth.signin().then(
                        fun(){
                        // Runs only after both auth steps succeed.
                        mate.connect();
                        uni_showToast(ShowToastOptions(title = instance.proxy!!.`$t`("login.loginSucceeded"), icon = "none"));
                        // A sex value equal to 0 sends the user to the welcome page; any other
                        // value goes to the home path from the app's global data. reLaunch clears
                        // the page stack, so Back cannot return to this login page.
                        if (numberEquals(auth.mine.sex, 0)) {
                            uni_reLaunch(ReLaunchOptions(url = "/pages/welcome/welcome"));
                        } else {
                            uni_reLaunch(ReLaunchOptions(url = getApp().globalData.homePath));
                        }
                    }).`catch`{ e ->
                        uni_showToast(ShowToastOptions(title = instance.proxy!!.`$t`("verification.loginFailed", object : UTSJSONObject() {
                            // Supplies the message parameter that the "verification.loginFailed"
                            // translation receives.
                            var message = "!"
                        }), icon = "error"));
                    };
                }).`catch`{ e ->
                    uni_showToast(ShowToastOptions(title = instance.proxy!!.`$t`("verification.loginFailed", object : UTSJSONObject() {
                        var message = "!"
                    }), icon = "error"));
                };
            };
            // Passes loginWithType as the callback, so a passed validation becomes a "password"
            // login.
            val onPasswordLoginClick = fun(){
                validatePasswordLogin(loginWithType);
            };
            // Requires agreement first, then registers the app and starts the sign-in.
            // Registration repeats on every tap before wxLogin is called.
            val wechatLogin = fun() {
                if (!agreed.value) {
                    uni_showToast(ShowToastOptions(title = instance.proxy!!.`$t`("login.readAndAgreeFirst"), icon = "none"));
                    return;
                }
                registerApp(WXApiRegInfo(appId = "YOUR_WECHAT_APP_ID", universalLink = "https://app.example/app/"));
                // The callback runs when the sign-in returns a result; no failure branch is
                // handled here.
                wxLogin(WXApiSignInReq("", "snsapi_userinfo"), fun(res: WXApiSignInResult){
                    // The returned code is stored in verificationCode because loginWithType sends
                    // that ref as the verification field; a null code becomes an empty string.
                    verificationCode.value = res.code ?: "";
                    loginWithType("wechat");
                });
            };
            // Render function, re-run whenever a ref it reads changes, such as selectedTab, email,
            // emailValid, password or agreed.
            return fun(): Any? {
                // Components are resolved by name on each render, which is why the companion's
                // components map can stay empty.
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass);
                val _component_jeek_input = resolveEasyComponent("jeek-input", GenUniModulesJeekUiComponentsJeekInputJeekInputClass);
                val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass);
                val _component_checkbox = resolveComponent("checkbox");
                val _component_app_page = resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass);
                // The app-page wrapper gets a translated title and two named slots: a back icon
                // for the header's left button, and the form as the default slot.
                return _cV(_component_app_page, _uM("title" to _ctx.`$t`("login.login"), "custom-header-left-btn" to "", "custom-header-right-btn" to ""), _uM("header-left-btn" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_uni_icons, _uM("type" to "left", "size" to 24, "color" to "#ffffff", "onClick" to onBackClick)));
                }
                ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "login-page"), _uA(
                            _cE("view", _uM("class" to "login-header"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(tabs.value, fun(tab, __key, __index, _cached): Any {
                                    return _cE("view", _uM("class" to _nC(_uM("tab-item" to true, "active" to (selectedTab.value == tab))), "key" to tab, "onClick" to fun(){
                                        // Switching tabs only changes which fields render; email,
                                        // password and code values are kept.
                                        selectedTab.value = tab;
                                    }), _uA(
                                        _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("login." + "" + tab)), 1)
                                    ), 10, _uA(
                                        "onClick"
                                    ));
                                }
                                ), 128)
                            )),
                            _cE("view", _uM("class" to "title"), _uA(
                                _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("login." + "" + selectedTab.value)), 1),
                                if (selectedTab.value != "passwordLogin") {
                                    // This description appears only on the verification tab,
                                    // because the password tab is excluded by the condition above.
                                    _cE("text", _uM("key" to 0, "class" to "desc-text"), _tD(_ctx.`$t`("login.automaticLogon")), 1);
                                } else {
                                    _cC("v-if", true);
                                }
                            )),
                            _cV(_component_jeek_input, _uM("class" to "email-input", "modelValue" to email.value, "onUpdate:modelValue" to _uA(
                                fun(`$event`: String){
                                    // The first update handler writes the value and the second
                                    // runs onEmailChange, which writes it again and updates
                                    // emailValid.
                                    email.value = `$event`;
                                }
                                ,
                                fun(`$event`: String){
                                    onEmailChange(`$event`);
                                }
                            ), "placeholder" to _ctx.`$t`("login.emailPlaceholder"), "type" to "email"), null, 8, _uA(
                                "modelValue",
                                "onUpdate:modelValue",
                                "placeholder"
                            )),
                            if (isTrue(email.value != "" && !emailValid.value)) {
                                // The format error shows only once something is typed and it fails
                                // the pattern, so an empty field shows no error.
                                _cE("view", _uM("key" to 0, "class" to "error"), _uA(
                                    _cE("text", _uM("class" to "danger-text"), _tD(_ctx.`$t`("login.emailFormatIncorrect")), 1)
                                ));
                            } else {
                                _cC("v-if", true);
                            },
                            if (selectedTab.value == "passwordLogin") {
                                // On the password tab, the password field and the login button
                                // render together under key 1.
                                _cE(Fragment, _uM("key" to 1), _uA(
                                    _cV(_component_jeek_input, _uM("modelValue" to password.value, "onUpdate:modelValue" to _uA(
                                        fun(`$event`: String){
                                            // Both update handlers write the same value; nothing
                                            // validates the password while typing.
                                            password.value = `$event`;
                                        }
                                        ,
                                        fun(`$event`: String){
                                            password.value = `$event`;
                                        }
                                    ), "class" to "password-input", "placeholder" to _ctx.`$t`("login.passwordPlaceholder"), "type" to "safe-password", "password" to ""), null, 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue",
                                        "placeholder"
                                    )),
                                    _cV(_component_jeek_button, _uM("class" to "get-verification-code", "text" to _ctx.`$t`("login.login"), "type" to "primary", "onClick" to onPasswordLoginClick), null, 8, _uA(
                                        "text"
                                    ))
                                ), 64);
                            } else {
                                // On the verification tab, only a button is shown, and it leads to
                                // the code page via goToVerificationCode instead of logging in
                                // here.
                                _cV(_component_jeek_button, _uM("key" to 2, "class" to "get-verification-code", "text" to _ctx.`$t`("login.obtainVerificationCode"), "type" to "primary", "onClick" to goToVerificationCode), null, 8, _uA(
                                    "text"
                                ));
                            },
                            _cE("view", _uM("class" to "agreement"), _uA(
                                _cV(_component_checkbox, _uM("value" to agreed.value, "onClick" to toggleAgreed, "backgroundColor" to "#313644"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("view", _uM("class" to "agreement-normal-text"), _uA(
                                            _cE("text", _uM("class" to _nC(_uM("text" to true, "checked-text" to agreed.value))), _tD(_ctx.`$t`("login.readAndAgree")), 3),
                                            _cE("text", _uM("class" to "btn", "onClick" to fun(){
                                                // Opens the user agreement in the page's locale.
                                                openAgreement("userAgreement");
                                            }), _tD(_ctx.`$t`("login.userAgreement")), 9, _uA(
                                                "onClick"
                                            )),
                                            _cE("text", _uM("class" to _nC(_uM("text" to true, "checked-text" to agreed.value))), _tD(_ctx.`$t`("login.and")), 3),
                                            _cE("text", _uM("class" to "btn", "onClick" to fun(){
                                                // Opens the privacy document in the page's locale.
                                                openAgreement("privacyPolicy");
                                            }), _tD(_ctx.`$t`("login.privacyPolicy")), 9, _uA(
                                                "onClick"
                                            ))
                                        ))
                                    );
                                }
                                ), "_" to 1), 8, _uA(
                                    "value"
                                ))
                            )),
                            _cE("view", _uM("class" to "fast-login-list"), _uA(
                                _cE("view", _uM("class" to "fast-login-item", "onClick" to wechatLogin), _uA(
                                    _cE("view", _uM("class" to "icon wechat"), _uA(
                                        _cV(_component_uni_icons, _uM("type" to "weixin", "size" to 36, "color" to "#ffffff"))
                                    )),
                                    _cE("text", _uM("class" to "text"), _tD(_ctx.`$t`("login.weChatLogin")), 1)
                                ))
                            ))
                        ))
                    );
                }
                ), "_" to 1), 8, _uA(
                    "title"
                ));
            }
            ;
        }
        ;
        /**
         * Attributes not declared as props pass through to the page's root.
         */
        var inheritAttrs = true
        /**
         * The page declares no injections, emits, props or registered components; services come
         * from injectWithoutGeneric inside setup instead.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM<String, Map<String, Any?>>())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Computed on first access and then cached, combining this page's own rules with the
         * app-wide styles from GenApp.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        /**
         * A getter, so each access builds a fresh map; only the lazy styles above keep a single
         * copy.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each top-level key is a class name (or "@FONT-FACE") that maps selector prefixes
                // to declarations. The "" key holds the class's base rule, and the other keys
                // apply only under the given ancestor path, e.g. "tab-item" gets the highlight
                // colour only under ".login-page .login-header>.active". The font-face entries
                // load the icon and text fonts from static files.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".login-page>.agreement .agreement-normal-text>" to _uM("fontSize" to "28rpx", "color" to "#808080"), ".login-page>.agreement .agreement-normal-text>.checked-text" to _uM("color" to "#ffffff"), ".login-page .fast-login-list>.fast-login-item>" to _uM("marginTop" to "16rpx", "fontSize" to "24rpx", "color" to "#ffffff")), "normal-text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".login-page .login-header>.tab-item>" to _uM("fontWeight" to "bold"), ".login-page>.title>" to _uM("lineHeight" to "100rpx", "fontSize" to "60rpx", "fontWeight" to "bold")), "desc-text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080"), ".login-page>.title>" to _uM("lineHeight" to "60rpx", "fontSize" to "30rpx")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "login-page" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "login-header" to _uM(".login-page " to _uM("width" to "auto", "display" to "flex", "flexDirection" to "row", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundImage" to "none", "backgroundColor" to "#1c1c1e")), "tab-item" to _uM(".login-page .login-header>" to _uM("height" to 32, "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16), ".login-page .login-header>.active" to _uM("backgroundImage" to "none", "backgroundColor" to "#fa7598")), "title" to _uM(".login-page>" to _uM("marginTop" to "120rpx", "width" to "100%")), "email-input" to _uM(".login-page>" to _uM("marginTop" to "50rpx")), "password-input" to _uM(".login-page>" to _uM("marginTop" to "50rpx")), "error" to _uM(".login-page>" to _uM("marginTop" to "10rpx", "width" to "100%")), "get-verification-code" to _uM(".login-page>" to _uM("marginTop" to "50rpx")), "agreement" to _uM(".login-page>" to _uM("marginTop" to "50rpx", "width" to "100%")), "agreement-normal-text" to _uM(".login-page>.agreement " to _uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "btn" to _uM(".login-page>.agreement .agreement-normal-text>" to _uM("marginTop" to 0, "marginRight" to "10rpx", "marginBottom" to 0, "marginLeft" to "10rpx", "color" to "#fa7598")), "fast-login-list" to _uM(".login-page " to _uM("marginTop" to "100rpx", "width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-around")), "fast-login-item" to _uM(".login-page .fast-login-list>" to _uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "icon" to _uM(".login-page .fast-login-list>.fast-login-item>" to _uM("width" to "80rpx", "height" to "80rpx", "borderTopLeftRadius" to "40rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "40rpx", "backgroundColor" to "#fa7598", "display" to "flex", "justifyContent" to "center", "alignItems" to "center"), ".login-page .fast-login-list>.fast-login-item>.wechat" to _uM("backgroundColor" to "#3bd4ae"), ".login-page .fast-login-list>.fast-login-item>.apple" to _uM("backgroundColor" to "#ffffff")), "icon-img" to _uM(".login-page .fast-login-list>.fast-login-item>.icon.apple>" to _uM("width" to 24, "height" to 24)), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")));
            }
    }
}
