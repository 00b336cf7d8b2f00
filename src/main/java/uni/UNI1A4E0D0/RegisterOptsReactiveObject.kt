/*
 * Wraps a RegisterOpts so that every read and write of its six string fields goes through the
 * reactivity helpers instead of plain storage. The wrapped object in __v_raw is the only state the
 * accessors use. Getters hand the raw value, the field name and the readonly and shallow flags to
 * _tRG. Setters first ask __v_canSet, then write into __v_raw, then pass the old and new values to
 * _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class RegisterOptsReactiveObject : RegisterOpts, IUTSReactive<RegisterOpts> {
    /**
     * The wrapped object itself; every accessor reads and writes it, and clones share it rather
     * than copying it.
     */
    override var __v_raw: RegisterOpts;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The superclass fields are filled from the raw values only to satisfy its constructor; no
     * accessor reads them, so they fall out of date once __v_raw changes.
     */
    constructor(__v_raw: RegisterOpts, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.username, __v_raw.password, __v_raw.phoneNumber, __v_raw.nickname, __v_raw.avatar, __v_raw.verCode) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Builds a new wrapper over the same __v_raw, so this wrapper and a readonly or shallow clone
     * see the same data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): RegisterOptsReactiveObject {
        return RegisterOptsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var username: String?
        get() {
            return _tRG(__v_raw, "username", __v_raw.username, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses, the setter returns silently, with no write and no _tRS
            // call.
            if (!__v_canSet("username")) {
                return;
            }
            // Read before the assignment so _tRS gets the previous value; read afterwards, both
            // arguments would be the new value.
            val oldValue = __v_raw.username;
            __v_raw.username = value;
            _tRS(__v_raw, "username", oldValue, value);
        }
    override var password: String?
        get() {
            return _tRG(__v_raw, "password", __v_raw.password, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("password")) {
                return;
            }
            val oldValue = __v_raw.password;
            __v_raw.password = value;
            _tRS(__v_raw, "password", oldValue, value);
        }
    override var phoneNumber: String?
        get() {
            return _tRG(__v_raw, "phoneNumber", __v_raw.phoneNumber, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("phoneNumber")) {
                return;
            }
            val oldValue = __v_raw.phoneNumber;
            __v_raw.phoneNumber = value;
            _tRS(__v_raw, "phoneNumber", oldValue, value);
        }
    override var nickname: String?
        get() {
            return _tRG(__v_raw, "nickname", __v_raw.nickname, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("nickname")) {
                return;
            }
            val oldValue = __v_raw.nickname;
            __v_raw.nickname = value;
            _tRS(__v_raw, "nickname", oldValue, value);
        }
    override var avatar: String?
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return;
            }
            val oldValue = __v_raw.avatar;
            __v_raw.avatar = value;
            _tRS(__v_raw, "avatar", oldValue, value);
        }
    override var verCode: String?
        get() {
            return _tRG(__v_raw, "verCode", __v_raw.verCode, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("verCode")) {
                return;
            }
            val oldValue = __v_raw.verCode;
            __v_raw.verCode = value;
            _tRS(__v_raw, "verCode", oldValue, value);
        }
}
