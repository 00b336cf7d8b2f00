/*
 * Pairs a Mate with its Session. __v_create wraps this very instance, not a copy, in a
 * CreateMateResReactiveObject carrying the given flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CreateMateRes(mate: Mate, session: Session): UTSReactiveObject() {
	@JsonNotNull
	open var mate: Mate = mate
	@JsonNotNull
	open var session: Session = session
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return CreateMateResReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
