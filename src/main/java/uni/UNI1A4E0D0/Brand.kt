/*
 * Holds a brand's id, name and product list as non-null fields.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * 表示一个品牌及其产品
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class Brand (
    id: Number,
    name: String,
    products: UTSArray<Product>

) : UTSReactiveObject() {
    @JsonNotNull
    open var id: Number = id;

    @JsonNotNull
    open var name: String = name;

    @JsonNotNull
    open var products: UTSArray<Product> = products;
    /**
     * Returns a BrandReactiveObject over this very instance, so writes through that wrapper change
     * this object's fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return BrandReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
