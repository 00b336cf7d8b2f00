/*
 * Proxies a CreateMateRes so that reads of mate and session go through _tRG with the readonly and
 * shallow flags. Writes must pass __v_canSet, then update the raw object and report old and new
 * values to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy over a CreateMateRes: reads are tracked, writes go to the raw object and notify.
class CreateMateResReactiveObject: CreateMateRes, IUTSReactive<CreateMateRes> {
	override var __v_raw: CreateMateRes;
	override var __v_isReadonly: Boolean;
	override var __v_isShallow: Boolean;
	override var __v_skip: Boolean;
	/**
	 * super receives the raw object's current mate and session only to satisfy its constructor.
	 * The overridden properties always go to __v_raw.
	 */
	constructor(__v_raw: CreateMateRes, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.mate, __v_raw.session) {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CreateMateResReactiveObject {
		return CreateMateResReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var mate: Mate
		get() {
			return _tRG(__v_raw, "mate", __v_raw.mate, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// A refused write returns early, leaving the raw mate unchanged and skipping _tRS.
			if (!__v_canSet("mate")) {
				return
			}
			val old = __v_raw.mate
			__v_raw.mate = value
			_tRS(__v_raw, "mate", old, value)
		}
	override var session: Session
		get() {
			return _tRG(__v_raw, "session", __v_raw.session, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("session")) {
				return
			}
			val old = __v_raw.session
			__v_raw.session = value
			_tRS(__v_raw, "session", old, value)
		}
}
