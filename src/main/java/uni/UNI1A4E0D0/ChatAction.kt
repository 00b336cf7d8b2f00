/*
 * A reactive data object holding an action's name and color; __v_create wraps it in
 * ChatActionReactiveObject so that access goes through the reactive layer.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ChatAction (
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var color: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChatActionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
