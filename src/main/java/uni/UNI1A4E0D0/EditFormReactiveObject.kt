/*
 * Wraps an EditForm so that each of its eleven properties is read through _tRG and written through
 * _tRS, while the values themselves stay in the wrapped form. A read hands _tRG the raw form, the
 * property name as key, the current raw value and the readonly and shallow flags, then casts the
 * result to the property type. A write first asks __v_canSet with the same key; if allowed, it
 * saves the old value, updates the raw form and calls _tRS with key, old and new value. __v_clone
 * returns another wrapper over the same form with new flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSJSONObject

/**
 * USELESS_CAST is suppressed because each accessor casts the _tRG or _tRS result to a type it may
 * already have.
 */
@Suppress("USELESS_CAST")
class EditFormReactiveObject : EditForm, IUTSReactive<EditForm> {
    /**
     * This form is shared with clones, because __v_clone passes the same form to the new wrapper,
     * so a write through either wrapper changes one form.
     */
    override var __v_raw: EditForm;
    /**
     * This flag and __v_isShallow are passed to _tRG on every read of every property.
     */
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override var avatar: String
        get() {
            // get: _tRG
            return _tRG<String>(this.__v_raw, "avatar", this.__v_raw.avatar, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            // set: key = avatar
            if (this.__v_canSet("avatar")) {
                // The old value is read before the assignment, because afterwards the raw form
                // already holds the new value and _tRS would receive it twice.
                val oldValue = this.__v_raw.avatar
                this.__v_raw.avatar = value
                // _tRS
                _tRS<String>(this.__v_raw, "avatar", oldValue, value) as Unit
            }
        }
    override var name: String
        get() {
            // get: _tRG
            return _tRG<String>(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            // set: key = name
            if (this.__v_canSet("name")) {
                val oldValue = this.__v_raw.name
                this.__v_raw.name = value
                // _tRS
                _tRS<String>(this.__v_raw, "name", oldValue, value) as Unit
            }
        }
    override var defaultChatBg: String
        get() {
            // get: _tRG
            return _tRG<String>(this.__v_raw, "defaultChatBg", this.__v_raw.defaultChatBg, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            // set: key = defaultChatBg
            if (this.__v_canSet("defaultChatBg")) {
                val oldValue = this.__v_raw.defaultChatBg
                this.__v_raw.defaultChatBg = value
                // _tRS
                _tRS<String>(this.__v_raw, "defaultChatBg", oldValue, value) as Unit
            }
        }
    override var sex: Number
        get() {
            // get: _tRG
            return _tRG<Number>(this.__v_raw, "sex", this.__v_raw.sex, this.__v_isReadonly, this.__v_isShallow) as Number
        }
        set(value) {
            // set: key = sex
            if (this.__v_canSet("sex")) {
                val oldValue = this.__v_raw.sex
                this.__v_raw.sex = value
                // _tRS
                _tRS<Number>(this.__v_raw, "sex", oldValue, value) as Unit
            }
        }
    override var lang: String
        get() {
            // get: _tRG
            return _tRG<String>(this.__v_raw, "lang", this.__v_raw.lang, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            // set: key = lang
            if (this.__v_canSet("lang")) {
                val oldValue = this.__v_raw.lang
                this.__v_raw.lang = value
                // _tRS
                _tRS<String>(this.__v_raw, "lang", oldValue, value) as Unit
            }
        }
    /**
     * audioRole is nullable, so both the stored value and the _tRG result may be null, and the
     * cast keeps the nullable type.
     */
    override var audioRole: MateAudioRole?
        get() {
            // get: _tRG
            return _tRG<MateAudioRole?>(this.__v_raw, "audioRole", this.__v_raw.audioRole, this.__v_isReadonly, this.__v_isShallow) as MateAudioRole?
        }
        set(value) {
            // set: key = audioRole
            if (this.__v_canSet("audioRole")) {
                // A null old or new value is passed to _tRS unchanged.
                val oldValue = this.__v_raw.audioRole
                this.__v_raw.audioRole = value
                // _tRS
                _tRS<MateAudioRole?>(this.__v_raw, "audioRole", oldValue, value) as Unit
            }
        }
    override var audioRoleId: Number
        get() {
            // get: _tRG
            return _tRG<Number>(this.__v_raw, "audioRoleId", this.__v_raw.audioRoleId, this.__v_isReadonly, this.__v_isShallow) as Number
        }
        set(value) {
            // set: key = audioRoleId
            if (this.__v_canSet("audioRoleId")) {
                val oldValue = this.__v_raw.audioRoleId
                this.__v_raw.audioRoleId = value
                // _tRS
                _tRS<Number>(this.__v_raw, "audioRoleId", oldValue, value) as Unit
            }
        }
    override var audioVoiceId: Number
        get() {
            // get: _tRG
            return _tRG<Number>(this.__v_raw, "audioVoiceId", this.__v_raw.audioVoiceId, this.__v_isReadonly, this.__v_isShallow) as Number
        }
        set(value) {
            // set: key = audioVoiceId
            if (this.__v_canSet("audioVoiceId")) {
                val oldValue = this.__v_raw.audioVoiceId
                this.__v_raw.audioVoiceId = value
                // _tRS
                _tRS<Number>(this.__v_raw, "audioVoiceId", oldValue, value) as Unit
            }
        }
    /**
     * prolog holds an object rather than a string or number, and this setter runs only when the
     * whole reference is replaced, so edits made inside the object never reach it.
     */
    override var prolog: UTSJSONObject
        get() {
            // get: _tRG
            return _tRG<UTSJSONObject>(this.__v_raw, "prolog", this.__v_raw.prolog, this.__v_isReadonly, this.__v_isShallow) as UTSJSONObject
        }
        set(value) {
            // set: key = prolog
            if (this.__v_canSet("prolog")) {
                // oldValue is the previous object reference, which _tRS receives together with the
                // new one.
                val oldValue = this.__v_raw.prolog
                this.__v_raw.prolog = value
                // _tRS
                _tRS<UTSJSONObject>(this.__v_raw, "prolog", oldValue, value) as Unit
            }
        }
    override var favor: Number
        get() {
            // get: _tRG
            return _tRG<Number>(this.__v_raw, "favor", this.__v_raw.favor, this.__v_isReadonly, this.__v_isShallow) as Number
        }
        set(value) {
            // set: key = favor
            if (this.__v_canSet("favor")) {
                val oldValue = this.__v_raw.favor
                this.__v_raw.favor = value
                // _tRS
                _tRS<Number>(this.__v_raw, "favor", oldValue, value) as Unit
            }
        }
    override var details: String
        get() {
            // get: _tRG
            return _tRG<String>(this.__v_raw, "details", this.__v_raw.details, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            // set: key = details
            if (this.__v_canSet("details")) {
                // Like every setter here, this one checks the key, keeps the old value, writes the
                // raw form and then calls _tRS.
                val oldValue = this.__v_raw.details
                this.__v_raw.details = value
                // _tRS
                _tRS<String>(this.__v_raw, "details", oldValue, value) as Unit
            }
        }

    /**
     * The super call passes all eleven raw values only because EditForm's constructor requires
     * them; the overriding accessors ignore those copies and use __v_raw.
     */
    constructor(__v_raw: EditForm, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.avatar, __v_raw.name, __v_raw.defaultChatBg, __v_raw.sex, __v_raw.lang, __v_raw.audioRole, __v_raw.audioRoleId, __v_raw.audioVoiceId, __v_raw.prolog, __v_raw.favor, __v_raw.details) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * For example, a readonly clone of a writable wrapper reads the same form, so writes made
     * through the writable wrapper show up in the clone's reads.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): EditFormReactiveObject {
        return EditFormReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
