/*
 * Holds a plan's name and numeric price; __v_create wraps the instance in PlanReactiveObject,
 * passing on the readonly, shallow and skip flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Plan(@JsonNotNull
open var name: String, @JsonNotNull
open var price: Number) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PlanReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
