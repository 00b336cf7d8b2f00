/*
 * Wraps a raw SceneAction kept in __v_raw. Each overridden property reads through _tRG with the
 * readonly and shallow flags and writes through __v_canSet and _tRS, so reads and writes reach the
 * raw object, not the fields filled by the super constructor.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class SceneActionReactiveObject: SceneAction, IUTSReactive<SceneAction> {
	override var __v_raw: SceneAction
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	/**
	 * The super constructor gets the raw values only to satisfy the base class; the overridden
	 * accessors read __v_raw instead.
	 */
	constructor(__v_raw: SceneAction, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.desc, __v_raw.audio, __v_raw.wave) {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	/**
	 * A clone shares the same raw object, so a write through either one is visible through both.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SceneActionReactiveObject {
		return SceneActionReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var desc: String
		get() {
			return _tRG(__v_raw, "desc", __v_raw.desc, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// A refused write returns silently without changing the raw value or calling _tRS.
			if (!__v_canSet("desc")) {
				return
			}
			val __v_old = __v_raw.desc
			__v_raw.desc = value
			_tRS(__v_raw, "desc", __v_old, value)
		}
	override var audio: String
		get() {
			return _tRG(__v_raw, "audio", __v_raw.audio, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("audio")) {
				return
			}
			val __v_old = __v_raw.audio
			__v_raw.audio = value
			_tRS(__v_raw, "audio", __v_old, value)
		}
	override var wave: UTSArray<Number>
		get() {
			return _tRG(__v_raw, "wave", __v_raw.wave, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("wave")) {
				return
			}
			val __v_old = __v_raw.wave
			__v_raw.wave = value
			_tRS(__v_raw, "wave", __v_old, value)
		}
}
