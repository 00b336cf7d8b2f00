package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * Plain data holder. __v_create returns the wrapper that tracks reads and writes of code and name.
 */
open class AppMateTab : UTSReactiveObject {
	@JsonNotNull
	open var code: Number
	@JsonNotNull
	open var name: String
	constructor(code: Number, name: String) {
		this.code = code
		this.name = name
	}
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return AppMateTabReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
