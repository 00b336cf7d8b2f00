/*
 * Pairs an ssid string with a numeric db value as a reactive object; __v_create wraps it in a
 * DeviceWifiItemReactiveObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class DeviceWifiItem (
    @JsonNotNull
    open var ssid: String,
    @JsonNotNull
    open var db: Number,
) : UTSReactiveObject() {
    open override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DeviceWifiItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
