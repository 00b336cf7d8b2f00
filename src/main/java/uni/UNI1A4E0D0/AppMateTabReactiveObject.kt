/*
 * Reactive proxy for an AppMateTab that keeps the wrapped instance in __v_raw and sends every read
 * and write of code and name to it. Getters pass the raw value through _tRG along with the
 * readonly and shallow flags. Setters check __v_canSet, store the new value on the raw object and
 * then call _tRS with the old and new value.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class AppMateTabReactiveObject : AppMateTab, IUTSReactive<AppMateTab> {
	override var __v_raw: AppMateTab
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	constructor(__v_raw: AppMateTab, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.code, __v_raw.name) {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	/**
	 * A clone wraps the same raw instance, so clones share state and differ only in flags.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AppMateTabReactiveObject {
		return AppMateTabReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var code: Number
		get() {
			return _tRG(this.__v_raw, "code", this.__v_raw.code, this.__v_isReadonly, this.__v_isShallow) as Number
		}
		set(value) {
			// A refused write returns silently, leaving the raw value unchanged and skipping _tRS.
			if (!this.__v_canSet("code")) {
				return
			}
			// The old value is taken before the assignment so _tRS receives both.
			val __v_old = this.__v_raw.code
			this.__v_raw.code = value
			_tRS(this.__v_raw, "code", __v_old, value)
		}
	override var name: String
		get() {
			return _tRG(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow) as String
		}
		set(value) {
			if (!this.__v_canSet("name")) {
				return
			}
			val __v_old = this.__v_raw.name
			this.__v_raw.name = value
			_tRS(this.__v_raw, "name", __v_old, value)
		}
}
