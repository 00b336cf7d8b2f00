/*
 * Wraps a MateAudioRole so that every read and write of its thirteen fields goes through the
 * uni-app Vue reactive hooks, while the values themselves stay on the wrapped raw object. Each
 * getter passes the raw field value, the key and the readonly and shallow flags to _tRG, and
 * returns whatever _tRG gives back. Each setter first asks __v_canSet. It then stores the value
 * into __v_raw and reports the key, the old value and the new value to _tRS. __v_clone builds
 * another wrapper over the same raw object with different flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class MateAudioRoleReactiveObject : MateAudioRole, IUTSReactive<MateAudioRole> {
    /**
     * The single store that every accessor reads from and writes to. Clones made by __v_clone
     * share this same object, so a write through one wrapper is visible through the others.
     */
    override var __v_raw: MateAudioRole
    /**
     * Passed into every _tRG call. The setters never check it directly: only __v_canSet decides
     * whether a write goes through.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * Stored here and handed on by __v_clone, but none of the accessors in this class read it.
     */
    override var __v_skip: Boolean
    /**
     * Example: when __v_raw.id is 5, reading id calls _tRG(__v_raw, "id", 5, __v_isReadonly,
     * __v_isShallow) and returns the result of that call, not 5 directly.
     */
    override var id: Number
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            // If __v_canSet rejects the key, the assignment is dropped silently. No exception is
            // thrown, the raw value stays unchanged and _tRS is not called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value is captured before it is overwritten so that _tRS receives both
            // values. For example, setting id from 5 to 7 calls _tRS(__v_raw, "id", 5, 7). The
            // notification happens only after the raw object already holds the new value.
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
            val _tmp = __v_raw.code
            __v_raw.code = value
            _tRS(__v_raw, "code", _tmp, value)
        }
    override var userId: Number
        get() = _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("userId")) {
                return
            }
            val _tmp = __v_raw.userId
            __v_raw.userId = value
            _tRS(__v_raw, "userId", _tmp, value)
        }
    override var orgId: Number
        get() = _tRG(__v_raw, "orgId", __v_raw.orgId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("orgId")) {
                return
            }
            val _tmp = __v_raw.orgId
            __v_raw.orgId = value
            _tRS(__v_raw, "orgId", _tmp, value)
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
    override var language: String
        get() = _tRG(__v_raw, "language", __v_raw.language, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("language")) {
                return
            }
            val _tmp = __v_raw.language
            __v_raw.language = value
            _tRS(__v_raw, "language", _tmp, value)
        }
    override var isPublic: Boolean
        get() = _tRG(__v_raw, "isPublic", __v_raw.isPublic, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isPublic")) {
                return
            }
            val _tmp = __v_raw.isPublic
            __v_raw.isPublic = value
            _tRS(__v_raw, "isPublic", _tmp, value)
        }
    override var sex: Number
        get() = _tRG(__v_raw, "sex", __v_raw.sex, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("sex")) {
                return
            }
            val _tmp = __v_raw.sex
            __v_raw.sex = value
            _tRS(__v_raw, "sex", _tmp, value)
        }
    override var tag: String
        get() = _tRG(__v_raw, "tag", __v_raw.tag, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("tag")) {
                return
            }
            val _tmp = __v_raw.tag
            __v_raw.tag = value
            _tRS(__v_raw, "tag", _tmp, value)
        }
    override var description: String
        get() = _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("description")) {
                return
            }
            val _tmp = __v_raw.description
            __v_raw.description = value
            _tRS(__v_raw, "description", _tmp, value)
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
     * Replacing the whole array goes through this setter and _tRS. Changes made inside the array,
     * such as adding a voice, never pass through this setter.
     */
    override var voiceList: UTSArray<MateAudioVoice>
        get() = _tRG(__v_raw, "voiceList", __v_raw.voiceList, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("voiceList")) {
                return
            }
            val _tmp = __v_raw.voiceList
            __v_raw.voiceList = value
            _tRS(__v_raw, "voiceList", _tmp, value)
        }

    /**
     * The super call copies the raw values into the inherited fields only because MateAudioRole's
     * constructor requires them. Every property is overridden with its own get and set, so later
     * reads never see those copies, and __v_raw remains the only source.
     */
    constructor(__v_raw: MateAudioRole, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.code, __v_raw.userId, __v_raw.orgId, __v_raw.name, __v_raw.language, __v_raw.isPublic, __v_raw.sex, __v_raw.tag, __v_raw.description, __v_raw.example, __v_raw.promptText, __v_raw.voiceList) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * The new wrapper shares __v_raw instead of copying it, so only the three flags differ from
     * this one.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MateAudioRoleReactiveObject {
        return MateAudioRoleReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
