/*
 * Wraps a DeviceWifiItem so that reads of ssid and db go through _tRG and allowed writes go
 * through _tRS, while the values themselves stay in the wrapped item. The readonly and shallow
 * flags are passed to each _tRG call, and __v_clone builds another wrapper over the same raw item.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("USELESS_CAST")
class DeviceWifiItemReactiveObject : DeviceWifiItem, IUTSReactive<DeviceWifiItem> {
    /**
     * Both accessors read from and write to this item, not the inherited fields filled by the
     * super call.
     */
    override var __v_raw: DeviceWifiItem;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override var ssid: String
        get() {
            // get: _tRG
            return _tRG<String>(this.__v_raw, "ssid", this.__v_raw.ssid, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            // set: key = ssid
            if (this.__v_canSet("ssid")) {
                // The old value is taken before the write so that _tRS receives both the old and
                // the new value.
                val oldValue = this.__v_raw.ssid
                this.__v_raw.ssid = value
                // _tRS
                _tRS<String>(this.__v_raw, "ssid", oldValue, value) as Unit
            }
        }
    override var db: Number
        get() {
            // get: _tRG
            return _tRG<Number>(this.__v_raw, "db", this.__v_raw.db, this.__v_isReadonly, this.__v_isShallow) as Number
        }
        set(value) {
            // set: key = db
            if (this.__v_canSet("db")) {
                val oldValue = this.__v_raw.db
                this.__v_raw.db = value
                // _tRS
                _tRS<Number>(this.__v_raw, "db", oldValue, value) as Unit
            }
        }

    constructor(__v_raw: DeviceWifiItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.ssid, __v_raw.db) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DeviceWifiItemReactiveObject {
        return DeviceWifiItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
