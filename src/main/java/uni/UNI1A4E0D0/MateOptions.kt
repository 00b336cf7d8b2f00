package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

@OptIn(
    InternalVueApi::class
)
/**
 * Every field is nullable and defaults to null. An instance can be created with no arguments, and
 * any subset of fields can be set by name.
 */
open class MateOptions (
    var id: Number? = null,
    var partnerName: String? = null,
    var avatar: String? = null,
    var defaultChatBg: String? = null,
    var prolog: String? = null,
    var userId: Number? = null,
    var sex: Number? = null,
    var lang: String? = null,
    var audioRole: UTSJSONObject? = null,
    var audioRoleId: Number? = null,
    var audioVoiceId: Number? = null,
    var audioSample: String? = null,
    var details: String? = null,
    var isPublic: Boolean? = null,
    var sceneList: UTSArray<UTSJSONObject>? = null,
    var defaultSceneId: Number? = null,
): UTSReactiveObject() {
    /**
     * This instance is passed as the raw object of the new MateOptionsReactiveObject.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject? {
        return MateOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
