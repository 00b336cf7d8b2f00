/*
 * Reactive wrapper for ThirdAccountNames. The wechat and apple getters route the raw object's
 * value through _tRG with this wrapper's readonly and shallow flags. The setters check __v_canSet,
 * write the raw field, and then report the change to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass is seeded with the raw values, but the overridden accessors below never use those
 * copies.
 */
class ThirdAccountNamesReactiveObject(__v_raw: ThirdAccountNames, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ThirdAccountNames(__v_raw.wechat, __v_raw.apple), IUTSReactive<ThirdAccountNames> {
    override var __v_raw: ThirdAccountNames = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Returns a new wrapper over the same raw object, so clones share state.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ThirdAccountNamesReactiveObject {
        return ThirdAccountNamesReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var wechat: String
        get() {
            return _tRG<ThirdAccountNames, String>(this.__v_raw, "wechat", this.__v_raw.wechat, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // The check is made per field name; when it returns false the assignment is silently
            // ignored.
            if (!this.__v_canSet("wechat")) {
                return
            }
            val oldValue = this.__v_raw.wechat
            this.__v_raw.wechat = value
            _tRS<String>(this.__v_raw, "wechat", oldValue, value)
        }
    override var apple: String
        get() {
            return _tRG<ThirdAccountNames, String>(this.__v_raw, "apple", this.__v_raw.apple, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("apple")) {
                return
            }
            val oldValue = this.__v_raw.apple
            this.__v_raw.apple = value
            _tRS<String>(this.__v_raw, "apple", oldValue, value)
        }
}
