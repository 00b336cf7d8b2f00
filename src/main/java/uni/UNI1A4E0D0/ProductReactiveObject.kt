/*
 * Reactive wrapper for Product. Each of the five properties id, type, name, avatar and units reads
 * and writes the Product held in __v_raw, not the values passed to the superclass constructor.
 * Each getter returns _tRG's result for the key, the raw value and the readonly and shallow flags.
 * Each setter stops silently when __v_canSet rejects the key. Otherwise it saves the old value,
 * writes the raw field and passes old and new to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class ProductReactiveObject(
    `__v_raw`: Product,
    `__v_isReadonly`: Boolean,
    `__v_isShallow`: Boolean,
    `__v_skip`: Boolean
): Product(`__v_raw`.id, `__v_raw`.type, `__v_raw`.name, `__v_raw`.avatar, `__v_raw`.units), IUTSReactive<Product> {
    override var `__v_raw`: Product = `__v_raw`
    override var `__v_isReadonly`: Boolean = `__v_isReadonly`
    override var `__v_isShallow`: Boolean = `__v_isShallow`
    override var `__v_skip`: Boolean = `__v_skip`
    /**
     * Makes a new wrapper over the same raw Product with other flags. Nothing is copied, so writes
     * through either wrapper change one object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ProductReactiveObject {
        return ProductReactiveObject(this.`__v_raw`, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: Number
        get() = _tRG(`__v_raw`, "id", `__v_raw`.id, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            // A rejected key leaves the raw Product untouched and skips _tRS, so no change is
            // reported.
            if (!(__v_canSet("id"))) {
                return
            }
            val oldValue = `__v_raw`.id
            `__v_raw`.id = value
            _tRS(`__v_raw`, "id", oldValue, value)
        }
    override var type: Number
        get() = _tRG(`__v_raw`, "type", `__v_raw`.type, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("type"))) {
                return
            }
            val oldValue = `__v_raw`.type
            `__v_raw`.type = value
            _tRS(`__v_raw`, "type", oldValue, value)
        }
    override var name: String
        get() = _tRG(`__v_raw`, "name", `__v_raw`.name, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("name"))) {
                return
            }
            val oldValue = `__v_raw`.name
            `__v_raw`.name = value
            _tRS(`__v_raw`, "name", oldValue, value)
        }
    override var avatar: String
        get() = _tRG(`__v_raw`, "avatar", `__v_raw`.avatar, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("avatar"))) {
                return
            }
            val oldValue = `__v_raw`.avatar
            `__v_raw`.avatar = value
            _tRS(`__v_raw`, "avatar", oldValue, value)
        }
    override var units: UTSArray<ProductUnit>
        get() = _tRG(`__v_raw`, "units", `__v_raw`.units, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("units"))) {
                return
            }
            // Only the array reference is replaced; the items inside units are not touched by this
            // setter.
            val oldValue = `__v_raw`.units
            `__v_raw`.units = value
            _tRS(`__v_raw`, "units", oldValue, value)
        }
}
