/*
 * Holds the service and characteristic ids plus optional callbacks for a notify request.
 * __v_create wraps this instance in a JeekBluetoothDeviceNotifyOptsReactiveObject and builds a new
 * wrapper on each call.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class JeekBluetoothDeviceNotifyOpts(serviceId: String, characteristicId: String, success: (() -> Unit)? = null, fail: ((Number) -> Unit)? = null, complete: (() -> Unit)? = null): UTSReactiveObject() {
    @JsonNotNull
    open var serviceId: String = serviceId
    @JsonNotNull
    open var characteristicId: String = characteristicId
    open var success: (() -> Unit)? = success

    /**
     * Only fail takes an argument, a Number, while success and complete take none.
     */
    open var fail: ((Number) -> Unit)? = fail

    open var complete: (() -> Unit)? = complete

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return JeekBluetoothDeviceNotifyOptsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
