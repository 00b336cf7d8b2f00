/*
 * Holds a numeric id and userId, two icon strings and a list of numeric actions. __v_create builds
 * a ControlModeReactiveObject from this instance and the three flags, so reactivity can track it.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ControlMode(
    @JsonNotNull
    open var id: Number,
    @JsonNotNull
    open var userId: Number,
    @JsonNotNull
    open var icon: String,
    @JsonNotNull
    open var iconActived: String,
    @JsonNotNull
    open var actions: UTSArray<Number>
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject
     = ControlModeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}
