/*
 * Builds a device part from a ProductUnit record, using defaults wherever the record holds null.
 * Listeners follow the part's value through the "change" event.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.JSON
import io.dcloud.uts.numberEquals

open class DeviceUnit (data: ProductUnit = ProductUnit()): Callback() {

    open var id: Number = 0

    open var name: String = "默认部件"

    open var switchAbility: Boolean = false

    open var switchLabel: String = "开关"

    open var speedAbility: Boolean = false

    open var speedLabel: String = "速度"

    open var strengthAbility: Boolean = false

    open var strengthLabel: String = "强度"

    open var depthAbility: Boolean = false

    open var depthLabel: String = "深度"

    open var switch: Number = 0

    open var speed: Number = 0

    open var strength: Number = 0

    open var depth: Number = 0

    open var value: Number = 0

    open var flag: Boolean = false

    open var config: UnitConfig = UnitConfig("slider", 0, 255)

    /**
     * The value is stored before emitting, so "change" listeners get the new value, and reading it
     * back gives the same.
     */
    open fun updateValue(kVal: Number) {
        this.value = kVal
        this._emit("change", this.value)
    }

    /**
     * Only id, name, the labels, flag and config come from data. The ability flags and the switch,
     * speed, strength and depth levels keep their defaults.
     */
    init {
        this.id = data.id ?: 0
        this.name = data.name ?: "默认部件"
        this.switchLabel = data.switchLabel ?: "开关"
        this.speedLabel = data.speedLabel ?: "速度"
        this.strengthLabel = data.strengthLabel ?: "强度"
        this.depthLabel = data.depthLabel ?: "深度"
        // flag is true only when data.flag equals 1.
        this.flag = numberEquals(data.flag, 1)
        // Missing config text gives a slider from 0 to 255. Otherwise the text is parsed as
        // UnitConfig JSON, and a null parse result makes the !! throw.
        this.config = run {
            var configText = data.config
            val tmp_config: UnitConfig?
            if (configText == null) {
                tmp_config = UnitConfig("slider", 0, 255)
            } else {
                tmp_config = JSON.parse<UnitConfig>(configText!!)
            }
            tmp_config!!
        }
    }
}
