/*
 * Pairs a MateDevice with its JeekBluetoothDevice as one reactive value; __v_create wraps this
 * instance in a DeviceBluetoothOptsReactiveObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class DeviceBluetoothOpts (
    @JsonNotNull
    open var device: MateDevice,
    @JsonNotNull
    open var bluetooth: JeekBluetoothDevice,
) : UTSReactiveObject() {
    open override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DeviceBluetoothOptsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
