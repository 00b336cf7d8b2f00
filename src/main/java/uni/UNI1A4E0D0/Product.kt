/*
 * Product data whose fields are all non-null. __v_create wraps this instance in a
 * ProductReactiveObject carrying the given flags, so the wrapper edits this very object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class Product (
    @JsonNotNull
    open var id: Number,
    @JsonNotNull
    open var type: Number,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var avatar: String,
    @JsonNotNull
    open var units: UTSArray<ProductUnit>,
) : UTSReactiveObject() {
    override fun `__v_create`(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ProductReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
