/*
 * Plain reactive model of a code and a name; __v_create wraps this instance in its reactive proxy
 * with the given flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AppMateTab(code: Number, name: String) : UTSReactiveObject() {
	@JsonNotNull
	open var code: Number = code
	@JsonNotNull
	open var name: String = name
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return AppMateTabReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
