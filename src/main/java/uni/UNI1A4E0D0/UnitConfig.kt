/*
 * Describes a unit by a required type plus optional min, max and opts, all of which default to
 * null; __v_create wraps it in UnitConfigReactiveObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class UnitConfig(@JsonNotNull open var type: String, open var min: Number? = null, open var max: Number? = null, open var opts: UTSArray<String>? = null): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UnitConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
