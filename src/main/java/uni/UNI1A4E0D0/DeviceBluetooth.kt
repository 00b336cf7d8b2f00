/*
 * Wraps one device's Bluetooth link. It tracks connection flags from the link's state callbacks,
 * subscribes to notifications once the link reports state 2, and then polls the device every 30
 * seconds with a status request. Outgoing commands and incoming notices share one framing: a 0x55
 * start byte, a payload and a 0xAA end byte. Incoming frames go to a unit parser when deviceType
 * is 1 and to a Wi-Fi parser otherwise. Each onX method replaces the stored callback, so only the
 * latest listener of each kind is called.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.TextDecoder
import io.dcloud.uts.TextEncoder
import io.dcloud.uts.UTSArray
import io.dcloud.uts.Uint8Array
import io.dcloud.uts._uA
import io.dcloud.uts.and
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.padStart
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toString

open class DeviceBluetooth(opts: DeviceBluetoothOpts) : Callback() {
  companion object {
    var textDecoder: TextDecoder = TextDecoder()
    var textEncoder: TextEncoder = TextEncoder()
    /**
     * Each byte becomes two lowercase hex digits, padded with a leading zero. For example, bytes 5
     * and 171 give "05" and "ab".
     */
    open fun ab2hexArr(buffer: ArrayBuffer): UTSArray<String> {
      val array = Uint8Array(buffer)
      val hexArr = UTSArray<String>()
      array.forEach { num, _, _ ->
        val hex = num.toString(16).padStart(2, "0")
        hexArr.push(hex)
      }
      return hexArr
    }
    
    /**
     * The same two bytes give "05:ab".
     */
    open fun ab2hex(buffer: ArrayBuffer): String {
      return ab2hexArr(buffer).join(":")
    }
  }
  
  var device: MateDevice? = null
  var blue: JeekBluetoothDevice? = null
  var connected: Boolean = false
  var connecting: Boolean = false
  var state: Number = 0
  /**
   * Timer handles, where 0 means nothing is pending. Every state change clears both.
   */
  var _connectTimer: Number = 0
  var _infoTimer: Number = 0
  /**
   * This is a placeholder. Init replaces it with the polling routine before the state callback can
   * call it.
   */
  var _infoInterval: () -> Unit = fun() {}
  /**
   * Polling starts only in the subscribe success callback, so no status request is sent before
   * notifications are enabled.
   */
  var _handleConnected = fun () {
    val bt = blue
    if (bt === null) return
    bt.notify(
      JeekBluetoothDeviceNotifyOpts(
        serviceId = "6E40FFE0-B5A3-F393-E0A9-E50E24DCCA9E",
        characteristicId = "6E40FFE1-B5A3-F393-E0A9-E50E24DCCA9E",
        success = fun () {
          console.log("订阅设备成功")
          this._infoInterval()
        },
        fail = fun (err) { console.error(err) }
      )
    )
  }
  /**
   * Does nothing unless connected was true, so "connect" false is emitted once even when a state-0
   * report and close() both run.
   */
  var _handleDisconnected = fun () {
    val bt = blue
    if (bt === null) return
    if (!this.connected) return
    this.connecting = false
    this.connected = false
    this._emit("connect", false)
  }
  /**
   * Bytes 00 55 01 50 AA are sliced to 55 01 50 AA. The header 55 and tail AA are removed, leaving
   * frame [1, 80]. A frame without 0x55 first and 0xAA last is dropped.
   */
  var _handleNotify: ((buffer: ArrayBuffer) -> Unit) = fun (buffer) {
    val device = this.device ?: return
    val tempData = UTSArray<Number>()
    val array = Uint8Array(buffer)
    array.forEach { b, _, _ ->
      tempData.push(b)
    }
    val index = tempData.findIndex{ value -> numberEquals(value, 0x55) }
    // the frame starts at the first 0x55 header byte
    val frame = tempData.slice(index)
    val header = frame.shift()
    val tail = frame.pop()
    if (!numberEquals(header, 0x55) || !numberEquals(tail, 0xAA)) return
    // Any deviceType other than 1 goes to the Wi-Fi parser.
    if (numberEquals(device.deviceType, 1)) {
      // 蓝牙连接
      this._handleBluetoothDeviceNotify(frame)
    } else {
      // WIFI连接
      this._handleNetworkDeviceNotify(frame)
    }
  }
  var stateChangeCallback = fun (_: Number) { }
  var wifiChangeCallback = fun (_: Number, _: Number) { }
  var wifiListCallback = fun (_: UTSArray<DeviceWifiItem>) { }
  init {
    val bt = opts.bluetooth
    this.state = bt.state
    // Every state change cancels both timers. A pending 15-second connect timeout stops at the
    // next reported state, and polling resumes only after a new subscription succeeds.
    bt.onStateChange(fun (state: Number) {
      console.log("onStateChange", state)
      this.state = state
      clearTimeout(this._connectTimer)
      this._connectTimer = 0
      clearTimeout(this._infoTimer)
      this._infoTimer = 0
      if (numberEquals(state, 0)) {
        this._handleDisconnected()
      } else if (numberEquals(state, 1)) {
        this.connecting = true
        this._emit("connecting", true)
      } else if (numberEquals(state, 2)) {
        this._handleConnected()
      }
      // The user callback runs after the internal handling for the new state.
      this.stateChangeCallback(this.state)
    })
    bt.onNotice(this._handleNotify)
    // Sends the 4-byte frame 55 01 00 AA and reschedules itself. The chain stops once blue is null
    // or the link state is not 2.
    this._infoInterval = fun() {
      val bt = blue
      if (bt === null) return
      if (!numberEquals(bt.state, 2)) return
      val cmd = _uA<Number>(0x55, 1, 0x00, 0xAA)
      val buffer = Uint8Array(cmd).buffer
      bt.write(
        JeekBluetoothDeviceWriteOpts(
          serviceId = "6E40FFE0-B5A3-F393-E0A9-E50E24DCCA9E",
          characteristicId = "6E40FFE2-B5A3-F393-E0A9-E50E24DCCA9E",
          value = buffer!!
        )
      )
      // 每隔 30 秒发送一次
      this._infoTimer = setTimeout(fun () {
        this._infoInterval()
      }, 30 * 1000)
    }
    this.device = opts.device
    this.blue = bt
    // The flags copy the link state at construction, so an already connected link accepts writes
    // without waiting for a state change.
    this.connecting = numberEquals(opts.bluetooth.state, 1)
    this.connected = numberEquals(opts.bluetooth.state, 2)
  }
  open fun onStateChange(callback: (state: Number) -> Unit) {
    this.stateChangeCallback = callback
  }
  open fun onWifiChange(callback: (status: Number, RSSI: Number) -> Unit) {
    this.wifiChangeCallback = callback
  }
  open fun onWifiList(callback: (list: UTSArray<DeviceWifiItem>) -> Unit) {
    this.wifiListCallback = callback
  }
  
  /**
   * Arms a 15-second timer that closes the link. Any state change before then clears it.
   */
  open fun connect() {
    val bt = this.blue
    if (bt === null || this.connected) return
    this.connecting = true
    bt.connect()
    /*
     * 15 秒连接不上就断开连接
     * */
    this._connectTimer = setTimeout(fun () {
      this.close()
    }, 15 * 1000)
  }
  
  /**
   * The frame starts 0x55 0x02. With blueVersion 1 each unit adds six bytes: its 1-based ID, the
   * ability mask, then switch, speed, strength and depth. Other versions add one value byte per
   * unit. For example, two version-1 units give 2 + 12 + 1 = 15 bytes.
   */
  open fun write(ability: Number = 0x0F) {
    val device = this.device
    if (device === null) return
    val blue = this.blue
    if (blue === null || !this.connected) return
    val cmd = _uA<Number>(0x55, 0x02)
    if (numberEquals(device.blueVersion, 1)) {
      device.units.forEach { unit: DeviceUnit, index: Number ->
        // 单元ID
        cmd.push(index + 1)
        // 能力
        cmd.push(ability)
        cmd.push(unit.switch)
        cmd.push(unit.speed)
        cmd.push(unit.strength)
        cmd.push(unit.depth)
      }
    } else {
      for (unit in device.units) {
        cmd.push(unit.value)
      }
    }
    cmd.push(0xAA)
    val buffer = Uint8Array(cmd).buffer
    blue.write(
      JeekBluetoothDeviceWriteOpts(
        serviceId = "6E40FFE0-B5A3-F393-E0A9-E50E24DCCA9E",
        characteristicId = "6E40FFE2-B5A3-F393-E0A9-E50E24DCCA9E",
        value = buffer!!,
        fail = fun (msg) {
          console.warn("发送失败", msg)
        }
      )
    )
  }
  
  /**
   * Sends the SSID's UTF-8 bytes, a 0x1F separator, then the password bytes. For example, ssid
   * "ab" and pw "c" give 55 02 61 62 1F 63 AA.
   */
  open fun writeWifi(ssid: String, pw: String) {
    val device = this.device
    if (device === null) return
    if (!numberEquals(device.deviceType, 2)) return
    val blue = this.blue
    if (blue === null || !this.connected) return
    val cmd = _uA<Number>(0x55, 0x02)
    val ssids = UTSArray<Number>()
    textEncoder.encode(ssid).forEach { b, _, _ ->
      ssids.push(b)
    }
    val pws = UTSArray<Number>()
    textEncoder.encode(pw).forEach { b, _, _ ->
      pws.push(b)
    }
    cmd.push(*ssids.toTypedArray(), 0x1F, *pws.toTypedArray())
    cmd.push(0xAA)
    // Uint8Array keeps only the low 8 bits of each value; the UTF-8 encoded bytes all fit.
    val buffer = Uint8Array(cmd).buffer
    blue.write(
      JeekBluetoothDeviceWriteOpts(
        serviceId = "6E40FFE0-B5A3-F393-E0A9-E50E24DCCA9E",
        characteristicId = "6E40FFE2-B5A3-F393-E0A9-E50E24DCCA9E",
        value = buffer!!,
        fail = fun (msg) {
          console.warn("发送失败", msg)
        }
      )
    )
  }
  
  /**
   * Handles only frames whose first byte is 0x01. The next byte is the battery level.
   */
  open fun _handleBluetoothDeviceNotify(data: UTSArray<Number>) {
    val device = this.device
    if (device == null) return
    if (!numberEquals(data.shift(), 0x01)) return
    // 电量
    val battery = data.shift() ?: 0
    device.updateBattery(battery)
    
    if (numberEquals(device.blueVersion, 1)) {
      // Each record mirrors write's six-byte layout. Mask bits 0x01, 0x02, 0x04 and 0x08 enable
      // switch, speed, strength and depth, so 0x05 enables only switch and strength. A trailing
      // remainder shorter than six bytes is ignored.
      while (data.length >= 6) {
        // 单元ID
        val unitID = data.shift() ?: 0
        // 获取单元
        val unit = device.units[unitID - 1]
        // An ID outside the unit list ends the handler, so this frame does not mark the link
        // connected.
        if (unit == null) return;
        val capabilities = data.shift() ?: 0
        // 开关
        unit.switchAbility = capabilities and 0x01 > 0
        // 速度
        unit.speedAbility = capabilities and 0x02 > 0
        // 强度
        unit.strengthAbility = capabilities and 0x04 > 0
        // 深度
        unit.depthAbility = capabilities and 0x08 > 0
        // 开关
        unit.switch = data.shift() ?: 0
        // 速度
        unit.speed = data.shift() ?: 0
        // 强度
        unit.strength = data.shift() ?: 0
        // 深度
        unit.depth = data.shift() ?: 0
      }
    } else if (numberEquals(device.blueVersion, 2)) {
      // Byte i updates unit i. Bytes beyond the unit count are skipped.
      var index: Number = 0
      while (index < data.length) {
        val unit = device.units[index]
        if (unit != null) {
          unit.updateValue(data[index])
        }
        index++
      }
    }
    // The first accepted frame completes the connection, not the state-2 report.
    if (!this.connected) {
      this.connecting = false
      this.connected = true
      this._emit("connect", true)
    }
  }
  
  open fun _handleNetworkDeviceNotify(data: UTSArray<Number>) {
    val device = this.device
    if (device == null) return
    // Method 0x01 carries battery, Wi-Fi state and RSSI. Method 0x02 carries the network list.
    val method = data.shift()
    if (numberEquals(method, 0x01)) {
      // 电量
      val battery = data.shift() ?: 0
      device.updateBattery(battery)
      // Wifi连接
      val state = data.shift() ?: 0
      // Wifi信号强度
      val RSSI = data.shift() ?: 0
      this.wifiChangeCallback(state, RSSI)
    } else if (numberEquals(method, 0x02)) {
      // Wifi列表
      val wifiList = UTSArray<DeviceWifiItem>()
      // Each entry holds SSID bytes, then one RSSI magnitude byte, ending with a 0. For example,
      // 61 62 32 00 yields "ab" with RSSI -50. Bytes after the last 0 are dropped.
      var nullIndex = data.findIndex { it -> numberEquals(it, 0) }
      while (nullIndex > -1) {
        val nameArr = data.splice(0, nullIndex)
        val RSSI = nameArr.pop()!! * -1
        val ssid = textDecoder.decode(Uint8Array(nameArr))
        wifiList.push(DeviceWifiItem(ssid, RSSI));
        // Removes the 0 terminator so the next search starts at the following entry.
        data.shift()
        nullIndex = data.findIndex { it -> numberEquals(it, 0) }
      }
      this.wifiListCallback(wifiList)
    }
    // Any frame, whatever its method byte, marks the link connected.
    if (!this.connected) {
      this.connecting = false
      this.connected = true
      this._emit("connect", true)
    }
  }
  
  /**
   * Zeroes every unit's settings and then sends the units through write() with the default ability
   * mask.
   */
  open fun stop() {
    val device = this.device ?: return
    for (unit in device.units) {
      unit.switch = 0
      unit.speed = 0
      unit.strength = 0
      unit.depth = 0
    }
    this.write()
  }
  
  /**
   * Clears the flags right away instead of waiting for a state-0 report. The connected check in
   * _handleDisconnected keeps "connect" false from being emitted twice.
   */
  open fun close() {
    val bt = blue ?: return
    bt.disconnect()
    this._handleDisconnected()
  }
}
