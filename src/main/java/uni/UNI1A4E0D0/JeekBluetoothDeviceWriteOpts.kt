/*
 * Holds the ids, the data buffer and optional callbacks for a write request. __v_create wraps this
 * instance together with the three reactive flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.JsonNotNull

open class JeekBluetoothDeviceWriteOpts(serviceId: String, characteristicId: String, value: ArrayBuffer, success: (() -> Unit)? = null, fail: ((Number) -> Unit)? = null, complete: (() -> Unit)? = null): UTSReactiveObject() {
    @JsonNotNull
    open var serviceId: String = serviceId
    @JsonNotNull
    open var characteristicId: String = characteristicId
    /**
     * The constructor parameter value is stored under the name buffer, so property access has to
     * use buffer, not value.
     */
    @JsonNotNull
    open var buffer: ArrayBuffer = value
    open var success: (() -> Unit)? = success

    open var fail: ((Number) -> Unit)? = fail

    open var complete: (() -> Unit)? = complete

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return JeekBluetoothDeviceWriteOptsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
