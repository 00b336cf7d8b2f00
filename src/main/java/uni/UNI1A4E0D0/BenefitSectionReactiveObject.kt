/*
 * Wraps a BenefitSection so that every read and write of title, type, value1 and value2 goes to
 * the wrapped raw object. Reads pass through _tRG with this wrapper's readonly and shallow flags,
 * and writes store the value and then pass it to _tRS. These accessors never return the values
 * handed to the superclass constructor; the state lives only in __v_raw.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class BenefitSectionReactiveObject : BenefitSection, IUTSReactive<BenefitSection> {
  constructor(__v_raw: BenefitSection, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.title, __v_raw.type, __v_raw.value1, __v_raw.value2) {
    this.__v_raw = __v_raw;
    this.__v_isReadonly = __v_isReadonly;
    this.__v_isShallow = __v_isShallow;
    this.__v_skip = __v_skip;
  }

  override var __v_raw: BenefitSection
  override var __v_isReadonly: Boolean
  override var __v_isShallow: Boolean
  override var __v_skip: Boolean
  /**
   * Builds a new wrapper over the same raw object with other flags, so both wrappers read and
   * write one shared BenefitSection.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): BenefitSectionReactiveObject {
      return BenefitSectionReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
  }
  override var title: String
    get() {
        return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow);
    }
    set(value) {
        // When __v_canSet refuses the key, the raw field stays unchanged and _tRS is not called.
        // The old value is read before the assignment because afterwards it can no longer be
        // passed to _tRS.
        if (this.__v_canSet("title")) {
            val oldValue = this.__v_raw.title;
            this.__v_raw.title = value;
            _tRS(this.__v_raw, "title", oldValue, value);
        }
    }
  override var type: String?
    get() {
        return _tRG(this.__v_raw, "type", this.__v_raw.type, this.__v_isReadonly, this.__v_isShallow);
    }
    set(value) {
        if (this.__v_canSet("type")) {
            val oldValue = this.__v_raw.type;
            this.__v_raw.type = value;
            _tRS(this.__v_raw, "type", oldValue, value);
        }
    }
  override var value1: String?
    get() {
        return _tRG(this.__v_raw, "value1", this.__v_raw.value1, this.__v_isReadonly, this.__v_isShallow);
    }
    set(value) {
        if (this.__v_canSet("value1")) {
            val oldValue = this.__v_raw.value1;
            this.__v_raw.value1 = value;
            _tRS(this.__v_raw, "value1", oldValue, value);
        }
    }
  override var value2: String?
    get() {
        return _tRG(this.__v_raw, "value2", this.__v_raw.value2, this.__v_isReadonly, this.__v_isShallow);
    }
    set(value) {
        if (this.__v_canSet("value2")) {
            val oldValue = this.__v_raw.value2;
            this.__v_raw.value2 = value;
            _tRS(this.__v_raw, "value2", oldValue, value);
        }
    }
}
