/*
 * Holds the optional success, fail and complete callbacks for JeekBluetoothDevice.connect, and can
 * be wrapped for reactive access.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class JeekBluetoothDeviceConnectOpts (
    var success: (() -> Unit)? = null,
    var fail: ((code: Number) -> Unit)? = null,
    var complete: (() -> Unit)? = null
): UTSReactiveObject() {
    /**
     * Wraps this instance in a JeekBluetoothDeviceConnectOptsReactiveObject, passing along the
     * three given flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return JeekBluetoothDeviceConnectOptsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
