/*
 * Implements the "mine" profile editor. The form is seeded from auth.mine, and changes to avatar,
 * nickname or sex are saved through auth.updateInfo, with the saved values copied back into
 * auth.mine. One drawer serves two flows: changing the email or changing the password. In each
 * flow the user validates a form, sends a code through the single app-ver-code instance, and
 * confirms in an overlay. setup owns every ref and closure and returns the render function. The
 * render function passes those refs to renderDrawerContent, and handleDrawerClose resets the state
 * of both flows together. The component also offers WeChat binding and account cancellation.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.resolveUTSKeyIterator
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.snSigninWeixin.WXApiRegInfo
import uts.sdk.modules.snSigninWeixin.WXApiSignInReq
import uts.sdk.modules.snSigninWeixin.WXApiSignInResult
import uts.sdk.modules.snSigninWeixin.registerApp
import uts.sdk.modules.snSigninWeixin.wxLogin

/**
 * Vue component class for the profile editor. Its only prop is firstLogin, and all other state
 * lives in the closures that setup creates.
 */
open class GenComponentsMineEditorMineEditor : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Read through `$props`. It defaults to false (see props below). When it is true, the render
     * function leaves out the password-change and account-cancellation box.
     */
    open var firstLogin: Boolean by `$props`
    companion object {
        /**
         * Runs once per component instance. Its locals act as the component's state, and the
         * function it returns is re-run to render whenever the refs it reads change.
         */
        var setup: (GenComponentsMineEditorMineEditor) -> Any? = fun(modal: GenComponentsMineEditorMineEditor): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsMineEditorMineEditor
            val _cache = __ins.renderCache
            // Kept so that callbacks running long after setup (promise handlers, modal results)
            // can still reach proxy and its `$t` texts.
            val instance = getCurrentInstance()!!
            // Both casts run once, during setup. Setup fails at this point if the value provided
            // under either key is not of the expected type.
            val auth = injectWithoutGeneric("\$auth") as Auth
            val manager = injectWithoutGeneric("\$mate") as MateManager

            // ref 实例
            var appVerCodeRef = ref<GenComponentsAppVerCodeAppVerCode?>(null)
            // Filled through ref_key only while the email branch of the drawer content renders.
            // The two password item refs below are filled only by the other branch, so
            // handleDrawerClose reaches all three with `?.`.
            var emailFormItemRef = ref<GenComponentsAppFormItemAppFormItem?>(null)
            var newPwFormItemRef = ref<GenComponentsAppFormItemAppFormItem?>(null)
            var confirmPwFormItemRef = ref<GenComponentsAppFormItemAppFormItem?>(null)

            // ref 原始数据
            var thirdAccounts = ref<ThirdAccountNames>(auth.mine.thirdAccounts)
            // True while an updateProfile request is in flight. It disables the nickname input and
            // adds the disabled class to the sex radios, and the styles give that class
            // pointerEvents none.
            var uploading = ref<Boolean>(false)

            // 表单
            var form = ref<UTSJSONObject>(object : UTSJSONObject() {
                var avatar = auth.mine.avatar
                var nickname = auth.mine.nickname
                var sex = auth.mine.sex
            })

            // 编辑邮箱抽屉
            var emailDrawerVisible = ref<Boolean>(false)
            // Bound to the new-email input. It is also passed as the email prop of app-ver-code.
            // For the password flow, handleDrawerOpen fills it with the already-bound address.
            var newEmail = ref<String>("")
            // Shows the loading state on both email buttons (verification and confirm) while
            // sendEmailUpdate runs.
            var loadingEmail = ref<Boolean>(false)
            
            // 编辑邮箱抽屉-表单
            var emailFormRules = ref<UTSArray<AppRule>>(_uA(
                AppRule(
                    reg = UTSRegExp("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$", ""), error = instance.proxy!!.`$t`("mine.emailFormatHint")
                )
            ))

            // 编辑密码抽屉
            var pwDrawerVisible = ref<Boolean>(false)
            // Shows the loading state on both password buttons while updatePassword runs.
            var loadingPw = ref<Boolean>(false)

            // 编辑密码抽屉-表单
            var pwForm = ref<UTSJSONObject>(object : UTSJSONObject() {
                var newPassword = ""
                var confirmPw = ""
            })
            // Limits the password to letters, digits and the listed symbols, with at least one
            // character because of `+` and no upper length. For example, "abc 123" fails because
            // of the space.
            var newPwFormRules = ref<UTSArray<AppRule>>(_uA(
                AppRule(
                    reg = UTSRegExp("^[a-zA-Z0-9!@#$%^&*()_+\\-=\\[\\]{}|;:'\",.<>/?]+$"), error = instance.proxy!!.`$t`("mine.passwordFormatHint")
                )
            ))

            // The validator ignores its _value argument. It compares both pwForm fields with
            // numberEquals as they stand at validation time, so it always sees the latest value of
            // the other field.
            var confirmPwFormRules = ref<UTSArray<AppRule>>(_uA(
                AppRule(
                    validate = fun(_value: Any?): Boolean {
                        // Reads pwForm.value again on each call instead of capturing a copy,
                        // because pwForm is replaced with a fresh object on every reset.
                        return numberEquals(pwForm.value["newPassword"], pwForm.value["confirmPw"])
                    }, error = instance.proxy!!.`$t`("mine.passwordMismatchError")
                )
            ))

            // 验证码抽屉
            var verCodeVisible = ref<Boolean>(false)

            // 抽屉关闭回调
            fun handleDrawerClose(){
                emailDrawerVisible.value = false
                newEmail.value = ""
                // 清空表单
                emailFormItemRef.value?.clearValidate()
                // With both flags now false, the drawer's visible prop is false.
                pwDrawerVisible.value = false
                // 清空 form
                pwForm.value = object : UTSJSONObject() {
                    var newPassword = ""
                    var confirmPw = ""
                }
                // 清空表单
                newPwFormItemRef.value?.clearValidate()
                confirmPwFormItemRef.value?.clearValidate()
                verCodeVisible.value = false
                // Clears the code last, after the overlay flag is already false. Uses `!!`, so it
                // expects the code component to be mounted.
                appVerCodeRef.value!!.clear()
            }
        
            // 保存资料
            fun updateProfile(){
                uploading.value = true
                auth.updateInfo(form.value).then(fun(){
                    auth.mine.avatar = form.value.getString("avatar") ?: auth.mine.avatar
                    auth.mine.nickname = form.value.getString("nickname") ?: auth.mine.nickname
                    auth.mine.sex = form.value.getNumber("sex") ?: auth.mine.sex
                    console.log(auth.mine)
                    // Uses the global event emitter imported from extapi rather than a component
                    // emit, which is why emits below stays empty.
                    `$emit`("app-status", auth.status)
                }
                ).`catch`(fun(err: Any?){
                    console.error(err)
                    err as ReqRes
                    showToast(ShowToastOptions(title = err.message, icon = "error"))
                }
                ).`finally`(fun(){
                    uploading.value = false
                }
                )
            }

            // 昵称输入框失焦时，昵称有变化才保存
            fun handleNicknameBlur(){
                // Saves only when the nickname is non-empty and differs from auth.mine. For
                // example, if the stored nickname is "Ann" and the input still reads "Ann",
                // nothing is sent. Emptying the field is not saved either, so the input keeps
                // showing the empty value.
                if (form.value["nickname"] != "" && form.value["nickname"] != auth.mine.nickname) {
                    updateProfile()
                }
            }

            // 切换性别
            fun sexChange(sex: Number){
                console.log("sexChange", sex)
                form.value["sex"] = sex
                if (numberEquals(form.value["sex"], auth.mine.sex)) {
                    return
                }
                updateProfile()
            }

            // 打开修改密码抽屉，需先绑定邮箱
            fun handleDrawerOpen(){
                if (auth.mine.email == "") {
                    showToast(ShowToastOptions(title = instance.proxy!!.`$t`("mine.pleaseBindYourEmail")))
                    return
                }
                newEmail.value = auth.mine.email
                pwDrawerVisible.value = true
            }

            // 修改邮箱
            fun sendEmailUpdate(){
                loadingEmail.value = true
                auth.updateEmail(object : UTSJSONObject() {
                    var code = appVerCodeRef.value!!.getCode()
                    var email = newEmail.value
                }).then(fun(){
                    // Must run before handleDrawerClose, which empties newEmail.
                    auth.mine.email = newEmail.value
                    handleDrawerClose()
                    showToast(ShowToastOptions(title = instance.proxy!!.`$t`("mine.emailUpdatedSuccessfully"), icon = "success"))
                }
                ).`catch`(fun(err: Any?){
                    err as ReqRes
                    if (err.message == "user existed") {
                        err.message = instance.proxy!!.`$t`("mine.emailHasBeenAssigned")
                    }
                    showToast(ShowToastOptions(title = err.message, icon = "error"))
                }
                ).`finally`(fun(){
                    loadingEmail.value = false
                }
                )
            }
            // 修改密码
            fun updatePassword(){
                loadingPw.value = true
                auth.updatePw(object : UTSJSONObject() {
                    var code = appVerCodeRef.value!!.getCode()
                    var newPassword: Any? = pwForm.value["newPassword"]
                }).then(fun(){
                    pwForm.value = object : UTSJSONObject() {
                        var newPassword = ""
                        var confirmPw = ""
                    }
                    handleDrawerClose()
                    showToast(ShowToastOptions(title = instance.proxy!!.`$t`("mine.passwordUpdatedSuccessfully"), icon = "none"))
                }
                ).`catch`(fun(err: Any?){
                    console.error(err)
                    err as ReqRes
                    showToast(ShowToastOptions(title = err.message, icon = "none"))
                }
                ).`finally`(fun(){
                    loadingPw.value = false
                }
                )
            }

            // 保存头像
            fun avatarUploadSuccess(avatar: String){
                form.value["avatar"] = avatar
                updateProfile()
            }

            // 校验表单后发送验证码
            fun handleClickFormItem(name: String){
                var call = true
                if (name == "email") {
                    call = emailFormItemRef.value!!.validate() == ""
                } else if (name == "pw") {
                    // Kept in its own variable so that `&&` on the next line cannot skip the
                    // second validate.
                    var next = newPwFormItemRef.value!!.validate() == ""
                    call = confirmPwFormItemRef.value!!.validate() == "" && next
                }
                if (call) {
                    appVerCodeRef.value!!.send()
                    // 开启验证码弹窗
                    verCodeVisible.value = true
                }
            }
            
            // 绑定第三方账号
            fun bindThirdAccount(type: String){
                if (type == "wx") {
                    registerApp(WXApiRegInfo("YOUR_WX_APP_ID", "https://app.example/app/"))
                    wxLogin(WXApiSignInReq("", "snsapi_userinfo"), fun(res: WXApiSignInResult){
                        if (res.success) {
                            auth.bindThirdAccount(1 as Number, res.code ?: "").then(fun(thirdUserName: String){
                                console.log("thirdUserName", thirdUserName)
                                thirdAccounts.value.wechat = thirdUserName
                                showToast(ShowToastOptions(title = instance.proxy!!.`$t`("mine.wxBindSuccessed"), icon = "none"))
                            }
                            ).`catch`(fun(err: Any?){
                                console.warn(err)
                                showToast(ShowToastOptions(title = instance.proxy!!.`$t`("mine.wxBindFailed"), icon = "none"))
                            }
                            )
                        } else {
                            // The sign-in itself failed, so the bind request is never made and the
                            // SDK's msg is shown.
                            showToast(ShowToastOptions(title = res.msg, icon = "none"))
                        }
                    }
                    )
                } else {
                    showToast(ShowToastOptions(title = instance.proxy!!.`$t`("mine.developing"), icon = "none"))
                }
            }

            // 注销账号
            fun cancelAccount(){
                showModal(ShowModalOptions(title = instance.proxy!!.`$t`("mine.cancelAccount"), content = instance.proxy!!.`$t`("mine.cancelAccount"), cancelText = instance.proxy!!.`$t`("common.cancel"), confirmText = instance.proxy!!.`$t`("common.confirm"), confirmColor = "#f00", success = fun(result: UniShowModalResult){
                    if (result.confirm) {
                        manager.cancelAccount().then(fun(done: Unit){
                            reLaunch(ReLaunchOptions(url = "/pages/index/index"))
                        }
                        ).`catch`(fun(err: Any?){
                            err as ReqRes
                            showToast(ShowToastOptions(title = err.message, icon = "none"))
                        }
                        )
                    }
                }
                ))
            }

            // 数据初始化
            onMounted(fun(){
                form.value = object : UTSJSONObject() {
                    var avatar = auth.mine.avatar
                    var nickname = auth.mine.nickname
                    var sex = auth.mine.sex
                }
            })

            // The render function. It resolves the child components by name on each run and reads
            // the refs above, so any change to them re-renders the view.
            return fun(): Any? {
                val _component_app_avatar_selector = resolveEasyComponent("app-avatar-selector", GenComponentsAppAvatarSelectorAppAvatarSelectorClass)
                val _component_app_form_item = resolveEasyComponent("app-form-item", GenComponentsAppFormItemAppFormItemClass)
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
                val _component_app_ver_code = resolveEasyComponent("app-ver-code", GenComponentsAppVerCodeAppVerCodeClass)
                val _component_app_drawer = resolveEasyComponent("app-drawer", GenComponentsAppDrawerAppDrawerClass)

                // Root column. It holds a vertical scroll area with the profile fields and setting
                // rows, followed by the one drawer shared by the email and password flows.
                return _cE("view", _uM("class" to "mine-editor"), _uA(
                        _cE("scroll-view", _uM("class" to "filter-form info", "direction" to "vertical"), _uA(
                                _cE("view", _uM("class" to "avatar-box"), _uA(
                                        _cV(_component_app_avatar_selector, _uM("blue" to numberEquals(form.value["sex"], 1), "avatar" to form.value["avatar"], "onChange" to ::avatarUploadSuccess), null, 8, _uA(
                                                "blue",
                                                "avatar"
                                            ))
                                    )),
                                // 昵称
                                _cV(_component_app_form_item, _uM("label" to _ctx.`$t`("mine.nickname"), "value" to form.value["nickname"]), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The input writes each keystroke into form.value. Saving
                                        // happens only on blur, through handleNicknameBlur. Input
                                        // is capped at 20 characters and disabled while uploading.
                                        return _uA(
                                            _cE("input", _uM("class" to "app-input", "modelValue" to form.value["nickname"], "onInput" to fun(`$event`: UniInputEvent){
                                                    form.value["nickname"] = `$event`.detail.value
                                                }, "placeholder" to _ctx.`$t`("mine.nicknamePlaceholder"), "maxlength" to 20, "disabled" to uploading.value, "onBlur" to ::handleNicknameBlur), null, 40, _uA(
                                                    "modelValue",
                                                    "onInput",
                                                    "placeholder",
                                                    "disabled"
                                                ))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "label",
                                        "value"
                                    )),
                                // 性别
                                _cV(_component_app_form_item, _uM("label" to _ctx.`$t`("mine.gender"), "value" to form.value["sex"]), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The two radio views pass 1 or 2 to sexChange. The
                                        // actived class follows form.value["sex"]. The container
                                        // gets the disabled class while uploading, so taps are
                                        // blocked during a save.
                                        return _uA(
                                            _cE("view", _uM("class" to _nC(_uM("radios" to true, "disabled" to uploading.value))), _uA(
                                                        _cE("view", _uM("class" to "radio-item first"), _uA(
                                                            _cE("view", _uM("class" to _nC(_uM("radio-item-content" to true, "actived" to numberEquals(form.value["sex"], 1), "male" to true)), "onClick" to fun(){
                                                                    // Value 1 also sets the avatar selector's blue prop,
                                                                    // as the avatar box reads
                                                                    // numberEquals(form.value["sex"], 1).
                                                                    sexChange(1)
                                                                }), _uA(
                                                                    _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("mine.male")), 1)
                                                                ), 10, _uA(
                                                                    "onClick"
                                                                ))
                                                        )),
                                                        _cE("view", _uM("class" to "radio-item last"), _uA(
                                                            _cE("view", _uM("class" to _nC(_uM("radio-item-content" to true, "actived" to numberEquals(form.value["sex"], 2))), "onClick" to fun(){
                                                                    sexChange(2)
                                                                }), _uA(
                                                                    _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("mine.female")), 1)
                                                                ), 10, _uA(
                                                                    "onClick"
                                                                ))
                                                        ))
                                                    ), 2)
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "label",
                                        "value"
                                    )),
                                // 电子邮箱
                                _cE("view", _uM("class" to "setting-box"), _uA(
                                        _cE("view", _uM("class" to "setting-group"), _uA(
                                                _cE("view", _uM("class" to "setting-item", "onClick" to fun(){
                                                        // Only raises the flag. newEmail is left as
                                                        // handleDrawerClose last set it, normally "", so the
                                                        // user types a new address.
                                                        emailDrawerVisible.value = true
                                                    }), _uA(
                                                        _cE("view", _uM("class" to "label"), _uA(
                                                            _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("mine.email")), 1)
                                                        )),
                                                        _cE("view", _uM("class" to "value"), _uA(
                                                            _cE("text", _uM("class" to "normal-text"), _tD(if (unref(auth).mine.email != "") {
                                                                    // When auth.mine.email is "", the row shows the
                                                                    // mine.notBindingEmail text instead of the address.
                                                                    unref(auth).mine.email
                                                                } else {
                                                                    _ctx.`$t`("mine.notBindingEmail")
                                                                }), 1),
                                                            _cV(_component_uni_icons, _uM("type" to "right", "size" to 24, "color" to "#ffffff"))
                                                        ))
                                                    ), 8, _uA(
                                                        "onClick"
                                                    )),
                                                _cE("view", _uM("class" to "setting-item last", "onClick" to fun(){
                                                        // The WeChat row always starts a bind, even when
                                                        // thirdAccounts.value.wechat already shows a name.
                                                        bindThirdAccount("wx")
                                                    }), _uA(
                                                        _cE("text", _uM("class" to "text"), _tD(_ctx.`$t`("mine.wx")), 1),
                                                        _cE("view", _uM("class" to "value"), _uA(
                                                                _cE("text", _uM("class" to "text"), _tD(thirdAccounts.value.wechat), 1),
                                                                _cV(_component_uni_icons, _uM("type" to "right", "size" to 24, "color" to "#ffffff"))
                                                            ))
                                                    ), 8, _uA(
                                                        "onClick"
                                                    ))
                                            ))
                                    )),
                                if (isTrue(!_ctx.firstLogin)) {
                                    // Rendered only when firstLogin is false, with key 0. It holds
                                    // the password-change and account-cancellation actions.
                                    _cE("view", _uM("key" to 0, "class" to "setting-box last"), _uA(
                                        _cE("view", _uM("class" to "setting-group"), _uA(
                                            _cE("view", _uM("class" to "action-item", "onClick" to ::handleDrawerOpen), _uA(
                                                _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("mine.changePassword")), 1)
                                            )),
                                            _cE("view", _uM("class" to "action-item last", "onClick" to ::cancelAccount), _uA(
                                                _cE("text", _uM("class" to "text sub"), _tD(_ctx.`$t`("mine.cancelAccount")), 1)
                                            ))
                                        ))
                                    ))
                                } else {
                                    // When firstLogin is true, neither the password change nor the
                                    // cancellation is reachable from this view.
                                    _cC("v-if", true)
                                }
                            )),
                        _cV(_component_app_drawer, _uM("visible" to (emailDrawerVisible.value || pwDrawerVisible.value), "ratio" to 0.5, "title" to if (emailDrawerVisible.value) {
                                    // The title follows the email flag alone. For example, with
                                    // the email flag false and the password flag true, the
                                    // password title is shown. With both flags false, the drawer's
                                    // visible prop is false.
                                    _ctx.`$t`("mine.changeEmailTitle")
                                } else {
                                    _ctx.`$t`("mine.changePasswordTitle")
                                }, "onClose" to ::handleDrawerClose), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Passes the refs themselves, not their values. The helper reads
                                // .value while rendering, and its inputs write back into the same
                                // state that setup owns.
                                return renderDrawerContent(emailDrawerVisible, _component_app_form_item, emailFormItemRef, _ctx, newEmail, emailFormRules, _component_jeek_button, loadingEmail, newPwFormItemRef, pwForm, newPwFormRules, confirmPwFormItemRef, confirmPwFormRules, loadingPw, verCodeVisible, _component_app_ver_code, appVerCodeRef, ::sendEmailUpdate, ::updatePassword, ::handleClickFormItem)
                            }
                            ), "_" to 1), 8, _uA(
                                "visible",
                                "title"
                            ))
                    ))
            }
        }

        /**
         * Builds the drawer's slot content. There is one form branch, email when
         * refEmailDrawerVisible is true and password otherwise, followed by the code overlay,
         * which is always present. The branches carry keys 0 and 1, so switching replaces one
         * branch with the other instead of patching it. The overlay's footer button uses the same
         * flag to call sendEmailUpdate or updatePassword.
         */
        private fun renderDrawerContent(refEmailDrawerVisible: Ref<Boolean>, _component_app_form_item: Any?, refEmailFormItemRef: Ref<GenComponentsAppFormItemAppFormItem?>, _ctx: GenComponentsMineEditorMineEditor, refNewEmail: Ref<String>, refEmailFormRules: Ref<UTSArray<AppRule>>, _component_jeek_button: Any?, refLoadingEmail: Ref<Boolean>, refNewPwFormItemRef: Ref<GenComponentsAppFormItemAppFormItem?>, refPwForm: Ref<UTSJSONObject>, refNewPwFormRules: Ref<UTSArray<AppRule>>, refConfirmPwFormItemRef: Ref<GenComponentsAppFormItemAppFormItem?>, refConfirmPwFormRules: Ref<UTSArray<AppRule>>, refLoadingPw: Ref<Boolean>, refVerCodeVisible: Ref<Boolean>, _component_app_ver_code: Any?, refAppVerCodeRef: Ref<GenComponentsAppVerCodeAppVerCode?>, sendEmailUpdate: () -> Unit, updatePassword: () -> Unit, handleClickFormItem: (String) -> Unit): UTSArray<Any> {
            // Order matters: the overlay comes after the form and is styled absolute at top 0,
            // left 0, so it sits over the form. It shows only with the visible class, which sets
            // opacity 1 and pointerEvents auto.
            return _uA(
                if (isTrue(refEmailDrawerVisible.value)) {
                    // Email branch. The input writes into refNewEmail, and app-form-item receives
                    // the regex rules. Its button validates the email through
                    // handleClickFormItem("email") before any code is sent.
                    _cE("view", _uM("key" to 0, "class" to "mine-editor-drawer"), _uA(
                        _cE("scroll-view", _uM("class" to "main"), _uA(
                            _cV(_component_app_form_item, _uM("ref_key" to "emailFormItemRef", "ref" to refEmailFormItemRef, "label" to _ctx.`$t`("mine.newEmailLabel"), "value" to refNewEmail.value, "rules" to refEmailFormRules.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("input", _uM("class" to "app-input", "modelValue" to refNewEmail.value, "onInput" to fun(`$event`: UniInputEvent){
                                                refNewEmail.value = `$event`.detail.value
                                            }), null, 40, _uA<String>("modelValue", "onInput"))
                                    )
                                }
                                ), "_" to 1), 8, _uA<String>("label", "value", "rules"))
                        )),
                        _cE("view", _uM("class" to "footer"), _uA(
                            _cV(_component_jeek_button, _uM("type" to "primary", "text" to _ctx.`$t`("verification.verification"), "loading" to refLoadingEmail.value, "onClick" to fun() {
                                    handleClickFormItem("email")
                                }), null, 8, _uA<String>("text", "loading", "onClick"))
                        ))
                    ))
                } else {
                    // Password branch. It has two safe-password inputs bound to refPwForm, each
                    // with its own rules. Its button validates both items through
                    // handleClickFormItem("pw").
                    _cE("view", _uM("key" to 1, "class" to "mine-editor-drawer"), _uA(
                        _cE("scroll-view", _uM("class" to "main"), _uA(
                            _cV(_component_app_form_item, _uM("ref_key" to "newPwFormItemRef", "ref" to refNewPwFormItemRef, "label" to _ctx.`$t`("mine.passwordLabel"), "value" to refPwForm.value["newPassword"], "rules" to refNewPwFormRules.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("input", _uM("class" to "app-input", "modelValue" to refPwForm.value["newPassword"], "onInput" to fun(`$event`: UniInputEvent){
                                                // Writes into the current pwForm object. After a
                                                // reset, the new object receives the input.
                                                refPwForm.value["newPassword"] = `$event`.detail.value
                                            }, "type" to "safe-password", "password" to ""), null, 40, _uA<String>("modelValue", "onInput"))
                                    )
                                }
                                ), "_" to 1), 8, _uA<String>("label", "value", "rules")),
                            _cV(_component_app_form_item, _uM("ref_key" to "confirmPwFormItemRef", "ref" to refConfirmPwFormItemRef, "label" to _ctx.`$t`("mine.confirmPasswordLabel"), "value" to refPwForm.value["confirmPw"], "rules" to refConfirmPwFormRules.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("input", _uM("class" to "app-input", "modelValue" to refPwForm.value["confirmPw"], "onInput" to fun(`$event`: UniInputEvent){
                                                // Feeds the confirmPw field that the confirm rule
                                                // compares against newPassword.
                                                refPwForm.value["confirmPw"] = `$event`.detail.value
                                            }, "type" to "safe-password", "password" to ""), null, 40, _uA<String>("modelValue", "onInput"))
                                    )
                                }
                                ), "_" to 1), 8, _uA<String>("label", "value", "rules"))
                        )),
                        _cE("view", _uM("class" to "footer"), _uA(
                            _cV(_component_jeek_button, _uM("type" to "primary", "text" to _ctx.`$t`("verification.verification"), "loading" to refLoadingPw.value, "onClick" to fun() {
                                    handleClickFormItem("pw")
                                }), null, 8, _uA<String>("text", "loading", "onClick"))
                        ))
                    ))
                },
                _cE("view", _uM("class" to _nC(_uM("mine-editor-drawer" to true, "absolute" to true, "visible" to refVerCodeVisible.value))), _uA(
                    _cE("scroll-view", _uM("class" to "main"), _uA(
                        _cV(_component_app_ver_code, _uM("ref_key" to "appVerCodeRef", "ref" to refAppVerCodeRef, "email" to refNewEmail.value), null, 8, _uA<String>("email"))
                    )),
                    _cE("view", _uM("class" to "footer"), _uA(
                        if (isTrue(refEmailDrawerVisible.value)) {
                            // Key 0 and key 1 keep the two confirm buttons distinct. Because the
                            // choice uses the same flag as the form branch, the overlay always
                            // confirms the flow the user validated.
                            _cV(_component_jeek_button, _uM("key" to 0, "type" to "primary", "text" to _ctx.`$t`("mine.changeEmailTitle"), "loading" to refLoadingEmail.value, "onClick" to sendEmailUpdate), null, 8, _uA<String>("text", "loading"))
                        } else {
                            // Password confirm. updatePassword reads the code from
                            // refAppVerCodeRef, which both flows share.
                            _cV(_component_jeek_button, _uM("key" to 1, "type" to "primary", "text" to _ctx.`$t`("mine.changePasswordTitle"), "loading" to refLoadingPw.value, "onClick" to updatePassword), null, 8, _uA<String>("text", "loading"))
                        }
                    ))
                ), 2)
            )
        }

        /**
         * Computed lazily, only once, from styles0 on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * A getter, so every read builds a new map. Through the lazy styles above, it is read only
         * once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Notable rules: radios with the disabled class get pointerEvents none. An actived
                // radio turns pink, or blue when it also has male. The absolute drawer stays
                // invisible and untouchable until it also has visible. Two font faces are
                // registered from the static folder.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mine-editor" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "avatar-box" to _uM(".mine-editor " to _uM("paddingTop" to "12rpx", "width" to "100%", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "setting-box" to _uM(".mine-editor " to _uM("marginBottom" to "24rpx", "width" to "100%", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "overflow" to "hidden"), ".mine-editor .last" to _uM("marginBottom" to 0)), "app-input" to _uM(".mine-editor " to _uM("position" to "relative", "width" to "100%", "height" to "100rpx", "backgroundImage" to "none", "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#181818", "borderRightColor" to "#181818", "borderBottomColor" to "#181818", "borderLeftColor" to "#181818", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx", "color" to "#ffffff", "fontSize" to "30rpx")), "radios" to _uM(".mine-editor " to _uM("height" to "100rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "pointerEvents" to "auto"), ".mine-editor .disabled" to _uM("pointerEvents" to "none")), "radio-item-content" to _uM(".mine-editor .radios.disabled>.radio-item>" to _uM("backgroundColor" to "#181818"), ".mine-editor .radios>.radio-item>" to _uM("width" to "100%", "height" to "100%", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#1c1c1e", "borderRightColor" to "#1c1c1e", "borderBottomColor" to "#1c1c1e", "borderLeftColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#1c1c1e"), ".mine-editor .radios>.radio-item>.actived" to _uM("backgroundColor" to "#fa7598"), ".mine-editor .radios>.radio-item>.actived.male" to _uM("backgroundColor" to "#65b2e8")), "radio-item" to _uM(".mine-editor .radios>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12), ".mine-editor .radios>.first" to _uM("paddingLeft" to 0), ".mine-editor .radios>.last" to _uM("paddingRight" to 0)), "mine-editor-drawer" to _uM("" to _uM("position" to "relative", "width" to "100%", "height" to "100%", "backgroundColor" to "#010101", "paddingTop" to "48rpx", "paddingBottom" to "48rpx", "display" to "flex", "flexDirection" to "column"), ".absolute" to _uM("position" to "absolute", "top" to 0, "left" to 0, "paddingLeft" to "48rpx", "paddingRight" to "48rpx", "opacity" to 0, "pointerEvents" to "none"), ".absolute.visible" to _uM("opacity" to 1, "pointerEvents" to "auto")), "main" to _uM(".mine-editor-drawer>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%")), "footer" to _uM(".mine-editor-drawer>" to _uM("flexShrink" to 0, "marginTop" to "32rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        /**
         * Left empty because both injections happen in setup through injectWithoutGeneric.
         */
        var inject: Map<String, Map<String, Any>> = _uM()
        /**
         * Left empty because the only event is sent through the global extapi `$emit`, not a
         * component emit.
         */
        var emits: Map<String, Any> = _uM()
        /**
         * firstLogin is optional and defaults to false, so the password and cancellation box
         * renders unless a parent passes true.
         */
        var props = _nP(_uM("firstLogin" to _uM("type" to "Boolean", "required" to false, "default" to false)))
        /**
         * Holds the one key declared in props above.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "firstLogin"
        )
        /**
         * Left empty because the render function resolves its children by name through
         * resolveEasyComponent.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
