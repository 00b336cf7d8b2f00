/*
 * Reactive list entry pairing an isMsg flag, an optional Msg and a time. __v_create wraps this
 * instance in MsgItemReactiveObject with the given flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MsgItem(
    @JsonNotNull
    open var isMsg: Boolean = false,
    open var msg: Msg? = null,
    @JsonNotNull
    open var time: Number,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MsgItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
