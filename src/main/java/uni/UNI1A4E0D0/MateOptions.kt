/*
 * Holds a mate's settings, with every field nullable and defaulting to null, so calling the
 * constructor with no arguments yields an object with nothing set.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.InternalVueApi
import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

@OptIn(
    InternalVueApi::class
)
open class MateOptions (
    open var id: Number? = null,
    open var partnerName: String? = null,
    open var avatar: String? = null,
    open var defaultChatBg: String? = null,
    open var prolog: String? = null,
    open var userId: Number? = null,
    open var sex: Number? = null,
    open var lang: String? = null,
    open var audioRole: UTSJSONObject? = null,
    open var audioRoleId: Number? = null,
    open var audioVoiceId: Number? = null,
    open var audioSample: String? = null,
    open var details: String? = null,
    open var isPublic: Boolean? = null,
    open var sceneList: UTSArray<UTSJSONObject>? = null,
    open var defaultSceneId: Number? = null,
): UTSReactiveObject() {
    /**
     * Passes this instance, not a new one, as the object the reactive view is built on, together
     * with the three flags unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject? {
        return MateOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
