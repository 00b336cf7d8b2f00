/*
 * Wraps an AudioRoleForm so that each of its seven fields is read and written through the reactive
 * runtime. A getter returns the raw object's field via _tRG, together with this wrapper's readonly
 * and shallow flags. A setter checks __v_canSet, stores the value on the raw object, and then
 * calls _tRS with the field name and both the previous and the new value. State lives only in
 * __v_raw; the field values given to the superclass are shadowed by the overrides, and every clone
 * shares that same raw object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Passing the raw fields to the AudioRoleForm constructor only satisfies its parameters; reads and
 * writes go to __v_raw instead.
 */
class AudioRoleFormReactiveObject (__v_raw: AudioRoleForm, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AudioRoleForm(__v_raw.example, __v_raw.promptText, __v_raw.code, __v_raw.name, __v_raw.sex, __v_raw.lang, __v_raw.description), IUTSReactive<AudioRoleForm>{
    override var __v_raw: AudioRoleForm = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Yields another wrapper over the identical raw form, differing only in the readonly, shallow
     * and skip flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AudioRoleFormReactiveObject {
        return AudioRoleFormReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var example: String
        get() {
            return _tRG(__v_raw, "example", __v_raw.example, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused key makes the setter return early, so neither the raw object nor _tRS sees
            // the change.
            if (!this.__v_canSet("example")) {
                return
            }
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
            // Reading the previous value first is what lets _tRS compare; setting sex from 1 to 2
            // passes rawVal 1 and value 2.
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
