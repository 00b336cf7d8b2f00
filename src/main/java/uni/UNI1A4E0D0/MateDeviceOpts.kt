/*
 * Carries the optional inputs for building a MateDevice; every field defaults to null, which
 * MateDevice treats as 0, an empty string or absent.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSJSONObject

open class MateDeviceOpts (
    open var bluetooth: JeekBluetoothDevice? = null,
        open var blueVersion: Number? = null,
    open var brand: Brand? = null,
        open var product: Product? = null,
        open var session: Session? = null,
    open var battery: Number? = null,
        open var id: Number? = null,
        open var mac: String? = null,
    open var online: Number? = null,
    open var deviceType: Number? = null,
        open var values: UTSJSONObject? = null,
) : UTSReactiveObject() {
    /**
     * Wraps this object in a MateDeviceOptsReactiveObject and passes the three flags through
     * unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MateDeviceOptsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
