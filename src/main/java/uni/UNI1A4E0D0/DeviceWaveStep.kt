/*
 * Describes one wave step as its speed, strength, depth and time values; __v_create wraps it in a
 * DeviceWaveStepReactiveObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class DeviceWaveStep (
    @JsonNotNull
    open var speed: Number,
    @JsonNotNull
    open var strength: Number,
    @JsonNotNull
    open var depth: Number,
    @JsonNotNull
    open var time: Number,
) : UTSReactiveObject() {
    open override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DeviceWaveStepReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
