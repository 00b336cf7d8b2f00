package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CreateMateRes: UTSReactiveObject {
	@JsonNotNull
	open var mate: Mate
	@JsonNotNull
	open var session: Session
	constructor(mate: Mate, session: Session): super() {
		this.mate = mate
		this.session = session
	}
	/**
	 * Wraps this instance itself, not a copy, so proxy writes change these fields.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return CreateMateResReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
