/*
 * Wraps a MateAudioVoice so that its five fields are read and written through the uni-app reactive
 * hooks, following the same pattern as the role wrapper. Getters send the raw value, the key and
 * the flags through _tRG. Setters check __v_canSet, write to __v_raw and report the old and new
 * values to _tRS. Wrappers made by __v_clone share the raw voice, so changes made through any of
 * them land on that one object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class MateAudioVoiceReactiveObject : MateAudioVoice, IUTSReactive<MateAudioVoice> {
    override var __v_raw: MateAudioVoice
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override var id: Number
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            // A rejected key leaves the raw id unchanged and skips _tRS, without raising any
            // error.
            if (!__v_canSet("id")) {
                return
            }
            val _tmp = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", _tmp, value)
        }
    override var code: String
        get() = _tRG(__v_raw, "code", __v_raw.code, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("code")) {
                return
            }
            // Example: changing code from "a" to "b" first stores "b" on the raw voice and then
            // calls _tRS(__v_raw, "code", "a", "b").
            val _tmp = __v_raw.code
            __v_raw.code = value
            _tRS(__v_raw, "code", _tmp, value)
        }
    override var name: String
        get() = _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val _tmp = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", _tmp, value)
        }
    override var example: String
        get() = _tRG(__v_raw, "example", __v_raw.example, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("example")) {
                return
            }
            val _tmp = __v_raw.example
            __v_raw.example = value
            _tRS(__v_raw, "example", _tmp, value)
        }
    override var promptText: String
        get() = _tRG(__v_raw, "promptText", __v_raw.promptText, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("promptText")) {
                return
            }
            val _tmp = __v_raw.promptText
            __v_raw.promptText = value
            _tRS(__v_raw, "promptText", _tmp, value)
        }

    /**
     * The inherited fields receive one copy of the raw values only so the super constructor can
     * run. The overridden accessors ignore those copies and always use __v_raw.
     */
    constructor(__v_raw: MateAudioVoice, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.code, __v_raw.name, __v_raw.example, __v_raw.promptText) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MateAudioVoiceReactiveObject {
        return MateAudioVoiceReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
