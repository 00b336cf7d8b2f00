/*
 * Wraps a Mine so that all nine properties read and write one shared raw object through the UTS
 * reactivity helpers. Each getter hands the raw value to _tRG and returns its result. Each setter
 * asks __v_canSet first, then writes the raw field and reports the old and new values to _tRS.
 * __v_clone makes another view of the same raw object with different flags, so every view sees the
 * same data.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: reads are tracked and writes go to the raw Mine and trigger updates
class MineReactiveObject : Mine, IUTSReactive<Mine> {
    /**
     * The only source of values for the accessors below; the fields inherited from Mine are never
     * read by them.
     */
    override var __v_raw: Mine
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * Kept and passed on by __v_clone, but no getter or setter here passes it to _tRG or _tRS.
     */
    override var __v_skip: Boolean
    /**
     * The super call must supply every Mine argument, so it copies the raw object's current
     * values; that copy is not updated by later writes and the overrides never read it.
     */
    constructor(__v_raw: Mine, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(id = __v_raw.id, sex = __v_raw.sex, avatar = __v_raw.avatar, nickname = __v_raw.nickname, username = __v_raw.username, phoneNumber = __v_raw.phoneNumber, phoneNumberMasking = __v_raw.phoneNumberMasking, email = __v_raw.email, thirdAccounts = __v_raw.thirdAccounts) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MineReactiveObject {
        // Wraps this.__v_raw rather than this, so clones never stack one proxy on another, and a
        // write through a clone changes the same Mine the original reads.
        return MineReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: Number
        get() {
            // The getter returns whatever _tRG gives back for the raw value, key and both flags,
            // not the raw field directly.
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses the key, the setter returns silently, with no assignment and
            // no _tRS call.
            if (!__v_canSet("id")) {
                return
            }
            // Read before the assignment. Reading it afterwards would pass the new value to _tRS
            // twice; changing id from 5 to 7 must report 5 as old and 7 as new.
            val oldValue = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var sex: Number
        get() {
            return _tRG(this.__v_raw, "sex", this.__v_raw.sex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("sex")) {
                return
            }
            val oldValue = this.__v_raw.sex
            this.__v_raw.sex = value
            _tRS(__v_raw, "sex", oldValue, value)
        }
    override var avatar: String
        get() {
            return _tRG(this.__v_raw, "avatar", this.__v_raw.avatar, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return
            }
            val oldValue = this.__v_raw.avatar
            this.__v_raw.avatar = value
            _tRS(__v_raw, "avatar", oldValue, value)
        }
    override var nickname: String
        get() {
            return _tRG(this.__v_raw, "nickname", this.__v_raw.nickname, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("nickname")) {
                return
            }
            val oldValue = this.__v_raw.nickname
            this.__v_raw.nickname = value
            _tRS(__v_raw, "nickname", oldValue, value)
        }
    override var username: String
        get() {
            return _tRG(this.__v_raw, "username", this.__v_raw.username, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("username")) {
                return
            }
            val oldValue = this.__v_raw.username
            this.__v_raw.username = value
            _tRS(__v_raw, "username", oldValue, value)
        }
    override var phoneNumber: String
        get() {
            return _tRG(this.__v_raw, "phoneNumber", this.__v_raw.phoneNumber, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("phoneNumber")) {
                return
            }
            val oldValue = this.__v_raw.phoneNumber
            this.__v_raw.phoneNumber = value
            _tRS(__v_raw, "phoneNumber", oldValue, value)
        }
    override var phoneNumberMasking: String
        get() {
            return _tRG(this.__v_raw, "phoneNumberMasking", this.__v_raw.phoneNumberMasking, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("phoneNumberMasking")) {
                return
            }
            val oldValue = this.__v_raw.phoneNumberMasking
            this.__v_raw.phoneNumberMasking = value
            _tRS(__v_raw, "phoneNumberMasking", oldValue, value)
        }
    override var email: String
        get() {
            return _tRG(this.__v_raw, "email", this.__v_raw.email, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("email")) {
                return
            }
            val oldValue = this.__v_raw.email
            this.__v_raw.email = value
            _tRS(__v_raw, "email", oldValue, value)
        }
    override var thirdAccounts: ThirdAccountNames
        get() {
            return _tRG(this.__v_raw, "thirdAccounts", this.__v_raw.thirdAccounts, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("thirdAccounts")) {
                return
            }
            val oldValue = this.__v_raw.thirdAccounts
            // Only the reference is replaced; changing a field inside the existing
            // ThirdAccountNames object does not run this setter.
            this.__v_raw.thirdAccounts = value
            _tRS(__v_raw, "thirdAccounts", oldValue, value)
        }
}
