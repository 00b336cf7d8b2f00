/*
 * Represents one Bluetooth LE device by its deviceId and forwards connect, disconnect, write and
 * notify calls to jeekBluetooth, turning its success and fail callbacks into the caller's success,
 * fail and complete callbacks. The device keeps a numeric state: 1 once a connect starts, and 0
 * after a disconnect or a failed connect. Each real change of state is reported to the single
 * registered state callback. Data passed to notice goes to the single registered notice callback.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import uts.sdk.modules.jeekBluetooth.JeekBluetoothConnectOpts
import uts.sdk.modules.jeekBluetooth.JeekBluetoothNotifyOpts
import uts.sdk.modules.jeekBluetooth.JeekBluetoothWriteOpts

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class JeekBluetoothDevice {
    var deviceId: String
    var name: String
    var advertisData: ArrayBuffer
    var serviceList: UTSArray<UTSJSONObject>
    var connecting: Boolean = false
    var state: Number
    /**
     * Both callbacks default to no-ops, so changeState and notice can run before anything is
     * registered. Each onStateChange or onNotice call replaces the earlier callback instead of
     * adding another.
     */
    var stateCallback: (state: Number) -> Unit
    var noticeCallback: (data: ArrayBuffer) -> Unit
    /**
     * Every field is first given a default and then overwritten from opts, and a missing option
     * falls back to that default.
     */
    constructor(opts: JeekBluetoothDeviceOptions = JeekBluetoothDeviceOptions()) {
        this.deviceId = ""
        this.name = ""
        this.advertisData = ArrayBuffer(0)
        this.serviceList = UTSArray<UTSJSONObject>()
        this.state = 0
        this.stateCallback = fun(_){}
        this.noticeCallback = fun(_){}
        this.deviceId = opts.deviceId ?: ""
        this.name = opts.name ?: ""
        this.advertisData = opts.advertisData ?: ArrayBuffer(0)
        this.serviceList = opts.serviceList ?: UTSArray<UTSJSONObject>()
    }
    open fun onStateChange(callback: (state: Number) -> Unit) {
        this.stateCallback = callback
    }
    open fun onNotice(callback: (data: ArrayBuffer) -> Unit) {
        this.noticeCallback = callback
    }
    open fun changeState(state: Number) {
        console.log("changeState", state)
        // Repeated states are ignored. For example, with state 1, changeState(1) only logs, while
        // changeState(0) stores 0 and calls stateCallback(0).
        if (numberEquals(this.state, state)) {
            return
        }
        this.state = state
        this.stateCallback(state)
    }
    open fun notice(data: ArrayBuffer) {
        this.noticeCallback(data)
    }
    open fun connect(opts: JeekBluetoothDeviceConnectOpts? = null) {
        // This goes through changeState, so this.state is 1 while the connection is pending.
        this.changeState(1)
        jeekBluetooth.createBLEConnection(JeekBluetoothConnectOpts(deviceId = this.deviceId, success = fun(){
            // Nothing here moves the state past 1 on success. When no opts were given, the early
            // return also skips the log below.
            if (opts == null) {
                return
            }
            opts.success?.invoke()
            opts.complete?.invoke()
            console.log("设备连接操作成功")
        }, fail = fun(code){
            // The state drops back to 0 before the opts check, so a failed connect resets the
            // device even when the caller passed no callbacks.
            this.changeState(0)
            if (opts == null) {
                return
            }
            opts.fail?.invoke(code)
            opts.complete?.invoke()
        }))
    }
    open fun disconnect() {
        jeekBluetooth.closeBLEConnection(this.deviceId)
        // The state becomes 0 right after closeBLEConnection is called, without waiting for any
        // result from it.
        this.changeState(0)
    }
    open fun write(opts: JeekBluetoothDeviceWriteOpts) {
        // As in notify below, complete runs after success and after fail, so it fires whichever
        // way the write ends.
        jeekBluetooth.writeBLECharacteristicValue(JeekBluetoothWriteOpts(deviceId = this.deviceId, value = opts.buffer, serviceId = opts.serviceId, characteristicId = opts.characteristicId, success = fun(){
            opts.success?.invoke()
            opts.complete?.invoke()
        }, fail = fun(code: Number){
            opts.fail?.invoke(code)
            opts.complete?.invoke()
        }))
    }
    open fun notify(opts: JeekBluetoothDeviceNotifyOpts) {
        // state = true asks jeekBluetooth to turn on change notifications for the given service
        // and characteristic.
        jeekBluetooth.notifyBLECharacteristicValueChange(JeekBluetoothNotifyOpts(deviceId = this.deviceId, serviceId = opts.serviceId, characteristicId = opts.characteristicId, state = true, success = fun(){
            opts.success?.invoke()
            opts.complete?.invoke()
        }, fail = fun(code: Number){
            opts.fail?.invoke(code)
            opts.complete?.invoke()
        }))
    }
}
