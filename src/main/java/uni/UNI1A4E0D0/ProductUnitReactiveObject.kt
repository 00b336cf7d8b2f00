/*
 * Reactive wrapper for ProductUnit that routes nine nullable properties to the ProductUnit stored
 * in __v_raw. Getters return whatever _tRG gives for the key, the raw value and the readonly and
 * shallow flags. Setters run __v_canSet, then write the raw field and hand the old and new values
 * to _tRS. The readonly flag is passed only to _tRG and is not checked directly by any setter
 * here.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ProductUnitReactiveObject(
    `__v_raw`: ProductUnit,
    `__v_isReadonly`: Boolean,
    `__v_isShallow`: Boolean,
    `__v_skip`: Boolean
): ProductUnit(`__v_raw`.id, `__v_raw`.name, `__v_raw`.switchLabel, `__v_raw`.speedLabel, `__v_raw`.strengthLabel, `__v_raw`.depthLabel, `__v_raw`.flag, `__v_raw`.config, `__v_raw`.value), IUTSReactive<ProductUnit> {
    /**
     * Target of every property read and write, and shared with any clone made by __v_clone.
     */
    override var `__v_raw`: ProductUnit = `__v_raw`
    override var `__v_isReadonly`: Boolean = `__v_isReadonly`
    override var `__v_isShallow`: Boolean = `__v_isShallow`
    override var `__v_skip`: Boolean = `__v_skip`
    /**
     * Keeps the same raw unit and changes only the three flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ProductUnitReactiveObject {
        return ProductUnitReactiveObject(this.`__v_raw`, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: Number?
        get() = _tRG(`__v_raw`, "id", `__v_raw`.id, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            // A null value is allowed and written like any other; only __v_canSet can block it.
            if (!(__v_canSet("id"))) {
                return
            }
            // Captured before the write, since afterwards the raw field already holds the new
            // value. Setting id from 1 to 2 gives _tRS an old value of 1 and a new value of 2.
            val oldValue = `__v_raw`.id
            `__v_raw`.id = value
            _tRS(`__v_raw`, "id", oldValue, value)
        }
    override var name: String?
        get() = _tRG(`__v_raw`, "name", `__v_raw`.name, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("name"))) {
                return
            }
            val oldValue = `__v_raw`.name
            `__v_raw`.name = value
            _tRS(`__v_raw`, "name", oldValue, value)
        }
    override var switchLabel: String?
        get() = _tRG(`__v_raw`, "switchLabel", `__v_raw`.switchLabel, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("switchLabel"))) {
                return
            }
            val oldValue = `__v_raw`.switchLabel
            `__v_raw`.switchLabel = value
            _tRS(`__v_raw`, "switchLabel", oldValue, value)
        }
    override var speedLabel: String?
        get() = _tRG(`__v_raw`, "speedLabel", `__v_raw`.speedLabel, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("speedLabel"))) {
                return
            }
            val oldValue = `__v_raw`.speedLabel
            `__v_raw`.speedLabel = value
            _tRS(`__v_raw`, "speedLabel", oldValue, value)
        }
    override var strengthLabel: String?
        get() = _tRG(`__v_raw`, "strengthLabel", `__v_raw`.strengthLabel, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("strengthLabel"))) {
                return
            }
            val oldValue = `__v_raw`.strengthLabel
            `__v_raw`.strengthLabel = value
            _tRS(`__v_raw`, "strengthLabel", oldValue, value)
        }
    override var depthLabel: String?
        get() = _tRG(`__v_raw`, "depthLabel", `__v_raw`.depthLabel, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("depthLabel"))) {
                return
            }
            val oldValue = `__v_raw`.depthLabel
            `__v_raw`.depthLabel = value
            _tRS(`__v_raw`, "depthLabel", oldValue, value)
        }
    override var flag: Number?
        get() = _tRG(`__v_raw`, "flag", `__v_raw`.flag, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("flag"))) {
                return
            }
            val oldValue = `__v_raw`.flag
            `__v_raw`.flag = value
            _tRS(`__v_raw`, "flag", oldValue, value)
        }
    /**
     * The config string is stored exactly as given; this wrapper does not parse or check it.
     */
    override var config: String?
        get() = _tRG(`__v_raw`, "config", `__v_raw`.config, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("config"))) {
                return
            }
            val oldValue = `__v_raw`.config
            `__v_raw`.config = value
            _tRS(`__v_raw`, "config", oldValue, value)
        }
    /**
     * Inside this setter, value is the argument and __v_raw.value is the stored field, so the
     * write assigns the argument to the raw field.
     */
    override var value: Number?
        get() = _tRG(`__v_raw`, "value", `__v_raw`.value, `__v_isReadonly`, `__v_isShallow`)
        set(value) {
            if (!(__v_canSet("value"))) {
                return
            }
            val oldValue = `__v_raw`.value
            `__v_raw`.value = value
            // Runs after the raw field is updated, so anything reading __v_raw.value during this
            // call already sees the new number.
            _tRS(`__v_raw`, "value", oldValue, value)
        }
}
