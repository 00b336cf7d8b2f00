/*
 * Holds a scene's fields as open nullable properties, all null by default, and builds a reactive
 * wrapper around itself on request.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject

open class SceneOptions(
    open var id: Number? = null,
    open var name: String? = null,
    open var poster: String? = null,
    open var description: String? = null,
    open var voice: String? = null,
    open var resourceData: String? = null,
    open var mateId: Number? = null,
    open var type: Number? = null,
    open var level: Number? = null,
    open var price: Number? = null,
    open var bluetoothFlag: Number? = null
): UTSReactiveObject() {
    /**
     * The wrapper keeps this instance as its raw target, so writes made through the wrapper land
     * here.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SceneOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
