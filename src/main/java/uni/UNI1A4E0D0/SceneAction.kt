/*
 * Holds one action's desc, audio string and wave numbers; __v_create wraps it in
 * SceneActionReactiveObject with the given flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class SceneAction(
	@JsonNotNull
	open var desc: String,
	@JsonNotNull
	open var audio: String,
	@JsonNotNull
	open var wave: UTSArray<Number>
): UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return SceneActionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
