/*
 * Wraps an AppMateTab__1 so that code and name are read from and written to the wrapped raw
 * instance. Getters pass the raw value through _tRG together with the readonly and shallow flags.
 * Setters first ask __v_canSet, store the value on the raw instance, then call _tRS with the old
 * and new values.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class AppMateTab__1ReactiveObject : AppMateTab__1, IUTSReactive<AppMateTab__1> {
    override var __v_raw: AppMateTab__1
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean

    /**
     * The values handed to super only satisfy the base constructor; the overridden properties
     * never read those copies, only __v_raw.
     */
    constructor(__v_raw: AppMateTab__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.code, __v_raw.name) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * A clone shares the same raw instance, so writes through either wrapper land on one object
     * and only the flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AppMateTab__1ReactiveObject {
        return AppMateTab__1ReactiveObject(__v_raw = __v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }

    override var code: Number
        get() {
            return _tRG(__v_raw, "code", __v_raw.code, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("code")) {
                return
            }
            // The old value must be captured before the assignment, or _tRS would receive the new
            // value twice.
            var oldValue = __v_raw.code
            __v_raw.code = value
            _tRS(__v_raw, "code", oldValue, value)
        }

    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            var oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
}
