/*
 * Wraps a Plan so that name and price read and write the Plan held in __v_raw rather than the
 * fields set by the superclass constructor. Getters pass the key, the raw value and the readonly
 * and shallow flags to _tRG. Setters check __v_canSet, write the raw field, then pass the old and
 * new values to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class PlanReactiveObject(
    `__v_raw`: Plan,
    `__v_isReadonly`: Boolean,
    `__v_isShallow`: Boolean,
    `__v_skip`: Boolean
): Plan(`__v_raw`.name, `__v_raw`.price), IUTSReactive<Plan> {
    override var `__v_raw`: Plan = `__v_raw`
    override var `__v_isReadonly`: Boolean = `__v_isReadonly`
    override var `__v_isShallow`: Boolean = `__v_isShallow`
    override var `__v_skip`: Boolean = `__v_skip`
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PlanReactiveObject {
        return PlanReactiveObject(this.`__v_raw`, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var name: String
        get() = _tRG(`__v_raw`, "name", `__v_raw`.name, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("name"))) {
                return
            }
            // The old value must be read before the write. For example, renaming "A" to "B" passes
            // ("name", "A", "B") to _tRS.
            val oldValue = `__v_raw`.name
            `__v_raw`.name = value
            _tRS(`__v_raw`, "name", oldValue, value)
        }
    override var price: Number
        get() = _tRG(`__v_raw`, "price", `__v_raw`.price, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("price"))) {
                return
            }
            val oldValue = `__v_raw`.price
            `__v_raw`.price = value
            _tRS(`__v_raw`, "price", oldValue, value)
        }
}
