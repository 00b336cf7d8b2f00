/*
 * Wraps a Brand so that reads of id, name and products go through _tRG with the wrapper's readonly
 * and shallow flags. Writes are made only when __v_canSet allows the key; they update the raw
 * Brand and then report the old and new values to _tRS.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class BrandReactiveObject : Brand, IUTSReactive<Brand> {
  constructor(__v_raw: Brand, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.name, __v_raw.products) {
    this.__v_raw = __v_raw;
    this.__v_isReadonly = __v_isReadonly;
    this.__v_isShallow = __v_isShallow;
    this.__v_skip = __v_skip;
  }

  override var __v_raw: Brand
  override var __v_isReadonly: Boolean
  override var __v_isShallow: Boolean
  override var __v_skip: Boolean
  /**
   * Keeps the same raw Brand and changes only the flags, so clones share their data with this
   * wrapper.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): BrandReactiveObject {
      return BrandReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
  }
  override var id: Number
    get() {
        return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow);
    }
    set(value) {
        // A refused write is dropped silently and raises no error.
        if (this.__v_canSet("id")) {
            val oldValue = this.__v_raw.id;
            this.__v_raw.id = value;
            _tRS(this.__v_raw, "id", oldValue, value);
        }
    }
  override var name: String
    get() {
        return _tRG(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow);
    }
    set(value) {
        if (this.__v_canSet("name")) {
            val oldValue = this.__v_raw.name;
            this.__v_raw.name = value;
            _tRS(this.__v_raw, "name", oldValue, value);
        }
    }
  /**
   * Only replacing the whole array goes through this setter; pushing into the returned array does
   * not.
   */
  override var products: UTSArray<Product>
    get() {
        return _tRG(this.__v_raw, "products", this.__v_raw.products, this.__v_isReadonly, this.__v_isShallow);
    }
    set(value) {
        if (this.__v_canSet("products")) {
            val oldValue = this.__v_raw.products;
            this.__v_raw.products = value;
            _tRS(this.__v_raw, "products", oldValue, value);
        }
    }
}
