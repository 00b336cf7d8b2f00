/*
 * Renders a two-page form for creating a new mate and submits it through the injected MateManager.
 * The first page sets avatar, sex, language and voice role, and the second sets name, opening
 * message and detailed settings. All pages read and write one reactive EditForm, which a watcher
 * replaces with a stored mate's fields whenever mateId or copyId is non-zero. Footer buttons move
 * the swiper index between the pages, and on the last page the create button runs handleSave.
 * handleSave validates the form, calls createMate and emits "add" with the result.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getDeviceInfo as uni_getDeviceInfo
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.dec
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.split

/**
 * Vue component whose two numeric props choose a stored mate to prefill the form from; 0 in both
 * means a blank form.
 */
open class GenComponentsMateEditorAdderMateEditorAdder : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance) {}

    open var mateId: Number by `$props`

    open var copyId: Number by `$props`

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsMateEditorAdderMateEditorAdder) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val ctx = __ins.proxy as GenComponentsMateEditorAdderMateEditorAdder
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The manager is provided by an ancestor under the "$mate" key; it supplies the
            // current user's profile, the lookup in the watcher and createMate.
            val manager = injectWithoutGeneric("\$mate") as MateManager
            // Sex codes are 1 for male and 2 for female, the same mapping that onSexChange uses to
            // pick a default avatar.
            val sexOptions = ref(_uA(JeekRadioOption<Number>(1, t("mate.male")), JeekRadioOption<Number>(2, t("mate.female"))))
            // The option values are bare language codes, which is why initLang keeps only the part
            // before the first "-".
            val langOptions = ref(_uA(JeekRadioOption<String>("en", "🇺🇲"), JeekRadioOption<String>("ja", "🇯🇵"), JeekRadioOption<String>("ko", "🇰🇷"), JeekRadioOption<String>("zh", "🇨🇳"), JeekRadioOption<String>("yue", "🇭🇰")))
            // Falls back to the device language when no locale has been stored
            fun initLang(): String {
                // Reads the locale saved under "uVueI18nLocale"; an empty result means none was
                // saved.
                val localeValue = uni_getStorageSync("uVueI18nLocale") as String
                return if (localeValue == "") {
                    val osLanguage = uni_getDeviceInfo(null).osLanguage
                    // A null osLanguage gives an empty array, so the elvis on the next line
                    // supplies "en".
                    val defaultLang = osLanguage?.split("-") ?: UTSArray<String>()
                    defaultLang[0] ?: "en"
                } else {
                    // A stored "zh-CN" gives "zh"; a value with no dash such as "yue" is returned
                    // whole.
                    localeValue.split("-")[0]
                }
            }
            // The new mate defaults to the opposite sex of the current user, with a matching
            // avatar. For example, mine.sex = 1 gives sex 2 and the female default avatar; any
            // other value gives sex 1 and the male avatar. audioRole starts null, so handleSave
            // refuses to submit until a voice is picked.
            val form = ref(EditForm(avatar = if (numberEquals(manager.auth.mine.sex, 1)) "https://cdn.example/image/default_female.png" else "https://cdn.example/image/default_male.png", name = "", defaultChatBg = "", sex = if (!numberEquals(manager.auth.mine.sex, 1)) 1 else 2, lang = initLang(), audioRole = null, audioRoleId = 0, audioVoiceId = 0, prolog = object : UTSJSONObject() {
                // The opening message is a text message by default; only its content is edited in
                // the template.
                var type = "text"
                var content = ""
                var url = ""
            }, favor = 1, details = ""))
            // Index of the visible swiper page; the footer buttons and the swiper's change event
            // both write it.
            val swiperIndex = ref<Number>(0)
            // Index of the last page (two pages, indices 0 and 1); the footer compares swiperIndex
            // against it.
            val step = ref<Number>(1)
            // True while createMate is pending; it drives the create button's loading state.
            val loading = ref(false)
            // Keeps swiperIndex in step with swipes made by hand, so the footer buttons match the
            // visible page.
            fun onSwiperChange(event: UniSwiperChangeEvent) {
                swiperIndex.value = event.detail.current
            }
            // Runs after the radio has already written form.sex through its model binding, and
            // then applies the side effects of the change.
            fun onSexChange(value: Number) {
                form.value.sex = value
                // The voice selector is filtered by the sex prop, so a role chosen for the old sex
                // is dropped and must be picked again.
                form.value.audioRole = null
                // The avatar is replaced only if it is empty or one of the two default images, so
                // an avatar the user chose survives a sex change. Example: switching to 2 while
                // the male default is shown switches to the female default.
                if (form.value.avatar == "" || form.value.avatar == "https://cdn.example/image/default_male.png" || form.value.avatar == "https://cdn.example/image/default_female.png") {
                    form.value.avatar = if (numberEquals(value, 1)) {
                        "https://cdn.example/image/default_male.png"
                    } else {
                        "https://cdn.example/image/default_female.png"
                    }
                }
            }
            // Checks run in a fixed order: voice role, then name, then opening message. Each
            // failure shows a toast and stops without calling the manager.
            fun handleSave() {
                if (form.value.audioRole == null) {
                    uni__emit("app-page-toast", object : UTSJSONObject() {
                        var message = t("mate.voiceSelect")
                    })
                    // The voice selector is on page 0, so the form jumps back there; the name and
                    // prologue checks leave the page unchanged.
                    swiperIndex.value = 0
                    return
                }
                if (form.value.name == "") {
                    uni__emit("app-page-toast", object : UTSJSONObject() {
                        var message = t("mate.nameWarnning")
                    })
                    return
                }
                if (form.value.prolog["content"] == "") {
                    uni__emit("app-page-toast", object : UTSJSONObject() {
                        var message = t("mate.prologWarnning")
                    })
                    return
                }
                // Set before the request so the create button shows its loading state; the finally
                // block clears it on both success and failure.
                loading.value = true
                // The prolog object is sent as a JSON string, and favor is passed to createMate as
                // a separate argument. On success the parent receives the created result through
                // the "add" event.
                manager.createMate(MateOptions(null, form.value.name, form.value.avatar, form.value.defaultChatBg, JSON.stringify(form.value.prolog), null, form.value.sex, form.value.lang, null, form.value.audioRoleId, form.value.audioVoiceId, "", form.value.details, false, UTSArray(), 0), form.value.favor).then({ res ->
                    emit("add", res)
                }).`catch`({ e ->
                    val err = e as ReqRes
                    // The rejection value is cast to ReqRes, and its message is shown as an error
                    // toast.
                    uni__emit("app-page-toast", object : UTSJSONObject() {
                        var type = "error"
                        var message = err.message
                    })
                }).finally({
                    // Clears the loading flag on either outcome, so the button becomes usable
                    // again after a failure.
                    loading.value = false
                })
            }
            // A new role resets audioVoiceId to 0, so a voice id from the previous role is not
            // kept with the new role.
            fun onAudioRoleChange(value: MateAudioRole) {
                form.value.audioRoleId = value.id
                form.value.audioVoiceId = 0
                form.value.audioRole = value
            }
            // Receives the new avatar value from the avatar selector and stores it on the form.
            fun onAvatarChange(value: String) {
                form.value.avatar = value
            }
            // Loads the copied mate's fields into the form
            watch({
                // Both ids are watched, so a change to either one reloads the form.
                return@watch _uA(__props.mateId, __props.copyId)
            }, {
                // This runs when either prop is non-zero and reads mateId first. The whole form is
                // replaced, and favor is reset to 1 instead of being taken from the copied item.
                if (!numberEquals(__props.mateId, 0) || !numberEquals(__props.copyId, 0)) {
                    // The fetched item fills every field of the new EditForm, including the voice
                    // role, so a copied mate can be saved without choosing a voice again.
                    val item = manager.getMate(if (!numberEquals(__props.mateId, 0)) __props.mateId else __props.copyId)
                    form.value = EditForm(avatar = item._avatar, name = item.name, defaultChatBg = item._defaultChatBg, sex = item.sex, lang = item.lang, audioRole = item.audioRole, audioRoleId = item.audioRoleId, audioVoiceId = item.audioVoiceId, prolog = item.prolog, favor = 1, details = item.details)
                }
            }, WatchOptions(null, true))
            // The returned render function closes over the refs and handlers above, and each
            // render reads their current values.
            return fun(): Any? {
                return renderTemplate(swiperIndex = swiperIndex, onSwiperChange = ::onSwiperChange, form = form, onAvatarChange = ::onAvatarChange, ctx = ctx, step = step, loading = loading, handleSave = ::handleSave, sexOptions = sexOptions, onSexChange = ::onSexChange, langOptions = langOptions, onAudioRoleChange = ::onAudioRoleChange)
            }
        }
        /**
         * Built once on first access by normalizing the single style sheet from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a fresh map on each read; the lazy styles property above reads it
         * once. Class rules are nested under parent selectors such as ".mate-editor-adder>.main",
         * and the font-face entries register the icon and text fonts from static files.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-editor-adder" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "main" to _uM(".mate-editor-adder>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "row", "overflow" to "visible")), "step-content" to _uM(".mate-editor-adder>.main " to _uM("width" to "100%", "height" to "100%", "paddingTop" to "40rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "avatar-box" to _uM(".mate-editor-adder>.main .step-content " to _uM("paddingTop" to "12rpx", "width" to "100%", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "input-textarea" to _uM(".mate-editor-adder>.main .step-content " to _uM("width" to "100%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "color" to "#ffffff", "fontSize" to "28rpx", "lineHeight" to "44rpx", "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx", "backgroundImage" to "none", "backgroundColor" to "#1c1c1e"), ".mate-editor-adder>.main .step-content .h200" to _uM("height" to "200rpx"), ".mate-editor-adder>.main .step-content .h400" to _uM("height" to "400rpx")), "footer" to _uM(".mate-editor-adder>" to _uM("flexShrink" to 0, "width" to "100%", "height" to 64, "paddingTop" to "40rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "half" to _uM(".mate-editor-adder>.footer>" to _uM("width" to "50%", "marginTop" to 0, "marginRight" to "10rpx", "marginBottom" to 0, "marginLeft" to "10rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the only event the component emits, "add", which carries the createMate result.
         */
        var emits: Map<String, Any?> = _uM("add" to null)
        /**
         * Both props are required numbers, and 0 means "none" to the watcher.
         */
        var props = _nP(_uM("mateId" to _uM("type" to "Number", "required" to true), "copyId" to _uM("type" to "Number", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Receives every ref and handler from setup explicitly. The refs are read through unref,
         * so reading them here makes the component re-render when they change.
         */
        private fun renderTemplate(swiperIndex: Ref<Number>, onSwiperChange: (event: UniSwiperChangeEvent) -> Unit, form: Ref<EditForm>, onAvatarChange: (value: String) -> Unit, ctx: GenComponentsMateEditorAdderMateEditorAdder, step: Ref<Number>, loading: Ref<Boolean>, handleSave: () -> Unit, sexOptions: Ref<UTSArray<JeekRadioOption<Number>>>, onSexChange: (value: Number) -> Unit, langOptions: Ref<UTSArray<JeekRadioOption<String>>>, onAudioRoleChange: (value: MateAudioRole) -> Unit): Any? {
            val _component_app_avatar_selector = resolveEasyComponent("app-avatar-selector", GenComponentsAppAvatarSelectorAppAvatarSelectorClass)
            val _component_jeek_radio = resolveEasyComponent("jeek-radio", GenUniModulesJeekUiComponentsJeekRadioJeekRadioClass)
            val _component_app_form_item = resolveEasyComponent("app-form-item", GenComponentsAppFormItemAppFormItemClass)
            val _component_voice_selector = resolveEasyComponent("voice-selector", GenComponentsVoiceSelectorVoiceSelectorClass)
            val _component_jeek_input = resolveEasyComponent("jeek-input", GenUniModulesJeekUiComponentsJeekInputJeekInputClass)
            val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
            // The root column holds the swiper, which takes the remaining height, above a fixed
            // footer.
            return _cE("view", _uM("class" to "mate-editor-adder"), _uA(
                _cE("swiper", _uM("class" to "main", "current" to unref(swiperIndex), "onChange" to onSwiperChange), _uA(
                    _cE("swiper-item", null, _uA(
                        _cE("view", _uM("class" to "step-content"), _uA(
                            _cE("view", _uM("class" to "avatar-box"), _uA(
                                _cV(_component_app_avatar_selector, _uM("avatar" to unref(form).avatar, "avatar-size" to 512, "onChange" to onAvatarChange), null, 8, _uA(
                                    "avatar"
                                ))
                            )),
                            _cV(_component_app_form_item, _uM("label" to ctx.`$t`("mate.TAsGender"), "value" to unref(form).sex), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The trailing name lists on each node name the props that change
                                // between renders.
                                return _uA(
                                    _cV(_component_jeek_radio, _uM("modelValue" to unref(form).sex, "onUpdate:modelValue" to fun(value: Number){
                                        // Writes the model value; the separate onChange handler
                                        // then clears the voice role and may swap the avatar.
                                        unref(form).sex = value
                                    }, "opts" to unref(sexOptions), "onChange" to onSexChange), null, 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue",
                                        "opts"
                                    ))
                                )
                            }), "_" to 1), 8, _uA(
                                "label",
                                "value"
                            )),
                            _cV(_component_app_form_item, _uM("label" to ctx.`$t`("mate.languageSelect"), "value" to unref(form).lang), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_jeek_radio, _uM("modelValue" to unref(form).lang, "onUpdate:modelValue" to fun(value: String){
                                        // Only the model value is updated here; unlike the sex
                                        // radio, no handler clears the chosen voice role.
                                        unref(form).lang = value
                                    }, "opts" to unref(langOptions)), null, 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue",
                                        "opts"
                                    ))
                                )
                            }), "_" to 1), 8, _uA(
                                "label",
                                "value"
                            )),
                            _cV(_component_app_form_item, _uM("label" to ctx.`$t`("mate.TAsVoice"), "value" to unref(form).audioRole), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The selector receives the current sex and language, and its
                                // change event stores both the role and its id.
                                return _uA(
                                    _cV(_component_voice_selector, _uM("audio-role" to unref(form).audioRole, "sex" to unref(form).sex, "language" to unref(form).lang, "onChange" to onAudioRoleChange), null, 8, _uA(
                                        "audio-role",
                                        "sex",
                                        "language"
                                    ))
                                )
                            }), "_" to 1), 8, _uA(
                                "label",
                                "value"
                            ))
                        ))
                    )),
                    _cE("swiper-item", null, _uA(
                        _cE("view", _uM("class" to "step-content"), _uA(
                            _cV(_component_app_form_item, _uM("label" to ctx.`$t`("mate.TAsName"), "value" to unref(form).name), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_jeek_input, _uM("modelValue" to unref(form).name, "onUpdate:modelValue" to fun(value: String){
                                        // The input limits names to 10 characters; handleSave
                                        // rejects only an empty name.
                                        unref(form).name = value
                                    }, "placeholder" to ctx.`$t`("mate.TAsNamePlaceholder"), "maxlength" to 10), null, 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue",
                                        "placeholder"
                                    ))
                                )
                            }), "_" to 1), 8, _uA(
                                "label",
                                "value"
                            )),
                            _cV(_component_app_form_item, _uM("label" to ctx.`$t`("mate.TAsPrologue"), "value" to unref(form).prolog["content"]), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE("textarea", _uM("class" to "input-textarea h200", "modelValue" to unref(form).prolog["content"], "onInput" to fun(event: UniInputEvent){
                                        // Writes straight into the prolog object's "content" key,
                                        // the same key that handleSave checks for emptiness.
                                        unref(form).prolog["content"] = event.detail.value
                                    }, "confirm-type" to "return", "maxlength" to 200, "placeholder" to ctx.`$t`("mate.prologWarnning")), null, 40, _uA(
                                        "modelValue",
                                        "onInput",
                                        "placeholder"
                                    ))
                                )
                            }), "_" to 1), 8, _uA(
                                "label",
                                "value"
                            )),
                            _cV(_component_app_form_item, _uM("label" to ctx.`$t`("mate.detailedSettings"), "value" to unref(form).details), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE("textarea", _uM("class" to "input-textarea h400", "modelValue" to unref(form).details, "onInput" to fun(event: UniInputEvent){
                                        // Details may stay empty; handleSave does not check them,
                                        // and the textarea caps them at 500 characters.
                                        unref(form).details = event.detail.value
                                    }, "maxlength" to 500, "confirm-type" to "return", "placeholder" to ctx.`$t`("mate.detailedSettingsPlaceholder")), null, 40, _uA(
                                        "modelValue",
                                        "onInput",
                                        "placeholder"
                                    ))
                                )
                            }), "_" to 1), 8, _uA(
                                "label",
                                "value"
                            ))
                        ))
                    ))
                ), 40, _uA(
                    "current"
                )),
                _cE("view", _uM("class" to "footer"), _uA(
                    if (unref(swiperIndex) > 0) {
                        // The back button appears on every page after the first and takes half the
                        // footer width. Example: on index 1 it sits beside the create button, and
                        // pressing it goes back to index 0.
                        _cV(_component_jeek_button, _uM("key" to 0, "class" to _nC(_uM("half" to (unref(swiperIndex) > 0))), "text" to ctx.`$t`("mate.prev"), "onClick" to fun(){
                            swiperIndex.value--
                        }), null, 8, _uA(
                            "class",
                            "text",
                            "onClick"
                        ))
                    } else {
                        // A placeholder comment node stands in for a hidden button, so the
                        // footer's children keep the same positions.
                        _cC("v-if", true)
                    },
                    if (unref(swiperIndex) < unref(step)) {
                        // The next button appears while the index is before the last page. On
                        // index 0 no back button exists, so the "half" class is off and this
                        // button fills the footer.
                        _cV(_component_jeek_button, _uM("key" to 1, "class" to _nC(_uM("half" to (unref(swiperIndex) > 0))), "type" to "primary", "text" to ctx.`$t`("mate.next"), "onClick" to fun(){
                            swiperIndex.value++
                        }), null, 8, _uA(
                            "class",
                            "text",
                            "onClick"
                        ))
                    } else {
                        // Reached only when swiperIndex is not less than step; the equality test
                        // limits the create button to the last page.
                        if (numberEquals(unref(swiperIndex), unref(step))) {
                            // The create button runs handleSave and shows the loading flag while a
                            // request is pending. Pressing it again while loading is not guarded
                            // here.
                            _cV(_component_jeek_button, _uM("key" to 2, "class" to _nC(_uM("half" to (unref(swiperIndex) > 0))), "loading" to unref(loading), "type" to "primary", "text" to ctx.`$t`("mate.create"), "onClick" to handleSave), null, 8, _uA(
                                "class",
                                "loading",
                                "text"
                            ))
                        } else {
                            // For an index past the last page no forward or create button is
                            // rendered, only the placeholder node.
                            _cC("v-if", true)
                        }
                    }
                ))
            ))
        }
    }
}
