/*
 * Wraps a CoinItem so that every read and write of count and price goes through the framework's
 * reactive hooks and the wrapped raw object. The values passed to the CoinItem constructor are
 * only a starting copy, because the overridden properties never touch those inherited fields.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CoinItemReactiveObject(__v_raw: CoinItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : CoinItem(__v_raw.count, __v_raw.price), IUTSReactive<CoinItem> {
    override var __v_raw: CoinItem = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CoinItemReactiveObject {
        // The clone keeps the same raw object, so writes through either wrapper change one shared
        // CoinItem.
        return CoinItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var count: Number
        get() {
            // The raw value and the readonly and shallow flags go to _tRG, and its result is what
            // callers get.
            return _tRG(__v_raw, "count", __v_raw.count, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet rejects the key, the write is dropped silently and the raw value is
            // kept.
            if (!__v_canSet("count")) {
                return
            }
            // The old value is saved before the assignment so that _tRS gets both the previous and
            // the new value.
            val old = __v_raw.count
            __v_raw.count = value
            _tRS(__v_raw, "count", old, value)
        }
    override var price: Number
        get() {
            return _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("price")) {
                return
            }
            val old = __v_raw.price
            __v_raw.price = value
            _tRS(__v_raw, "price", old, value)
        }
}
