/*
 * Optional inputs for building a Msg. Each is null by default, so a caller sets only what it
 * knows. __v_create wraps an instance in MsgOptionsReactiveObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * Msg copies msgType into its type field and parses extData only when extType is non-empty. Msg's
 * constructor does not read chatId, emotion or action.
 */
open class MsgOptions (
    open var id: String? = null,
    open var chatId: Number? = null,
    open var tempId: String? = null,
    open var msgId: Number? = null,
    open var role: String? = null,
    open var content: String? = null,
    open var msgType: String? = null,
    open var url: String? = null,
    open var scores: Number? = null,
    open var emotion: String? = null,
    open var action: String? = null,
    open var sendTime: String? = null,
    open var loading: Boolean? = null,
    open var error: String? = null,
    open var thumbsUp: Boolean? = null,
    open var location: String? = null,
    open var extType: String? = null,
    open var extData: String? = null,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MsgOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
