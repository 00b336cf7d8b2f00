/*
 * Holds one audio role record: identifiers, owning user and org, language, public flag, sex, tag,
 * description, example and prompt text, plus its voice list; reactive wrapping is handed off to
 * MateAudioRoleReactiveObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * Every field is required in JSON except isPublic, which falls back to false.
 */
open class MateAudioRole(
	@JsonNotNull
	open var id: Number
	,@JsonNotNull
	open var code: String
	,@JsonNotNull
	open var userId: Number
	,@JsonNotNull
	open var orgId: Number
	,@JsonNotNull
	open var name: String
	,@JsonNotNull
	open var language: String
	,@JsonNotNull
	open var isPublic: Boolean = false
	,@JsonNotNull
	open var sex: Number
	,@JsonNotNull
	open var tag: String
	,@JsonNotNull
	open var description: String
	,@JsonNotNull
	open var example: String
	,@JsonNotNull
	open var promptText: String
	,@JsonNotNull
	open var voiceList: UTSArray<MateAudioVoice>
) : UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		// The readonly, shallow and skip flags pass through unchanged to the wrapper.
		return MateAudioRoleReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
	}
};
