/*
 * Wraps an AudioRoleFormCopy so the reactive runtime sees each field access. Each getter reads the
 * wrapped raw object through _tRG, passing the wrapper's readonly and shallow flags. Each setter
 * first asks __v_canSet, then writes the raw object and hands the old and new values to _tRS. The
 * values copied into the superclass constructor are bypassed by these overrides, so the raw object
 * alone holds the state. Wrappers made by __v_clone point at the same raw object, so a write
 * through any of them changes the same data.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor needs seven values, so the raw object's current fields are passed in;
 * the overridden accessors below never read those copies.
 */
class AudioRoleFormCopyReactiveObject (__v_raw: AudioRoleFormCopy, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AudioRoleFormCopy(__v_raw.example, __v_raw.promptText, __v_raw.code, __v_raw.name, __v_raw.sex, __v_raw.lang, __v_raw.description), IUTSReactive<AudioRoleFormCopy>{
    override var __v_raw: AudioRoleFormCopy = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Builds a new wrapper over the same __v_raw with other flags, so the data is shared and not
     * copied.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AudioRoleFormCopyReactiveObject {
        return AudioRoleFormCopyReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var example: String
        get() {
            return _tRG(__v_raw, "example", __v_raw.example, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped: the raw field keeps its
            // value and _tRS is not called.
            if (!this.__v_canSet("example")) {
                return
            }
            // The old value must be captured before the write, or _tRS would get the new value
            // twice; setting example from "a" to "b" passes rawVal "a" and value "b".
            val rawVal = __v_raw.example
            __v_raw.example = value
            _tRS(__v_raw, "example", rawVal, value)
        }
    override var promptText: String
        get() {
            return _tRG(__v_raw, "promptText", __v_raw.promptText, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("promptText")) {
                return
            }
            val rawVal = __v_raw.promptText
            __v_raw.promptText = value
            _tRS(__v_raw, "promptText", rawVal, value)
        }
    override var code: String
        get() {
            return _tRG(__v_raw, "code", __v_raw.code, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("code")) {
                return
            }
            val rawVal = __v_raw.code
            __v_raw.code = value
            _tRS(__v_raw, "code", rawVal, value)
        }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("name")) {
                return
            }
            val rawVal = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", rawVal, value)
        }
    override var sex: Number
        get() {
            return _tRG(__v_raw, "sex", __v_raw.sex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("sex")) {
                return
            }
            val rawVal = __v_raw.sex
            __v_raw.sex = value
            _tRS(__v_raw, "sex", rawVal, value)
        }
    override var lang: String
        get() {
            return _tRG(__v_raw, "lang", __v_raw.lang, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("lang")) {
                return
            }
            val rawVal = __v_raw.lang
            __v_raw.lang = value
            _tRS(__v_raw, "lang", rawVal, value)
        }
    override var description: String
        get() {
            return _tRG(__v_raw, "description", __v_raw.description, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("description")) {
                return
            }
            val rawVal = __v_raw.description
            __v_raw.description = value
            _tRS(__v_raw, "description", rawVal, value)
        }
}
