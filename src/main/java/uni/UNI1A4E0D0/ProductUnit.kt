/*
 * Product unit data where every field is nullable and defaults to null, so ProductUnit() gives an
 * empty unit. __v_create wraps this instance in a ProductUnitReactiveObject with the given flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject

open class ProductUnit (
    open var id: Number? = null,
    open var name: String? = null,
    open var switchLabel: String? = null,
    open var speedLabel: String? = null,
    open var strengthLabel: String? = null,
    open var depthLabel: String? = null,
    open var flag: Number? = null,
    open var config: String? = null,
    open var value: Number? = null,
) : UTSReactiveObject() {
    override fun `__v_create`(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ProductUnitReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
