/*
 * A reactive option that holds a non-null value of any type and a label. __v_create wraps it in
 * JeekRadioOptionReactiveObject with the flags given.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class JeekRadioOption<TVALUE : Any>(value: TVALUE, label: String) : UTSReactiveObject() {
	@JsonNotNull
	open var value: TVALUE = value

	@JsonNotNull
	open var label: String = label
	override fun `__v_create`(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return JeekRadioOptionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
