/*
 * Keeps the live state of one device and tells listeners when it changes. The constructor copies
 * an optional MateDeviceOpts, falling back to 0 or empty strings, and builds units from the
 * product. After that, Bluetooth callbacks and the update methods write a field and then call
 * _emit with an event name. Commands first check online and then send a request built from mac;
 * updateSession sends its request only after updateTerminal resolves.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.resolveUTSValueIterator
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf

import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions

open class MateDevice (item: MateDeviceOpts? = null) : Callback() {
    open var id: Number = 0

    open var mac: String = ""

    open var brandId: Number = 0

    open var brandName: String = ""

    open var productId: Number = 0

    open var productName: String = ""

    open var productAvatar: String = ""

    open var deviceType: Number = 0
	// 联网状态
    open var online: Number = 0
	// 电量
    open var battery: Number = 0
	// 设备参数
    open var units: UTSArray<DeviceUnit> = utsArrayOf()
	// 蓝牙模块版本
    open var blueVersion: Number = 0
	// 蓝牙连接状态
    open var blueState: Number = -1
	// 扫描到的 wifi 列表
    open var wifiList: UTSArray<DeviceWifiItem> = utsArrayOf()
	// Wifi 连接状态
    open var wifiState: Number = 0
	// Wifi 错误码
    open var wifiError: Number = 0

    /**
     * Replaced through setSession, which the constructor and a successful updateSession both call.
     */
    @JvmField var session: Session? = null

    /**
     * Stays null until bindBluetooth runs.
     */
    @JvmField var bluetooth: DeviceBluetooth? = null

    /**
     * With a null item every property keeps its declared default.
     */
    init {
        if(item != null) {
            this.id = item.id ?: 0
            this.battery = item.battery ?: 0
            this.blueVersion = item.blueVersion ?: 0
            this.mac = item.mac ?: ""
            this.online = item.online ?: 0
            this.deviceType = item.deviceType ?: 0
            // Called even when item.session is null, leaving session null.
            this.setSession(item.session)
            val brand = item.brand
            if(brand != null){
                this.brandId = brand.id
                this.brandName = brand.name
            }
            val product = item.product
            if(product != null){
                this.productId = product.id
                this.productName = product.name
                this.productAvatar = product.avatar
                // values is read only when a product exists; without a product, units stays empty.
                val values = item.values ?: UTSJSONObject()
                this.units = product.units.map(fun(unit): DeviceUnit {
                    // Writes into the product's own unit object before wrapping it; a unit with no
                    // name is looked up under an empty key.
                    unit.value = values.getNumber(unit.name ?: "") //获取配置的值
                    return DeviceUnit(unit)
                })
            }
            val bluetooth = item.bluetooth
            if(bluetooth != null){
                console.log("bindBluetooth2")
                // Binding comes last, so the Bluetooth callbacks see a device whose other fields
                // are already set.
                this.bindBluetooth(bluetooth)
            }
        }
    }

    open fun getBluetooth(): DeviceBluetooth? {
        return this.bluetooth
    }

    open fun setBluetooth(bluetooth: DeviceBluetooth?): Unit {
        this.bluetooth = bluetooth
    }

    open fun getSession(): Session? {
        return this.session
    }

    open fun setSession(session: Session?): Unit {
        this.session = session
    }

    // 连接蓝牙设备
    open fun bindBluetooth(blue: JeekBluetoothDevice): Unit {
        // init mateDeviceBluetooth
        val bluetooth = DeviceBluetooth(DeviceBluetoothOpts(this, blue))
        // Copies the current state up front so blueState is right before any change callback
        // fires.
        this.blueState = bluetooth.state //更新状态
        bluetooth.onStateChange(fun (state: Number){
            this.blueState = state
            this._emit("blue-state-change", state)
        })
        bluetooth.onWifiChange(fun (state: Number, error: Number){
            this.wifiState = state
            this.wifiError = error
            // Unlike the other events, wifi-change passes the whole device, so listeners read
            // wifiState and wifiError from it.
            this._emit("wifi-change", this)
        })
        bluetooth.onWifiList(fun (wifiList: UTSArray<DeviceWifiItem>){
            this.wifiList = wifiList
            this._emit("wifi-list", wifiList)
        })
        this.setBluetooth(bluetooth)
        // Emitted once on binding so listeners learn the starting state without waiting for a
        // change.
        this._emit("blue-state-change", blueState)
    }

    open fun updateOnline(state: Number): Unit {
        this.online = state
        this._emit("online-change", this.online)
    }

    open fun updateBattery(battery: Number): Unit {
        this.battery = battery
        this._emit("battery-change", this.battery)
    }

    // 更新设备状态
    open fun updateParams(params: UTSJSONObject): Unit {
        // Each key updates the first unit with the same name, and keys with no matching unit are
        // skipped; for example {"a": 3} sets unit a to 3, and a null getNumber result gives 0.
        for (key in resolveUTSValueIterator(UTSJSONObject.keys(params))) {
            val unit = this.units.find(fun(unit): Boolean { return unit.name == key })
            if(unit != null){
                unit.updateValue(params.getNumber(key) ?: 0)
            }
        }
    }

    // 更新session
    open fun updateSession(session: Session): UTSPromise<Unit> {
        // If updateTerminal fails, the promise is rejected and the session is left unchanged.
        return UTSPromise(fun(
          resolve: (data: Unit) -> Unit,
          reject: (reason: Any?) -> Unit
        ): Unit {
            updateTerminal(_uO(
              "terminalId" to this.id,
              "sessionId" to session.id
            )).then(fun (){
                // Stored before session-change is emitted, so listeners already see it through
                // getSession.
                this.setSession(session)
                val options = RequestOptions<Any>(
                  url = "https://server.example/ai-server/mate/bind_terminal_session?mac=" + this.mac + "&session_id=" + session.id.toString(10),
                )
                val type = object : TypeToken<Any>() {}.type
                val name = object : TypeToken<Any>() {}.rawType.name
                NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(options, type, name))
                this._emit("session-change", session)
                // Resolves without waiting for the bind request's response.
                resolve(Unit)
            }).`catch`(reject)
        })
    }

    // 搜索蓝牙中
    open fun lookingForBlue(isStart: Boolean): Unit {
        // 1 is set while searching and -1 otherwise; either way the new value is emitted.
        if(isStart){
            this.blueState = 1
        } else {
            this.blueState = -1
        }
        this._emit("blue-state-change", blueState)
    }

    // 唤醒
    open fun wakeup(): Unit {
        // Acts only when online is exactly 1; setting 1.1 means a repeat call sends nothing until
        // online changes again.
        if(!numberEquals(this.online, 1)){
            return
        }
        this.online = 1.1
        this._emit("online-change", online)
        val options = RequestOptions<Any>(
          url = "https://server.example/ai-server/mate/start_terminal?mac=" + this.mac,
        )
        val type = object : TypeToken<Any>() {}.type
        val name = object : TypeToken<Any>() {}.rawType.name
        NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(options, type, name))
    }

    // 休眠
    open fun sleep(): Unit {
        // Acts only when online is exactly 2; setting 1.2 blocks repeat calls and also blocks
        // config until online returns to 2.
        if(!numberEquals(this.online, 2)){
            return
        }
        this.online = 1.2
        this._emit("online-change", online)
        val options = RequestOptions<Any>(
          url = "https://server.example/ai-server/mate/stop_terminal?mac=" + this.mac,
        )
        val type = object : TypeToken<Any>() {}.type
        val name = object : TypeToken<Any>() {}.rawType.name
        NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(options, type, name))
    }

    //  配置
    open fun config(unit: DeviceUnit, value: Number): Unit {
        // Sends nothing unless online is exactly 2; the value goes into the URL in base 10, and
        // unit's local value is not changed here.
        if(!numberEquals(this.online, 2)){
            return
        }
        val options = RequestOptions<Any>(
          url = ("https://server.example/ai-server/mate/config_terminal?mac=" + this.mac + "&name=" + unit.name + "&value=" + value.toString(10)),
        )
        val type = object : TypeToken<Any>() {}.type
        val name = object : TypeToken<Any>() {}.rawType.name
        NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(options, type, name))
    }
}
