/*
 * Runs a four-step voice-cloning wizard and ends by creating an audio role. The user picks a 3 to
 * 15 second video; the server returns a code, a sample audio URL and transcribed prompt text. The
 * user then plays and edits that prompt, tests the voice on a sentence of their own, saves the
 * encoded voice, and fills in name, sex, language and description. The steps sit in a swiper with
 * touch disabled, so the step index curUploadTitle advances only from the upload-success, refresh
 * and encode handlers. One reactive form object is shared by every step and sent whole on
 * creation.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.chooseVideo as uni_chooseVideo
import io.dcloud.uniapp.extapi.getDeviceInfo as uni_getDeviceInfo
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.request as uni_request
import io.dcloud.uniapp.extapi.uploadFile as uni_uploadFile
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.split
import uts.sdk.modules.DCloudUniMedia.ChooseVideoOptions
import uts.sdk.modules.DCloudUniMedia.ChooseVideoSuccess
import uts.sdk.modules.DCloudUniMedia.IMediaError
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

/**
 * Vue component whose companion holds the setup function, the style tables and the component
 * options the runtime reads.
 */
open class GenComponentsVoiceCloneVoiceClone: VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins) {
    }
    companion object {
        /**
         * setup runs once per instance: it builds the reactive state and handlers, registers
         * lifecycle hooks, and returns the render function that is re-run on each reactive change.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsVoiceCloneVoiceClone) -> Any? = fun(__props): Any? {
            // The non-null assertion throws if setup is ever invoked outside an active component
            // instance; _ctx is only used to reach the $t translator while rendering.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsVoiceCloneVoiceClone
            val _cache = __ins.renderCache
            // Forwards to the instance emitter, so emit("add", role) reaches this component's
            // parent rather than the global event bus used by uni__emit.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Sample test sentences keyed by the same language codes as langOpts (zh, en, ja, ko,
            // yue); one is chosen by loc as the initial test text.
            val testStrs: UTSJSONObject = object : UTSJSONObject() {
                var zh = "\u4f60\u597d\uff0c\u6211\u662f\u4f60\u7684AI\u4f34\u4fa3\uff0c\u5f88\u9ad8\u5174\u8ba4\u8bc6\u4f60"
                var en = "Hey there, I'm your AI mate! Great to meet you."
                var ja = "\u3053\u3093\u306b\u3061\u306f\u3001\u3042\u306a\u305f\u306e AI \u30d1\u30fc\u30c8\u30ca\u30fc\u3067\u3059\uff01\u306f\u3058\u3081\u307e\u3057\u3066\u306d\u3002"
                var ko = "\uc548\ub155\ud558\uc138\uc694, \ub2f9\uc2e0\uc758 AI \ud30c\ud2b8\ub108\uc608\uc694! \ub9cc\ub098\uc11c \ubc18\uac00\uc6cc\uc694."
                var yue = "\u4f60\u597d\u5440\uff0c\u6211\u4fc2\u4f60\u5605 AI \u4f34\u4fb6\uff01\u597d\u958b\u5fc3\u8b58\u5230\u4f60\u3002"
            }
            val cosy = JeekCosy()
            val audio = AppAudio()
            // Shared manager injected under "$mate"; it supplies the user's own sex for the form
            // default and creates the audio role at the last step.
            val mate = injectWithoutGeneric("\$mate") as MateManager
            // Titles for the four swiper steps in order: upload, prompt, test, info. The header
            // indexes this list with curUploadTitle, and the footer counter uses its length.
            val uploadTitles = ref(_uA(
                t("voice.uploadTitle"),
                t("voice.promptTitle"),
                t("voice.testTitle"),
                t("voice.infoTitle")
            ))
            // Current step index, 0 to 3. It drives both the swiper's current page and the header
            // title. Example: index 2 shows the test title and the footer text "3 / 4".
            val curUploadTitle = ref<Number>(0)
            // The stored i18n locale is cut to its language part. When nothing is stored, the
            // device OS language is used instead, falling back to "en" when there is no first
            // element. Examples: "zh-CN" gives "zh", and "ja-JP" gives "ja".
            val locale = uni_getStorageSync("uVueI18nLocale") as String
            val loc = if (locale == "") {
                (uni_getDeviceInfo(null).osLanguage?.split("-") ?: UTSArray<String>())[0] ?: "en"
            } else {
                locale.split("-")[0]
            }
            // Single form shared by all steps. Sex defaults to 2 when the user's own sex equals 1,
            // and to 1 for any other value. The language starts as loc, so a stored "ko-KR"
            // preselects "ko".
            val form = ref(
                AudioRoleForm(
                    "",
                    "",
                    "",
                    "",
                    if (numberEquals(mate.auth.mine.sex, 1)) {2} else {1},
                    loc,
                    ""
                )
            )
            // Values 1 and 2 match the numbers written into form.sex by the sex radio.
            val sexOpts = ref(
                _uA(
                    JeekRadioOption<Number>(1, t("mate.male")),
                    JeekRadioOption<Number>(2, t("mate.female"))
                )
            )
            // Language radio options; each value is stored in form.lang and is one of the keys of
            // testStrs.
            val langOpts = ref(
                _uA(
                    JeekRadioOption<String>("en", "🇺🇲"),
                    JeekRadioOption<String>("ja", "🇯🇵"),
                    JeekRadioOption<String>("ko", "🇰🇷"),
                    JeekRadioOption<String>("zh", "🇨🇳"),
                    JeekRadioOption<String>("yue", "🇭🇰")
                )
            )
            // Falls back to an empty string when loc has no sample sentence. For example, "fr"
            // gives an empty test box.
            val preText = ref(testStrs.getString(loc) ?: "")
            // Each loading flag swaps a button or icon for a spinner while its request runs.
            // uploadFileloading also blocks new video picks.
            val uploadFileloading = ref(false)
            val tstAudioLoading = ref(false)
            val tstAudioPlaying = ref(false)
            val confirmLoading = ref(false)
            val createLoading = ref(false)
            // Text of the last voice test request
            var spkIdCached = ""
            // Keeps the index in sync when the swiper itself reports a page change.
            val onSwiperChange = fun(e: UniSwiperChangeEvent) {
                curUploadTitle.value = e.detail.current
            }
            // Uploads the picked file. A reply carrying "detail" is treated as an error and shown
            // as a toast. Otherwise the code, the sample URL built from that code plus ".wav", and
            // the transcribed text are stored. The sample is preloaded and the wizard moves from
            // step 0 to step 1.
            val handleUploadFile = fun(path: String) {
                uploadFileloading.value = true
                uni_uploadFile(UploadFileOptions(
                    url = "https://voice-api.example/ai-server/voice/upload_tmp_voice",
                    filePath = path,
                    success = fun(res: UploadFileSuccess) {
                        val json = JSON.parseObject(res.data)
                        // A null parse result leaves the form and step unchanged, and only the
                        // complete callback runs.
                        if (json != null) {
                            val detail = json.getString("detail")
                            if (detail != null) {
                                uni__emit("app-page-toast", object : UTSJSONObject() {
                                    var type = "error"
                                    var message: String? = detail
                                })
                            } else {
                                form.value.code = json.getString("code") ?: ""
                                form.value.example = "https://voice-api.example/ai-server/voice/tmp_audio/" + form.value.code + ".wav"
                                form.value.promptText = json.getString("text") ?: ""
                                audio.load(form.value.example)
                                curUploadTitle.value = curUploadTitle.value + 1
                            }
                        }
                    },
                    complete = fun(res) {
                        // Runs after success or failure, so the spinner always clears and a new
                        // pick is allowed again.
                        uploadFileloading.value = false
                    }
                   )
                )
            }
            val handleVideoChosen = fun() {
                // Ignores taps while an upload is still in flight, so two uploads cannot race to
                // overwrite form.code.
                if (uploadFileloading.value) {
                    return
                }
                uni_chooseVideo(
                    ChooseVideoOptions(
                        sourceType = _uA("album"),
                        success = fun(res: ChooseVideoSuccess) {
                            console.log(res)
                            // Durations from 3 to 15 seconds, both ends included, are accepted.
                            // For example, 2.5 s and 15.2 s are rejected with a toast, while 3 s
                            // and 15 s upload.
                            if (res.duration > 15) {
                                uni__emit("app-page-toast", object : UTSJSONObject() {
                                    var type = "error"
                                    var message = "Media's duration longer than 15 seconds"
                                })
                            } else if (res.duration < 3) {
                                uni__emit("app-page-toast", object : UTSJSONObject() {
                                    var type = "error"
                                    var message = "Media's duration shorter than 3 seconds"
                                })
                            } else {
                                handleUploadFile(res.tempFilePath)
                            }
                        },
                        fail = fun(e: IMediaError) {
                            console.log(e)
                        }
                    )
                )
            }
            // Synthesizes the test sentence with the uploaded voice code and its prompt text. Any
            // running synthesis is stopped first. Loading is shown until the "start" event flips
            // the state to playing.
            val handleTest = fun() {
                if (spkIdCached == preText.value) return // 本次与上次相同，跳过
                cosy.stop()
                tstAudioLoading.value = true
                tstAudioPlaying.value = false
                cosy.test(form.value.code, form.value.promptText, preText.value)
                // Cached only after the request is issued. handleSpeakEnd clears it, so the same
                // sentence can be tested again once the previous run has finished.
                spkIdCached = preText.value
            }
            // Confirm button of the prompt step. It stops sample playback, moves to the test step
            // (1 to 2) and immediately starts a test run with the current test text.
            val handleRefresh = fun() {
                audio.stop()
                curUploadTitle.value = curUploadTitle.value + 1
                handleTest()
            }
            // Posts the code and the possibly edited prompt text. On success the server's "wav"
            // and "txt" values replace the sample URL and prompt, and the wizard moves to the info
            // step (2 to 3).
            val handleEncode = fun() {
                confirmLoading.value = true
                uni_request<Any>(
                    RequestOptions(
                        url = "https://voice-api.example/ai-server/voice/save_tmp_voice",
                        data = JSON.stringify(object : UTSJSONObject() {
                            var code = form.value.code
                            var text = form.value.promptText
                        }),
                        method = "POST",
                        success = fun(res) {
                            // The response body is cast directly to a JSON object. A body of any
                            // other shape throws inside the success callback.
                            val json = res.data as UTSJSONObject
                            val detail = json.getString("detail")
                            if (detail != null) {
                                uni__emit("app-page-toast", object : UTSJSONObject() {
                                    var type = "error"
                                    var message: String? = detail
                                })
                            } else {
                                form.value.example = json.getString("wav") ?: ""
                                form.value.promptText = json.getString("txt") ?: ""
                                curUploadTitle.value = curUploadTitle.value + 1
                            }
                        },
                        complete = fun(res) {
                            // Clears the button's loading state whether the request succeeded or
                            // failed.
                            confirmLoading.value = false
                        }
                    )
                )
            }
            // Creates the role from a plain JSON copy of the form, built by stringifying and
            // reparsing it. The copy includes code, example, prompt, name, sex, lang and
            // description.
            val handleConfirmAdd = fun() {
                createLoading.value = true
                mate.createAudioRole(JSON.parseObject(JSON.stringify(form.value))!!)
                .then(
                    fun(res: MateAudioRole) {
                        // The global "new-audio-role" event goes to any listener in the app; the
                        // "add" emit goes to this component's parent. Both carry the created role.
                        uni__emit("new-audio-role", res)
                        emit("add", res)
                    }
                ).`catch`(fun(res_: Any?) {
                    // Rejections are assumed to be ReqRes. Any other rejection value makes this
                    // cast throw before the toast is shown.
                    val res = res_ as ReqRes
                    uni__emit("app-page-toast", object : UTSJSONObject() {
                        var type = "error"
                        var message = res.message
                    })
                }).`finally`(fun() {
                    // Runs after either outcome, so the create button never stays stuck in its
                    // loading state.
                    createLoading.value = false
                })
            }
            // Handler for cosy's "start" event: synthesis has begun playing, so the spinner
            // becomes the pause-style icon.
            val handleSpeakStart = fun(message: Any?) {
                console.log("_handleSpeakStart")
                tstAudioLoading.value = false
                tstAudioPlaying.value = true
            }
            // Handler for cosy's "end" event: both flags reset, and the cache is cleared so the
            // next tap on the test button always runs.
            val handleSpeakEnd = fun(message: Any?) {
                console.log("_handleSpeakEnd")
                spkIdCached = ""
                tstAudioLoading.value = false
                tstAudioPlaying.value = false
            }
            // Listeners are attached on mount and detached on unmount with the same function
            // references, so off removes exactly these handlers.
            onMounted(fun() {
                cosy.on("start", handleSpeakStart)
                cosy.on("end", handleSpeakEnd)
            })

            onUnmounted(fun() {
                cosy.off("start", handleSpeakStart)
                cosy.off("end", handleSpeakEnd)
                // Stops any ongoing synthesis and sample playback, then destroys the audio player.
                // The player is not used after this point.
                cosy.stop()
                audio.stop()
                audio.destroy()
            })
            // Render function, re-run on reactive changes. It resolves the child components, then
            // builds the header, the four-page swiper and the step counter.
            return fun(): Any? {
                val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
                val _component_jeek_input = resolveEasyComponent("jeek-input", GenUniModulesJeekUiComponentsJeekInputJeekInputClass)
                val _component_app_form_item = resolveEasyComponent("app-form-item", GenComponentsAppFormItemAppFormItemClass)
                val _component_jeek_radio = resolveEasyComponent("jeek-radio", GenUniModulesJeekUiComponentsJeekRadioJeekRadioClass)

                // Slot content for the name form item: a text input bound to form.name and limited
                // to 10 characters.
                fun renderName(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_jeek_input, _uM("modelValue" to unref(form).name, "onUpdate:modelValue" to fun(value: String) {
                            unref(form).name = value
                        }, "placeholder" to _ctx.`$t`("mate.TAsNamePlaceholder"), "maxlength" to 10), null, 8, _uA("modelValue", "onUpdate:modelValue", "placeholder"))
                    )
                }

                // Slot content for the sex form item: a radio group over sexOpts writing numeric
                // values into form.sex.
                fun renderSex(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_jeek_radio, _uM("modelValue" to unref(form).sex, "onUpdate:modelValue" to fun(value: Number) {
                            unref(form).sex = value
                        }, "opts" to unref(sexOpts)), null, 8, _uA("modelValue", "onUpdate:modelValue", "opts"))
                    )
                }

                // Slot content for the language form item: a radio group over langOpts writing
                // language codes into form.lang.
                fun renderLang(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_jeek_radio, _uM("modelValue" to unref(form).lang, "onUpdate:modelValue" to fun(value: String) {
                            unref(form).lang = value
                        }, "opts" to unref(langOpts)), null, 8, _uA("modelValue", "onUpdate:modelValue", "opts"))
                    )
                }

                // Slot content for the description form item: a text input bound to
                // form.description and limited to 20 characters.
                fun renderDescription(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_jeek_input, _uM("modelValue" to unref(form).description, "onUpdate:modelValue" to fun(value: String) {
                            unref(form).description = value
                        }, "placeholder" to _ctx.`$t`("mate.characterDescription"), "maxlength" to 20), null, 8, _uA("modelValue", "onUpdate:modelValue", "placeholder"))
                    )
                }

                // Root layout: the header title follows the current step index; the swiper pages
                // are upload, prompt confirm, voice test and role info; the footer shows a
                // one-based counter.
                return _cE("view", _uM("class" to "voice-clone"), _uA(
                    _cE("view", _uM("class" to "clone-box"), _uA(
                        _cE("view", _uM("class" to "header"), _uA(
                            _cE("view", _uM("class" to "title"), _uA(
                                _cE("text", _uM("class" to "text large bold"), _tD(unref(uploadTitles)[unref(curUploadTitle)]), 1),
                                _cE("view", _uM("class" to "actived-dot actived"))
                            ))
                        )),
                        _cE("swiper", _uM("class" to "main", "disable-touch" to true, "current" to unref(curUploadTitle), "onChange" to onSwiperChange), _uA(
                            _cE("swiper-item", null, _uA(
                                _cE("view", _uM("class" to "uploader-box", "onClick" to handleVideoChosen), _uA(
                                    if (isTrue(unref(uploadFileloading))) {
                                        // Shows a spinner while uploading, otherwise an upload
                                        // icon. The distinct keys keep the two from being patched
                                        // into each other.
                                        _cV(_component_uni_loading, _uM("key" to 0, "color" to "#ffffff", "size" to 64))
                                    } else {
                                        _cV(_component_uni_icons, _uM("key" to 1, "type" to "upload-filled", "size" to "128rpx", "color" to "#fff"))
                                    },
                                    _cE("view", _uM("class" to "tip"), _uA(
                                        _cE("text", _uM("class" to "text mini"), _tD(_ctx.`$t`("voice.uploadTips.time")), 1),
                                        _cE("text", _uM("class" to "text mini"), _tD(_ctx.`$t`("voice.uploadTips.clean")), 1),
                                        _cE("text", _uM("class" to "text mini"), _tD(_ctx.`$t`("voice.uploadTips.safe")), 1)
                                    ))
                                ))
                            )),
                            _cE("swiper-item", null, _uA(
                                _cE("view", _uM("class" to "confirm-box"), _uA(
                                    _cE("view", _uM("class" to "main"), _uA(
                                        _cE("view", _uM("class" to "player"), _uA(
                                            _cE("view", _uM("class" to "audio-btn", "onClick" to fun() {
                                                // Plays or pauses the sample returned by upload or
                                                // encode. The icon below follows the player's own
                                                // loading and playing refs.
                                                unref(audio).toggle(unref(form).example)
                                            }), _uA(
                                                if (isTrue(unref(audio).loading.value)) {
                                                    _cV(_component_uni_loading, _uM("key" to 0, "color" to "#ffffff", "size" to 22))
                                                } else {
                                                    _cV(_component_uni_icons, _uM("key" to 1, "fontFamily" to "iconfont", "size" to "48", "color" to "#ffffff"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(if (unref(audio).playing.value) {"\ue66f"} else {"\ue67a"})
                                                        )
                                                    }
                                                ), "_" to 1))
                                                }
                                            ), 8, _uA("onClick"))
                                        )),
                                        _cE("view", _uM("class" to "textarea-box"), _uA(
                                            _cE("textarea", _uM("class" to "textarea text", "modelValue" to unref(form).promptText, "onInput" to fun(e: UniInputEvent) {
                                                // Edits to the prompt go straight into
                                                // form.promptText. handleEncode later sends that
                                                // edited text.
                                                unref(form).promptText = e.detail.value
                                            }, "auto-height" to false), null, 40, _uA("modelValue", "onInput"))
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "footer"), _uA(
                                        _cV(_component_jeek_button, _uM("type" to "primary", "text" to _ctx.`$t`("voice.promptConfirmBtn"), "onClick" to handleRefresh), null, 8, _uA("text"))
                                    ))
                                ))
                            )),
                            _cE("swiper-item", null, _uA(
                                _cE("view", _uM("class" to "test-box"), _uA(
                                    _cE("view", _uM("class" to "main"), _uA(
                                        _cE("textarea", _uM("class" to "textarea text", "modelValue" to unref(preText), "onInput" to fun(e: UniInputEvent) {
                                            // The test text lives in its own ref, separate from
                                            // the form, and is only compared and sent by
                                            // handleTest.
                                            trySetRefValue(preText, e.detail.value)
                                        }), null, 40, _uA("modelValue")),
                                        _cE("view", _uM("class" to "player"), _uA(
                                            _cE("view", _uM("class" to "audio-btn", "onClick" to handleTest), _uA(
                                                if (isTrue(unref(tstAudioLoading))) {
                                                    _cV(_component_uni_loading, _uM("key" to 0, "color" to "#ffffff", "size" to 22))
                                                } else {
                                                    // Swaps between two icon-font glyphs depending on
                                                    // whether the test synthesis is currently playing.
                                                    _cV(_component_uni_icons, _uM("key" to 1, "fontFamily" to "iconfont", "size" to "48", "color" to "#ffffff"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(if (unref(tstAudioPlaying)) {"\ue66f"} else {"\ue67a"})
                                                        )
                                                    }
                                                ), "_" to 1))
                                                }
                                            ))
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "footer"), _uA(
                                        _cV(_component_jeek_button, _uM("type" to "primary", "text" to _ctx.`$t`("voice.testConfirmBtn"), "loading" to unref(confirmLoading), "onClick" to handleEncode), null, 8, _uA("text", "loading"))
                                    ))
                                ))
                            )),
                            _cE("swiper-item", null, _uA(
                                _cE("view", _uM("class" to "info-box"), _uA(
                                    _cE("scroll-view", _uM("class" to "main"), _uA(
                                        _cV(_component_app_form_item, _uM("label" to _ctx.`$t`("mate.TAsName"), "value" to unref(form).name), _uM("default" to withSlotCtx(::renderName), "_" to 1), 8, _uA("label", "value")),
                                        _cV(_component_app_form_item, _uM("label" to _ctx.`$t`("mate.TAsGender"), "value" to unref(form).sex), _uM("default" to withSlotCtx(::renderSex), "_" to 1), 8, _uA("label", "value")),
                                        _cV(_component_app_form_item, _uM(
                                            "label" to _ctx.`$t`("mate.languageSelect"),
                                            "value" to unref(form).lang
                                        ), _uM(
                                            "default" to withSlotCtx(::renderLang),
                                            "_" to 1
                                        ), 8, _uA(
                                            "label",
                                            "value"
                                        )),
                                        _cV(_component_app_form_item, _uM(
                                            "label" to _ctx.`$t`("mate.characterDescription"),
                                            "value" to unref(form).description
                                        ), _uM(
                                            "default" to withSlotCtx(::renderDescription),
                                            "_" to 1
                                        ), 8, _uA(
                                            "label",
                                            "value"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "footer"), _uA(
                                        _cV(_component_jeek_button, _uM("type" to "primary", "text" to _ctx.`$t`("voice.createBtn"), "loading" to unref(createLoading), "onClick" to handleConfirmAdd), null, 8, _uA("text", "loading"))
                                    ))
                                ))
                            ))
                        ), 40, _uA(
                            "current"
                        )),
                        _cE("view", _uM("class" to "footer"), _uA(
                            _cE("text", _uM("class" to "text mini sub"), _tD(unref(curUploadTitle) + 1) + " / " + _tD(unref(uploadTitles).length), 1)
                        ))
                    ))
                ))
            }
        }

        /**
         * Computed once on first access from styles0 and then reused for every instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }

        /**
         * A custom getter, so every read builds a new style map. The lazily built styles value
         * reads it only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Selectors are keyed by class name and then by ancestor chain. The @FONT-FACE
                // entries load the iconfont and HanSansSC fonts that the icon glyphs and text
                // classes use. The 256rpx audio button with 128rpx radii renders as a circle, and
                // the header dot is visible only with the actived class, which the template always
                // adds.
                return _uM(
  "text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".voice-clone>.clone-box>.main .uploader-box>.tip>" to _uM("lineHeight" to 2)),
  "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")),
  "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")),
  "swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
  "voice-clone" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")),
  "clone-box" to _uM(".voice-clone>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%")),
  "header" to _uM(".voice-clone>.clone-box>" to _uM("flexShrink" to 0, "paddingTop" to "48rpx", "paddingRight" to 0, "paddingBottom" to "48rpx", "paddingLeft" to 0, "width" to "100%")),
  "title" to _uM(".voice-clone>.clone-box>.header>" to _uM("position" to "relative", "width" to "100%", "paddingBottom" to "12rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
  "actived-dot" to _uM(".voice-clone>.clone-box>.header>.title>" to _uM("position" to "absolute", "bottom" to 0, "left" to "50%", "height" to "4rpx", "width" to "40rpx", "backgroundColor" to "#fa7598", "transform" to "translate(-50%)", "borderTopLeftRadius" to "2rpx", "borderTopRightRadius" to "2rpx", "borderBottomRightRadius" to "2rpx", "borderBottomLeftRadius" to "2rpx", "opacity" to 0), ".voice-clone>.clone-box>.header>.title>.actived" to _uM("opacity" to 1)),
  "main" to _uM(".voice-clone>.clone-box>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%"), ".voice-clone>.clone-box>.main .confirm-box>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column"), ".voice-clone>.clone-box>.main .test-box>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column"), ".voice-clone>.clone-box>.main .info-box>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%")),
  "uploader-box" to _uM(".voice-clone>.clone-box>.main " to _uM("width" to "99%", "height" to "99%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "rgba(250,117,152,0.2)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598", "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to "48rpx", "paddingRight" to "48rpx", "paddingBottom" to "48rpx", "paddingLeft" to "48rpx")),
  "tip" to _uM(".voice-clone>.clone-box>.main .uploader-box>" to _uM("marginTop" to "84rpx")),
  "confirm-box" to _uM(".voice-clone>.clone-box>.main " to _uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")),
  "footer" to _uM(".voice-clone>.clone-box>.main .confirm-box>" to _uM("flexShrink" to 0, "marginTop" to "48rpx", "width" to "100%"), ".voice-clone>.clone-box>.main .test-box>" to _uM("flexShrink" to 0, "marginTop" to "48rpx", "width" to "100%"), ".voice-clone>.clone-box>.main .info-box>" to _uM("flexShrink" to 0, "marginTop" to "48rpx", "width" to "100%"), ".voice-clone>.clone-box>" to _uM("flexShrink" to 0, "marginTop" to "48rpx", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
  "test-box" to _uM(".voice-clone>.clone-box>.main " to _uM("width" to "100%", "height" to "100%")),
  "info-box" to _uM(".voice-clone>.clone-box>.main " to _uM("width" to "100%", "height" to "100%")),
  "player" to _uM(".voice-clone>.clone-box " to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
  "audio-btn" to _uM(".voice-clone>.clone-box .player " to _uM("marginLeft" to "12rpx", "width" to "256rpx", "height" to "256rpx", "borderTopLeftRadius" to "128rpx", "borderTopRightRadius" to "128rpx", "borderBottomRightRadius" to "128rpx", "borderBottomLeftRadius" to "128rpx", "backgroundColor" to "rgba(250,117,152,0.2)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#fa7598", "borderRightColor" to "#fa7598", "borderBottomColor" to "#fa7598", "borderLeftColor" to "#fa7598", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
  "textarea" to _uM(".voice-clone>.clone-box " to _uM("flexShrink" to 0, "width" to "100%", "height" to "480rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#1c1c1e", "paddingTop" to "48rpx", "paddingRight" to "48rpx", "paddingBottom" to "48rpx", "paddingLeft" to "48rpx", "lineHeight" to 2)),
  "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")"))
)
            }

        var inheritAttrs = true

        var inject: Map<String, Map<String, Any?>> = _uM()

        /**
         * Events this component declares to its parent. Only "add" is emitted by the code above.
         */
        var emits: Map<String, Any?> = _uM("add" to null, "update" to null)

        /**
         * Declares no props, so every input comes from the injected manager, local storage and the
         * device.
         */
        var props = _nP(_uM())

        var propsNeedCastKeys: UTSArray<String> = _uA()

        var components: Map<String, CreateVueComponent> = _uM()
    }
}
