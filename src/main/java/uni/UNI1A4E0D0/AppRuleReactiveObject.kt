/*
 * Wraps an AppRule so that reg and error are read from and written to the wrapped raw instance.
 * Getters go through _tRG with the readonly and shallow flags. Setters are dropped when __v_canSet
 * refuses, and otherwise store on the raw instance and report old and new values to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSRegExp

internal class AppRuleReactiveObject : AppRule, IUTSReactive<AppRule> {
    override var __v_raw: AppRule
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean

    /**
     * validate is not overridden, so the wrapper keeps its own copy taken here; later writes to
     * validate on the wrapper or on the raw instance do not reach the other.
     */
    constructor(__v_raw: AppRule, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.reg, __v_raw.validate, __v_raw.error) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * The clone points at the same raw instance, so reg and error stay shared between a clone and
     * its source.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AppRuleReactiveObject {
        return AppRuleReactiveObject(__v_raw = __v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }

    override var reg: UTSRegExp?
        get() {
            return _tRG(__v_raw, "reg", __v_raw.reg, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("reg")) {
                return
            }
            var oldValue = __v_raw.reg
            __v_raw.reg = value
            _tRS(__v_raw, "reg", oldValue, value)
        }

    override var error: String
        get() {
            return _tRG(__v_raw, "error", __v_raw.error, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("error")) {
                return
            }
            var oldValue = __v_raw.error
            __v_raw.error = value
            _tRS(__v_raw, "error", oldValue, value)
        }
}
