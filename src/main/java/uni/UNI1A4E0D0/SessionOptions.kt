/*
 * Holds a session's fields as open nullable properties, among them a MateManager, a JSON partner
 * record and a message list, all null by default, and wraps itself in a
 * SessionOptionsReactiveObject through __v_create.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class SessionOptions(
    open var manager: MateManager? = null,
    open var id: Number? = null,
    open var mateId: Number? = null,
    open var sceneId: Number? = null,
    open var partnerInfo: UTSJSONObject? = null,
    open var favor: Number? = null,
    open var readMaxId: Number? = null,
    open var defaultFlag: Boolean? = null,
    open var userProfile: String? = null,
    open var memory: String? = null,
    open var forceType: Number? = null,
    open var noBracket: Number? = null,
    open var msgList: UTSArray<UTSJSONObject>? = null,
    open var chatBg: String? = null
): UTSReactiveObject() {
    /**
     * The created wrapper takes this instance as its raw target and receives the three flags
     * unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SessionOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
