/*
 * Wraps a GetAudioRolesRes so that its roles and total are read and written through the reactive
 * helpers. Each accessor works on the wrapped __v_raw object rather than on this instance's own
 * fields. Reads pass through _tRG with the readonly and shallow flags. Writes first ask
 * __v_canSet, then store the value on the raw object and hand the old and new values to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class GetAudioRolesResReactiveObject : GetAudioRolesRes, IUTSReactive<GetAudioRolesRes> {
    override var __v_raw: GetAudioRolesRes
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The raw values handed to the base constructor only satisfy it; the overridden accessors
     * below never read them.
     */
    constructor(__v_raw: GetAudioRolesRes, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.roles, __v_raw.total) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): GetAudioRolesResReactiveObject {
        return GetAudioRolesResReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var roles: UTSArray<MateAudioRole>
        get() {
            return _tRG(__v_raw, "roles", __v_raw.roles, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("roles")) {
                return
            }
            var oldValue = __v_raw.roles
            __v_raw.roles = value
            _tRS(__v_raw, "roles", oldValue, value)
        }
    override var total: Number
        get() {
            return _tRG(__v_raw, "total", __v_raw.total, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("total")) {
                return
            }
            var oldValue = __v_raw.total
            __v_raw.total = value
            _tRS(__v_raw, "total", oldValue, value)
        }
}
