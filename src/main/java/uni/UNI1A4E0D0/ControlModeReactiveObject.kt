/*
 * Wraps one ControlMode so that each of its five fields goes through the reactive helpers. Getters
 * hand _tRG the raw object, the key, the current raw value and the readonly and shallow flags.
 * Setters check __v_canSet, write __v_raw, then report old and new values to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

// Reactive proxy over a ControlMode: reads are tracked, writes go to the raw object and notify.
class ControlModeReactiveObject: ControlMode, IUTSReactive<ControlMode> {
	override var __v_raw: ControlMode;
	override var __v_isReadonly: Boolean;
	override var __v_isShallow: Boolean;
	override var __v_skip: Boolean;
	/**
	 * The raw values passed to super only satisfy the superclass constructor. Every overridden
	 * property below reads and writes __v_raw instead.
	 */
	constructor(__v_raw: ControlMode, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.id, __v_raw.userId, __v_raw.icon, __v_raw.iconActived, __v_raw.actions) {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	/**
	 * Builds another proxy over the same raw object with other flags, so a write through any clone
	 * changes data seen by all of them.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ControlModeReactiveObject {
		return ControlModeReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var id: Number
		get() {
			return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// When __v_canSet refuses the key, the setter returns without touching the raw object
			// or calling _tRS.
			if (!__v_canSet("id")) {
				return
			}
			// The old value is captured before assignment so _tRS gets both; e.g. changing id from
			// 3 to 5 passes old 3 and new 5.
			val old = __v_raw.id
			__v_raw.id = value
			_tRS(__v_raw, "id", old, value)
		}
	override var userId: Number
		get() {
			return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("userId")) {
				return
			}
			val old = __v_raw.userId
			__v_raw.userId = value
			_tRS(__v_raw, "userId", old, value)
		}
	override var icon: String
		get() {
			return _tRG(__v_raw, "icon", __v_raw.icon, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("icon")) {
				return
			}
			val old = __v_raw.icon
			__v_raw.icon = value
			_tRS(__v_raw, "icon", old, value)
		}
	override var iconActived: String
		get() {
			return _tRG(__v_raw, "iconActived", __v_raw.iconActived, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("iconActived")) {
				return
			}
			val old = __v_raw.iconActived
			__v_raw.iconActived = value
			_tRS(__v_raw, "iconActived", old, value)
		}
	override var actions: UTSArray<Number>
		get() {
			return _tRG(__v_raw, "actions", __v_raw.actions, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("actions")) {
				return
			}
			val old = __v_raw.actions
			__v_raw.actions = value
			_tRS(__v_raw, "actions", old, value)
		}
}
