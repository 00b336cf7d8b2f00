/*
 * A device record with the same seven non-null fields as InnerDevice, whose __v_create wraps this
 * instance in an InnerDevice__1ReactiveObject with the requested flags and returns it as a
 * UTSReactiveObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class InnerDevice__1(@JsonNotNull open var device: MateDevice, @JsonNotNull open var brandName: String, @JsonNotNull open var productName: String, @JsonNotNull open var mac: String, @JsonNotNull open var blueState: Number, @JsonNotNull open var battery: Number, @JsonNotNull open var productAvatar: String) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return InnerDevice__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject;
    }
}
