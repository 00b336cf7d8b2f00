/*
 * Runs a four-step wizard that turns a short media clip from the album into a new audio role, and
 * shows it only while the audioRole prop is null. The clip's duration is checked against 3 to 15,
 * then the clip is uploaded, and the reply fills audioRoleForm with a code, a sample URL and a
 * transcript that the user can play back and edit. The test step sends the code, the transcript
 * and free text to cosy, and cosy's start and end events drive the test button. Confirming posts
 * code and transcript to be saved, and the last step collects name, sex, language and description
 * and passes the whole form to mate.createAudioRole, emitting add with the result. Each successful
 * step raises currentIndex by one, and that index selects both the swiper page and the title, so
 * the steps only make sense in order.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.chooseVideo as uni_chooseVideo
import io.dcloud.uniapp.extapi.uploadFile as uni_uploadFile
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.JSON
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniMedia.ChooseVideoOptions
import uts.sdk.modules.DCloudUniMedia.ChooseVideoSuccess
import uts.sdk.modules.DCloudUniMedia.IMediaError
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

/**
 * All working state lives in closures created inside setup rather than in fields, so each instance
 * gets its own refs, players and handlers.
 */
open class GenComponentsVoiceEditorVoiceEditor : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Delegates to the props map; the render function only checks this for null and never reads
     * its contents.
     */
    open var audioRole: Any? by `$props`
    companion object {
        /**
         * Called by the framework for each instance; it builds the helpers and refs, registers
         * mount and unmount hooks, and returns the render closure that reads them all.
         */
        var setup: (__props: GenComponentsVoiceEditorVoiceEditor) -> Any? = fun(__props: GenComponentsVoiceEditorVoiceEditor): Any? {
            val __ins = getCurrentInstance()!!
            // The typed proxy, used in render for the audioRole prop and the $t translation
            // lookups.
            val _ctx = __ins.proxy as GenComponentsVoiceEditorVoiceEditor
            val _cache = __ins.renderCache
            // Forwards to the instance emitter; the only call here sends add with the role created
            // in the last step.
            fun emitEvent(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Speech test engine; its start and end listeners are attached in onMounted and
            // detached, followed by stop, in onUnmounted.
            var cosy = JeekCosy()
            // Player for the uploaded sample on step two; it is stopped when leaving that step and
            // destroyed on unmount.
            var audio = AppAudio()
            // Must be provided by an ancestor under this key as a MateManager, otherwise the cast
            // fails as soon as setup runs.
            var mate = injectWithoutGeneric("\$mate") as MateManager
            // One title per swiper page, in step order; its length is the total shown in the
            // footer counter.
            var titles = ref(_uA("请选择媒体文件", "请确定音频的文本", "测试当前音色", "补充音色信息"))
            // Zero-based step shared by the swiper, the title and the counter; for example 2 shows
            // the test page, the third title, and reads 3 / 4.
            var currentIndex = ref<Number>(0)
            // The single form filled across all steps: upload sets code, example and promptText,
            // confirm overwrites example and promptText with the server's copies, and the last
            // page edits name, sex, lang and description. Defaults are sex 1 and lang zh.
            var audioRoleForm = ref<AudioRoleForm__1>(AudioRoleForm__1(name = "", sex = 1, description = "", example = "", code = "", lang = "zh", promptText = ""))
            // Sex values are 1 and 2; the form's default of 1 preselects the first option.
            var sexOptions = ref<UTSArray<JeekRadioOption<Number>>>(_uA(JeekRadioOption<Number>(value = 1, label = "男"), JeekRadioOption<Number>(value = 2, label = "女")))
            // Language codes with flag labels; zh matches the form default, so it starts selected.
            var langOptions = ref<UTSArray<JeekRadioOption<String>>>(_uA(JeekRadioOption<String>(value = "en", label = "🇺🇲"), JeekRadioOption<String>(value = "ja", label = "🇯🇵"), JeekRadioOption<String>(value = "ko", label = "🇰🇷"), JeekRadioOption<String>(value = "zh", label = "🇨🇳"), JeekRadioOption<String>(value = "yue", label = "🇭🇰")))
            // Prefilled sentence for the test step; _confirmText tests it at once on entering that
            // step.
            var testText = ref("你好，我是你的AI伴侣，很高兴认识你")
            // True from the start of an upload until its complete callback; it blocks new picks
            // and swaps the upload icon for a spinner.
            var uploading = ref(false)
            // True from a test request until cosy fires start or end; it shows the spinner on the
            // test button.
            var isTestPlaying = ref(false)
            // True between cosy start and end; it selects which glyph the test button shows.
            var isTestSpeaking = ref(false)
            // Loading flag of the confirm button for the duration of the save request.
            var saving = ref(false)
            // Loading flag of the create button until the create promise settles.
            var creating = ref(false)
            // Text of the last test request; cleared when playback ends
            var lastTestText = ""
            // Copies the page the swiper reports back into currentIndex, so the index and the
            // visible page stay equal.
            var _handleSwiperChange = fun(e: UniSwiperChangeEvent) {
                currentIndex.value = e.detail.current
            }
            // Uploads the chosen file. A reply with a detail field shows that detail as an error
            // toast and stays on step one; any other object reply fills the form and advances to
            // step two.
            var _uploadMedia = fun(path: String) {
                // Set before the call and cleared in complete, which runs after either success or
                // failure.
                uploading.value = true
                uni_uploadFile.invoke(UploadFileOptions(url = "https://api.example/app/voice/upload_tmp_voice", filePath = path, success = fun(res: UploadFileSuccess) {
                    // The reply body is text; if parsing yields null, nothing happens apart from
                    // complete, and the step does not advance.
                    val data = JSON.parseObject(res.data)
                    if (data != null) {
                        // The server reports failure through detail, and its presence outweighs
                        // any other fields in the reply.
                        val detail = data.getString("detail")
                        if (detail != null) {
                            uni__emit("app-page-toast", UploadErrorToast(detail))
                        } else {
                            // Missing fields fall back to empty strings, so code and promptText
                            // are never null.
                            audioRoleForm.value.code = data.getString("code") ?: ""
                            // The sample URL is derived from the code: code abc gives a path
                            // ending in tmp_audio/abc.wav on the same API host.
                            audioRoleForm.value.example = "https://api.example/app/voice/tmp_audio/" + audioRoleForm.value.code + ".wav"
                            audioRoleForm.value.promptText = data.getString("text") ?: ""
                            // Hands the sample URL to the player before the page switches, so step
                            // two's play button has a source.
                            audio.load(audioRoleForm.value.example)
                            // Moves from step 0 to 1, and only after a parsed reply without
                            // detail.
                            currentIndex.value = currentIndex.value + 1
                        }
                    }
                }, complete = { _ ->
                    uploading.value = false
                }))
            }
            // Opens the album picker for a video and uploads it only when its duration is from 3
            // to 15 inclusive; anything outside that range gets a toast and is dropped.
            var _chooseMedia = fun() {
                // Taps during an upload are ignored, so a second file cannot replace the first
                // mid-upload.
                if (uploading.value) return
                // Only the album is offered as a source, not the camera.
                uni_chooseVideo.invoke(ChooseVideoOptions(sourceType = _uA(
                    "album"
                ), fail = fun(e: IMediaError) {
                    // Picker failures are only logged; the user sees no toast.
                    console.log(e)
                }, success = fun(e: ChooseVideoSuccess) {
                    console.log(e)
                    // The upper bound is inclusive: 15 passes and 15.5 is rejected.
                    if (e.duration > 15) {
                        uni__emit("app-page-toast", DurationTooLongToast())
                        return
                    }
                    // The lower bound is inclusive: 3 passes and 2.9 is rejected.
                    if (e.duration < 3) {
                        uni__emit("app-page-toast", DurationTooShortToast())
                        return
                    }
                    // Only a clip inside both bounds reaches the upload.
                    _uploadMedia(e.tempFilePath)
                }))
            }
            // Starts a synthesis test unless the same text is already the last one sent; the guard
            // clears when cosy reports end. For example, tapping twice with hello sends one
            // request, and after end, hello can be sent again.
            var _testVoice = fun() {
                if (lastTestText == testText.value) return
                // Stops any earlier test first, so two tests never overlap.
                cosy.stop()
                // Shows the spinner until cosy start switches the button to speaking.
                isTestPlaying.value = true
                isTestSpeaking.value = false
                // Uses the code from the upload and the transcript as the reference, possibly
                // edited on step two, plus the text to speak.
                cosy.test(audioRoleForm.value.code, audioRoleForm.value.promptText, testText.value)
                // Recorded after the call and compared on the next tap.
                lastTestText = testText.value
            }
            // Leaves step two: it stops the sample player, advances to step three and immediately
            // tests the prefilled sentence.
            var _confirmText = fun() {
                // Without this, the sample could keep playing over the test audio.
                audio.stop()
                currentIndex.value = currentIndex.value + 1
                _testVoice()
            }
            // Posts code and transcript to save the voice. On success it replaces example and
            // promptText with the server's wav and txt values and advances to step four; a detail
            // field instead shows a toast and stays here.
            var _confirmVoice = fun() {
                // Cleared in complete, whatever the outcome.
                saving.value = true
                // The body is the JSON text of ConfirmVoiceRequest, which reads code and
                // promptText from the form at this moment.
                val options = RequestOptions<Any>(url = "https://api.example/app/voice/save_tmp_voice", data = JSON.stringify(ConfirmVoiceRequest(audioRoleForm)), method = "POST", success = fun(res: RequestSuccess<Any>) {
                    // The response data is taken as a JSON object, from which detail, wav and txt
                    // are read.
                    val data = res.data as UTSJSONObject
                    val detail: String? = data.getString("detail")
                    // As with upload, detail means failure: show it and do not advance.
                    if (detail != null) {
                        uni__emit("app-page-toast", ConfirmVoiceErrorToast(detail))
                    } else {
                        // Missing values become empty strings, which overwrite the earlier sample
                        // URL and transcript.
                        audioRoleForm.value.example = data.getString("wav") ?: ""
                        audioRoleForm.value.promptText = data.getString("txt") ?: ""
                        currentIndex.value = currentIndex.value + 1
                    }
                }, complete = { _ ->
                    saving.value = false
                })
                // Response type information for the network listener
                val type = ResponseTypeToken().type
                // Both tokens are over Any, so the listener is given no concrete class to map the
                // body to.
                val rawTypeName = ResponseRawTypeToken().rawType.name
                // Sends through the shared NetworkManager; the listener is built from options,
                // which carry the success and complete callbacks above.
                NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(options, type, rawTypeName))
            }
            // Final step: it passes a JSON copy of the whole form to mate.createAudioRole and
            // emits add with the resolved role; a rejection becomes an error toast.
            var _createAudioRole = fun() {
                creating.value = true
                // Round-tripping through JSON text turns the typed form into a separate
                // UTSJSONObject, so later edits to the form do not change what was sent.
                val roleData = JSON.parseObject(JSON.stringify(audioRoleForm.value))!!
                // Form fields go out as they stand, including the sample URL and transcript set by
                // the confirm step.
                mate.createAudioRole(roleData).then(fun(role: MateAudioRole) {
                    // The parent receives the created role; this component neither resets the form
                    // nor returns to step one.
                    emitEvent("add", role)
                }).catch__3(fun(e: Any?) {
                    // A rejection value is treated as ReqRes so that its message can be shown.
                    val error = e as ReqRes
                    uni__emit("app-page-toast", CreateAudioRoleErrorToast(error))
                }).finally_(fun() {
                    // Runs after either outcome and re-enables the create button.
                    creating.value = false
                })
            }
            // Cosy start: the spinner gives way to the speaking glyph.
            var _handleSpeakStart = fun(res: Any?) {
                console.log("_handleSpeakStart")
                isTestPlaying.value = false
                isTestSpeaking.value = true
            }
            // Cosy end: the button returns to idle and the duplicate guard in _testVoice is
            // cleared.
            var _handleSpeakEnd = fun(res: Any?) {
                console.log("_handleSpeakEnd")
                // Without this reset, the same sentence could never be tested again.
                lastTestText = ""
                isTestPlaying.value = false
                isTestSpeaking.value = false
            }
            // Handlers are bound at mount and unbound at unmount with the same function
            // references, so off can match what on registered.
            onMounted(fun() {
                cosy.on("start", _handleSpeakStart)
                cosy.on("end", _handleSpeakEnd)
            })
            onUnmounted(fun() {
                cosy.off("start", _handleSpeakStart)
                cosy.off("end", _handleSpeakEnd)
                // Stops any test still playing when the component goes away.
                cosy.stop()
                // Stops and releases the uploaded sample as well, in case it is still loading or playing.
                audio.stop()
                // The player is released after stop and must not be used again.
                audio.destroy()
            })
            // Render closure; it reruns when any ref it reads changes.
            return fun(): Any? {
                // Child components are looked up by tag name on each render.
                val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
                val _component_jeek_input = resolveEasyComponent("jeek-input", GenUniModulesJeekUiComponentsJeekInputJeekInputClass)
                val _component_app_form_item = resolveEasyComponent("app-form-item", GenComponentsAppFormItemAppFormItemClass)
                val _component_jeek_radio = resolveEasyComponent("jeek-radio", GenUniModulesJeekUiComponentsJeekRadioJeekRadioClass)
                // Four steps: upload media, confirm transcript, test the voice, fill in role details
                return _cE("view", _uM("class" to "voice-editor"), _uA(
                    if (_ctx.audioRole == null) {
                        // The title is titles[currentIndex]; the dot under it always carries the
                        // active class, so it is always visible.
                        _cE("view", _uM("key" to 0, "class" to "clone-box"), _uA(
                            _cE("view", _uM("class" to "header"), _uA(
                                _cE("view", _uM("class" to "title"), _uA(
                                    _cE("text", _uM("class" to "text large bold"), _tD(unref(titles)[unref(currentIndex)]), 1),
                                    _cE("view", _uM("class" to "actived-dot actived"))
                                ))
                            )),
                            _cE("swiper", _uM("class" to "main", "disable-touch" to true, "current" to unref(currentIndex), "onChange" to _handleSwiperChange), _uA(
                                _cE("swiper-item", null, _uA(
                                    _cE("view", _uM("class" to "uploader-box", "onClick" to _chooseMedia), _uA(
                                        if (isTrue(unref(uploading))) {
                                            // Upload page: the spinner replaces the upload icon
                                            // while uploading is true; tapping anywhere in the box
                                            // calls _chooseMedia.
                                            _cV(_component_uni_loading, _uM("key" to 0, "color" to "#ffffff", "size" to 64))
                                        } else {
                                            _cV(_component_uni_icons, _uM("key" to 1, "type" to "upload-filled", "size" to "128rpx", "color" to "#fff"))
                                        },
                                        _cE("view", _uM("class" to "tip"), _uA(
                                            _cE("text", _uM("class" to "text mini"), "请上传15秒以内的媒体文件"),
                                            _cE("text", _uM("class" to "text mini"), "请保证声音没有背景音乐或杂音"),
                                            _cE("text", _uM("class" to "text mini"), "我们不会对原始文件进行保存")
                                        ))
                                    ))
                                )),
                                _cE("swiper-item", null, _uA(
                                    _cE("view", _uM("class" to "confirm-box"), _uA(
                                        _cE("view", _uM("class" to "main"), _uA(
                                            _cE("view", _uM("class" to "player"), _uA(
                                                _cE("view", _uM("class" to "audio-btn", "onClick" to fun(){ unref(audio).toggle(unref(audioRoleForm).example) }), _uA(
                                                    if (isTrue(unref(audio).loading.value)) {
                                                        // Loading and playing come from the audio helper's
                                                        // own refs; tapping toggles playback of
                                                        // form.example.
                                                        _cV(_component_uni_loading, _uM("key" to 0, "color" to "#ffffff", "size" to 22))
                                                    } else {
                                                        // The glyph follows audio.playing, and the textarea
                                                        // below writes edits straight back into promptText.
                                                        _cV(_component_uni_icons, _uM("key" to 1, "fontFamily" to "iconfont", "size" to "48", "color" to "#ffffff"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                _tD(if (unref(audio).playing.value) {
                                                                    "\ue66f"
                                                                } else {
                                                                    "\ue67a"
                                                                })
                                                            )
                                                        }), "_" to 1))
                                                    }
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            )),
                                            _cE("textarea", _uM("class" to "textarea text", "modelValue" to unref(audioRoleForm).promptText, "onInput" to fun(`$event`: UniInputEvent){ unref(audioRoleForm).promptText = `$event`.detail.value }), null, 40, _uA(
                                                "modelValue",
                                                "onInput"
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "footer"), _uA(
                                            _cV(_component_jeek_button, _uM("type" to "primary", "text" to "确认文字内容", "onClick" to _confirmText))
                                        ))
                                    ))
                                )),
                                _cE("swiper-item", null, _uA(
                                    _cE("view", _uM("class" to "test-box"), _uA(
                                        _cE("view", _uM("class" to "main"), _uA(
                                            _cE("textarea", _uM("class" to "textarea text", "modelValue" to unref(testText), "onInput" to fun(`$event`: UniInputEvent){ trySetRefValue(testText, `$event`.detail.value) }), null, 40, _uA(
                                                "modelValue"
                                            )),
                                            _cE("view", _uM("class" to "player"), _uA(
                                                _cE("view", _uM("class" to "audio-btn", "onClick" to _testVoice), _uA(
                                                    if (isTrue(unref(isTestPlaying))) {
                                                        // Spinner while a test request waits for cosy start.
                                                        _cV(_component_uni_loading, _uM("key" to 0, "color" to "#ffffff", "size" to 22))
                                                    } else {
                                                        // The glyph follows isTestSpeaking; tapping calls
                                                        // _testVoice, which ignores a repeat of the last
                                                        // text sent.
                                                        _cV(_component_uni_icons, _uM("key" to 1, "fontFamily" to "iconfont", "size" to "48", "color" to "#ffffff"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                _tD(if (unref(isTestSpeaking)) {
                                                                    "\ue66f"
                                                                } else {
                                                                    "\ue67a"
                                                                })
                                                            )
                                                        }), "_" to 1))
                                                    }
                                                ))
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "footer"), _uA(
                                            _cV(_component_jeek_button, _uM("type" to "primary", "text" to "确认音色效果", "loading" to unref(saving), "onClick" to _confirmVoice), null, 8, _uA(
                                                "loading"
                                            ))
                                        ))
                                    ))
                                )),
                                _cE("swiper-item", null, _uA(
                                    _cE("view", _uM("class" to "info-box"), _uA(
                                        _cE("scroll-view", _uM("class" to "main"), _uA(
                                            _cV(_component_app_form_item, _uM("label" to _ctx.`$t`("mate.TAsName"), "value" to unref(audioRoleForm).name), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // Each slot delegates to a helper below and passes
                                                // the shared form ref, so edits land directly in
                                                // audioRoleForm.
                                                return nameField(_component_jeek_input, audioRoleForm, _ctx)
                                            }), "_" to 1), 8, _uA(
                                                "label",
                                                "value"
                                            )),
                                            _cV(_component_app_form_item, _uM("label" to _ctx.`$t`("mate.TAsGender"), "value" to unref(audioRoleForm).sex), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // Shows the sex radio group; the chosen value is
                                                // written to form.sex.
                                                return sexField(_component_jeek_radio, audioRoleForm, sexOptions)
                                            }), "_" to 1), 8, _uA(
                                                "label",
                                                "value"
                                            )),
                                            _cV(_component_app_form_item, _uM("label" to _ctx.`$t`("mate.languageSelect"), "value" to unref(audioRoleForm).lang), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // Shows the language radio group; the chosen code is
                                                // written to form.lang.
                                                return langField(_component_jeek_radio, audioRoleForm, langOptions)
                                            }), "_" to 1), 8, _uA(
                                                "label",
                                                "value"
                                            )),
                                            _cV(_component_app_form_item, _uM("label" to _ctx.`$t`("mate.characterDescription"), "value" to unref(audioRoleForm).description), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // Shows the description input; its text is written
                                                // to form.description.
                                                return descriptionField(_component_jeek_input, audioRoleForm, _ctx)
                                            }), "_" to 1), 8, _uA(
                                                "label",
                                                "value"
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "footer"), _uA(
                                            _cV(_component_jeek_button, _uM("type" to "primary", "text" to "生成音色", "loading" to unref(creating), "onClick" to _createAudioRole), null, 8, _uA(
                                                "loading"
                                            ))
                                        ))
                                    ))
                                ))
                            ), 40, _uA(
                                "current"
                            )),
                            _cE("view", _uM("class" to "footer"), _uA(
                                _cE("text", _uM("class" to "text mini sub"), _tD(unref(currentIndex) + 1) + " / " + _tD(unref(titles).length), 1)
                            ))
                        ))
                    } else {
                        // With an audioRole prop, only a v-if placeholder comment is rendered.
                        _cC("v-if", true)
                    }
                ))
            }
        }
        /**
         * Name input bound two-way to form.name, limited to 10 characters by maxlength.
         */
        private fun nameField(component: Any?, audioRoleForm: Ref<AudioRoleForm__1>, _ctx: GenComponentsVoiceEditorVoiceEditor): UTSArray<Any> {
            return _uA(
                _cV(component, _uM("modelValue" to unref(audioRoleForm).name, "onUpdate:modelValue" to fun(`$event`: String){ unref(audioRoleForm).name = `$event` }, "placeholder" to _ctx.`$t`("mate.TAsNamePlaceholder"), "maxlength" to 10), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "placeholder"
                ))
            )
        }
        /**
         * Radio group over sexOptions that writes the chosen number back to form.sex.
         */
        private fun sexField(component: Any?, audioRoleForm: Ref<AudioRoleForm__1>, sexOptions: Ref<UTSArray<JeekRadioOption<Number>>>): UTSArray<Any> {
            return _uA(
                _cV(component, _uM("modelValue" to unref(audioRoleForm).sex, "onUpdate:modelValue" to fun(`$event`: Number){ unref(audioRoleForm).sex = `$event` }, "opts" to unref(sexOptions)), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "opts"
                ))
            )
        }
        /**
         * Radio group over langOptions that writes the chosen code back to form.lang.
         */
        private fun langField(component: Any?, audioRoleForm: Ref<AudioRoleForm__1>, langOptions: Ref<UTSArray<JeekRadioOption<String>>>): UTSArray<Any> {
            return _uA(
                _cV(component, _uM("modelValue" to unref(audioRoleForm).lang, "onUpdate:modelValue" to fun(`$event`: String){ unref(audioRoleForm).lang = `$event` }, "opts" to unref(langOptions)), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "opts"
                ))
            )
        }
        /**
         * Description input limited to 20 characters; its placeholder reuses the label's
         * translation key.
         */
        private fun descriptionField(component: Any?, audioRoleForm: Ref<AudioRoleForm__1>, _ctx: GenComponentsVoiceEditorVoiceEditor): UTSArray<Any> {
            return _uA(
                _cV(component, _uM("modelValue" to unref(audioRoleForm).description, "onUpdate:modelValue" to fun(`$event`: String){ unref(audioRoleForm).description = `$event` }, "placeholder" to _ctx.`$t`("mate.characterDescription"), "maxlength" to 20), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "placeholder"
                ))
            )
        }
        /**
         * Normalised once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Builds a new map on each call. Outer keys are class names and inner keys are ancestor
         * selector prefixes, so most rules apply only inside .voice-editor>.clone-box.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Covers text size and colour modifiers, the layout of the four pages and players,
                // and font faces for iconfont and HanSansSC loaded from static files.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".voice-editor>.clone-box>.main .uploader-box>.tip>" to _uM("lineHeight" to 2)), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "voice-editor" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "clone-box" to _uM(".voice-editor>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%")), "header" to _uM(".voice-editor>.clone-box>" to _uM("flexShrink" to 0, "paddingTop" to "48rpx", "paddingRight" to 0, "paddingBottom" to "48rpx", "paddingLeft" to 0, "width" to "100%")), "title" to _uM(".voice-editor>.clone-box>.header>" to _uM("position" to "relative", "width" to "100%", "paddingBottom" to "12rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "actived-dot" to _uM(".voice-editor>.clone-box>.header>.title>" to _uM("position" to "absolute", "bottom" to 0, "left" to "50%", "height" to "4rpx", "width" to "40rpx", "backgroundColor" to "#fa7598", "transform" to "translate(-50%)", "borderTopLeftRadius" to "2rpx", "borderTopRightRadius" to "2rpx", "borderBottomRightRadius" to "2rpx", "borderBottomLeftRadius" to "2rpx", "opacity" to 0), ".voice-editor>.clone-box>.header>.title>.actived" to _uM("opacity" to 1)), "main" to _uM(".voice-editor>.clone-box>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%"), ".voice-editor>.clone-box>.main .confirm-box>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%"), ".voice-editor>.clone-box>.main .test-box>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%"), ".voice-editor>.clone-box>.main .info-box>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%")), "uploader-box" to _uM(".voice-editor>.clone-box>.main " to _uM("width" to "100%", "height" to "100%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "rgba(250,117,152,0.2)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598", "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to "48rpx", "paddingRight" to "48rpx", "paddingBottom" to "48rpx", "paddingLeft" to "48rpx")), "tip" to _uM(".voice-editor>.clone-box>.main .uploader-box>" to _uM("marginTop" to "84rpx")), "confirm-box" to _uM(".voice-editor>.clone-box>.main " to _uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "textarea" to _uM(".voice-editor>.clone-box>.main .confirm-box>.main>" to _uM("width" to "100%", "height" to "50%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#1c1c1e", "paddingTop" to "48rpx", "paddingRight" to "48rpx", "paddingBottom" to "48rpx", "paddingLeft" to "48rpx", "lineHeight" to 2), ".voice-editor>.clone-box>.main .test-box>.main>" to _uM("width" to "100%", "height" to "50%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#1c1c1e", "paddingTop" to "48rpx", "paddingRight" to "48rpx", "paddingBottom" to "48rpx", "paddingLeft" to "48rpx", "lineHeight" to 2)), "footer" to _uM(".voice-editor>.clone-box>.main .confirm-box>" to _uM("flexShrink" to 0, "marginTop" to "48rpx", "width" to "100%"), ".voice-editor>.clone-box>.main .test-box>" to _uM("flexShrink" to 0, "marginTop" to "48rpx", "width" to "100%"), ".voice-editor>.clone-box>.main .info-box>" to _uM("flexShrink" to 0, "marginTop" to "48rpx", "width" to "100%"), ".voice-editor>.clone-box>" to _uM("flexShrink" to 0, "marginTop" to "48rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "test-box" to _uM(".voice-editor>.clone-box>.main " to _uM("width" to "100%", "height" to "100%")), "info-box" to _uM(".voice-editor>.clone-box>.main " to _uM("width" to "100%", "height" to "100%")), "player" to _uM(".voice-editor>.clone-box " to _uM("width" to "100%", "height" to "50%", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "audio-btn" to _uM(".voice-editor>.clone-box .player " to _uM("marginLeft" to "12rpx", "width" to "256rpx", "height" to "256rpx", "borderTopLeftRadius" to "128rpx", "borderTopRightRadius" to "128rpx", "borderBottomRightRadius" to "128rpx", "borderBottomLeftRadius" to "128rpx", "backgroundColor" to "rgba(250,117,152,0.2)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Events a parent may listen for; add carries the role created in the last step.
         */
        var emits: Map<String, Any?> = _uM("add" to null, "update" to null)
        /**
         * audioRole is optional and defaults to null, which is the case that shows the wizard.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("audioRole" to _uM("required" to false, "default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "audioRole"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
