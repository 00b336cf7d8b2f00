/*
 * Wraps a JeekBluetoothDeviceConnectOpts with the readonly, shallow and skip flags. The success,
 * fail and complete callbacks are read from the raw object once, when the wrapper is built, and
 * passed to the base constructor. No accessor here forwards to __v_raw after that.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive

class JeekBluetoothDeviceConnectOptsReactiveObject(__v_raw: JeekBluetoothDeviceConnectOpts, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): JeekBluetoothDeviceConnectOpts(__v_raw.success, __v_raw.fail, __v_raw.complete), IUTSReactive<JeekBluetoothDeviceConnectOpts> {
    override var __v_raw: JeekBluetoothDeviceConnectOpts
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * A clone shares the same __v_raw, and only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): JeekBluetoothDeviceConnectOptsReactiveObject {
        return JeekBluetoothDeviceConnectOptsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
