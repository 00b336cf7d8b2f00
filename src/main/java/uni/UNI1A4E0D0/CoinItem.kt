/*
 * Holds a required count and price as numbers; __v_create returns a CoinItemReactiveObject
 * wrapping this instance, so the framework can track changes to it.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CoinItem(
    @JsonNotNull
    open var count: Number,
    @JsonNotNull
    open var price: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject
     = CoinItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}
