/*
 * Finds the user's companion devices over Bluetooth, keeps the server's list of them, and drives
 * the chosen main device. getRemoteBrands and getRemoteTerminals fill brands and deviceList from
 * the server. The onFound handler parses each Bluetooth advert into searchList and emits "found".
 * connect and _connect choose the main device, then either connect its Bluetooth at once or park
 * it in focusDevice behind a 10-second timer and a scan filtered to its MAC. Wave playback writes
 * one step at a time to every unit of the main device, and waveTimer chains the steps through
 * _doWave. Brands should be loaded first, since adverts and terminals both look up products in
 * brands.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.*
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.request as uni_request
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.jeekBluetooth.JeekBluetoothOpenOpts
import uts.sdk.modules.jeekBluetooth.JeekBluetoothSearchOpts

/**
 * Emits "found", "wave" and "main-device-change" through _emit.
 */
open class DeviceManager : Callback {
    /**
     * getRemoteBrands and getRemoteTerminals reject while this is null, and _getMateDeviceOpts
     * assumes it is set.
     */
    open var mateManager: MateManager? = null
    /**
     * Device waiting for a Bluetooth binding. _connect sets it, and a matching advert,
     * _clearConnectTimer or _stopConnectTimer clears it.
     */
    open var focusDevice: MateDevice? = null
    /**
     * Target of _writeDevice and wave playback; its id is kept in storage under "mainDeviceId".
     */
    open var mainDevice: MateDevice? = null
    open var bluetooth: JeekBluetoothManager = JeekBluetoothManager()
    /**
     * Devices accepted from adverts, deduplicated by Bluetooth deviceId; each change assigns a
     * fresh copy.
     */
    open var searchList = UTSArray<MateDevice>()
    open var deviceList = UTSArray<MateDevice>()

    open var brands: UTSArray<Brand> = utsArrayOf()
    /**
     * Stays -1 until the first connect timeout is scheduled.
     */
    open var connectTimer: Number = -1
    open var wave: UTSArray<DeviceWaveStep> = utsArrayOf()
    open var waveTimer: Number = -1
    /**
     * Index into wave of the step being played; it wraps to 0 after the last step.
     */
    open var step: Number = 0

    constructor(mateManager: MateManager? = null) : super() {
        this.mateManager = mateManager
        // The handler is kept in a field so that the same function given to on in _connect can
        // later be passed to off, here and in _stopConnectTimer.
        this._clearConnectTimer = fun(_: Any?) {
            val focusDevice = focusDevice
            if (focusDevice != null) {
                // A blueState of 0 or below means no connection has started, so the timer keeps
                // running.
                if (focusDevice.blueState <= 0) {
                    return // 未开始蓝牙连接状态
                }
                // 蓝牙连接完成，立即取消监听器 和 连接计时器
                focusDevice.off("blue-state-change", _clearConnectTimer)
                clearTimeout(connectTimer)
                this.focusDevice = null
            }
        }
        bluetooth.onFound(fun(device) {
            // Both lists are worked on as copies, and only searchList is assigned back.
            val searchList = searchList.slice()
            val deviceList = deviceList.slice()
            val alreadyFound = searchList.find(fun(device2): Boolean {
                return device2.bluetooth?.blue?.deviceId == device.deviceId
            })
            if (alreadyFound != null) {
                return
            }
            // Advert bytes are copied into a plain array so findIndex and slice can be used.
            val buffer = Uint8Array(device.advertisData)
            val u8 = utsArrayOf<Number>()
            buffer.forEach(fun(item: Number, idx: Number, array: Uint8Array) {
                u8.push(item)
            })
            // 广播数据中 0x65 之后依次为：品牌、版本、产品ID、电量、MAC
            val pos = u8.findIndex(fun(it: Number): Boolean {
                return numberEquals(it, 0x65)
            })
            // At least 12 bytes from the marker on (marker, brand, version and nine more), so u8v1
            // has nine or more bytes and the MAC at least six.
            if (pos == -1 || u8.length < (pos + 12)) {
                return
            }
            val theBrand = u8[pos + 1]
            // The brand byte becomes the device type: 1 or 2 for the two known values, 0
            // otherwise, matching the filters in getBluetoothDevices and getNetworkDevices.
            var code: Number = if (numberEquals(theBrand, 0x73)) {
                1
            } else if (numberEquals(theBrand, 0x54)) {
                2
            } else {
                0
            }
            val ver = u8[pos + 2]
            var brand: Brand? = null
            var product: Product? = null
            val u8v1 = u8.slice(pos + 3)
            var pid: Number = 0;
            // Version 1 takes the product id from the second byte alone. Version 2 reads the first
            // two bytes big-endian, so 0x01, 0x02 gives 258. Any other version drops the advert.
            if (numberEquals(ver, 0x01)) {
                pid = u8v1[1]
            } else if (numberEquals(ver, 0x02)) {
                pid = (u8v1[0] shl 8) or u8v1[1]
            } else {
                return
            }
            // The first brand that owns the product wins. brand is overwritten on every pass, but
            // the product check below drops adverts with no match.
            for (item in brands) {
                product = item.products.find(fun(item: Product): Boolean {
                    return numberEquals(item.id, pid)
                })
                brand = item
                if (product != null) {
                    break
                }
            }
            if (brand == null || product == null) {
                return
            }
            // Battery is the third byte. The MAC is every byte from the fourth to the end of the
            // advert, so 0x0A, 0x1B gives "0A:1B", the same form ab2hex yields.
            val level = u8v1[2]
            val macHex = u8v1.slice(3).map(fun(item: Number): String {
                return item.toString(16).padStart(2, "0").toUpperCase()
            }).join(":")
            // A terminal already known from the server keeps its id and session and only gets the
            // new Bluetooth binding; otherwise a fresh device is built from the advert.
            var findDevice = deviceList.find(fun(item: MateDevice): Boolean {
                return item.mac == macHex
            })
            if (findDevice != null) {
                findDevice.blueVersion = ver
                findDevice.bindBluetooth(device)
            } else {
                val opt = MateDeviceOpts(
                    bluetooth = device,
                    blueVersion = ver,
                    brand = brand,
                    product = product,
                    battery = level,
                    mac = macHex,
                    deviceType = code
                )
                findDevice = MateDevice(opt)
            }
            searchList.push(findDevice)
            this.searchList = searchList.slice()
            this._emit("found", findDevice)
            // With a pending focus device, an accepted advert carrying its MAC retries _connect on it.
            // search(focusDevice) only lets adverts containing its MAC through.
            val focusDevice = focusDevice
            if (focusDevice != null && focusDevice.mac == findDevice.mac) {
                _connect(focusDevice)
                this.focusDevice = null
            }
        });
        // Plays wave[step] and hands doStep a callback that advances step, wrapping at the end,
        // and calls _doWave again. The loop goes on only while doStep schedules that callback.
        this._doWave = fun() {
            if (numberEquals(wave.length, 0)) {
                return
            }
            val item = wave[step];
            // An index past the current wave ends playback quietly.
            if (item == null) {
                return
            }
            val doStep = fun(){
                if (step < wave.length - 1) {
                    step = step + 1
                } else {
                    step = 0
                }
                _doWave()
            };
            this.doStep(item, doStep)
        }
    }

    /**
     * Every unit of the main device gets the step, then one write follows. A step longer than 2000
     * ms schedules no callback, so the chain ends on it.
     */
    open fun doStep(step: DeviceWaveStep, cb: (() -> Unit)? = null) {
        this._writeDevice(fun(unit) {
            // switch is forced to 255 and value mirrors speed.
            unit.switch = 255
            unit.speed = step.speed
            unit.strength = step.strength
            unit.depth = step.depth
            unit.value = step.speed
        })
        this._emit("wave", step)
        if (step.time <= 2000) {
            waveTimer = setTimeout(fun() {
                cb?.invoke();
            }, step.time);
        }
    }

    /**
     * Replaces brands as a whole. Each item is turned into a Brand by serialising it to JSON and
     * parsing it back. Failures are logged and passed on to reject.
     */
    open fun getRemoteBrands(): UTSPromise<Unit> {
        return UTSPromise(fun(resolve, reject) {
            if (mateManager == null) {
                reject("尚未挂载伴侣管理器")
                return
            }
            getAllProducts().then(fun(res) {
                this.brands = (res.data as UTSArray<UTSJSONObject>).map(fun(item): Brand {
                    return JSON.parse<Brand>(
                        item.toJSONObject().toJSONString()
                    )!!
                })
                resolve(Unit)
            }).`catch`(fun(r: Any?) {
                console.warn(r)
                reject(r)
            })
        })
    }

    /**
     * Needs mateManager set and brands loaded. The loop does not break, so the last brand with a
     * matching product wins. With no match, brand and product are null and deviceType is 0.
     * Missing numbers default to 0 and a missing mac to "".
     */
    open fun _getMateDeviceOpts(item: UTSJSONObject): MateDeviceOpts {
        val productId = item.getNumber("productId")
        var brand: Brand? = null
        var product: Product? = null
        for (item in brands) {
            val product2 = item.products.find(fun(it): Boolean {
                return numberEquals(it.id, productId)
            })
            if (product2 != null) {
                brand = item
                product = product2
            }
        }
        val deviceType = product?.type ?: 0
        val sessionId = item.getNumber("sessionId")
        var session: Session? = null
        // session is null when sessionId is absent or matches no session.
        session = mateManager!!.sessions.find(fun(item): Boolean {
            return numberEquals(item.id, sessionId)
        })
        return MateDeviceOpts(
            id = item.getNumber("id") ?: 0,
            mac = item.getString("mac") ?: "",
            online = item.getNumber("online") ?: 0,
            battery = item.getNumber("battery") ?: 0,
            values = item.getJSON("unitsValue"),
            brand = brand,
            product = product,
            session = session,
            deviceType = deviceType
        )
    }

    /**
     * Does nothing unless the main device has a Bluetooth binding. func is applied to each unit
     * before a single write, so the units are sent together.
     */
    open fun _writeDevice(func: (unit: DeviceUnit) -> Unit) {
        if (this.mainDevice != null && this.mainDevice!!.bluetooth != null) {
            for (item in this.mainDevice!!.units) {
                func(item)
            }
            this.mainDevice!!.bluetooth?.write()
        }
    }

    /**
     * Builds a new MateDevice for each terminal, replaces deviceList and restores the main device
     * from storage. With no stored id or no match, changeMainDevice(null) stores 0 and emits "".
     */
    open fun getRemoteTerminals(): UTSPromise<Unit> {
        return UTSPromise(fun(resolve, reject) {
            if (mateManager == null) {
                reject("尚未挂载伴侣管理器")
                return
            }
            getMyTerminals().then(fun(res) {
                val data = (res.data as UTSArray<UTSJSONObject>).map(fun(item): MateDevice {
                    return MateDevice(_getMateDeviceOpts(item))
                })
                val mainDeviceId = getStorageSync("mainDeviceId")
                this.deviceList = data
                val mainDevice = data.find(fun(item): Boolean {
                    return numberEquals(item.id, mainDeviceId)
                })
                changeMainDevice(mainDevice)
                resolve(Unit)
            }).`catch`(fun(r: Any?) {
                reject(r)
            })
        })
    }

    /**
     * Type 1 and type 2 are the device types set from the advert brand byte or the product type.
     */
    open fun getBluetoothDevices(): UTSArray<MateDevice> {
        return deviceList.slice().filter(fun(device): Boolean {
            return numberEquals(device.deviceType, 1)
        })
    }

    open fun getNetworkDevices(): UTSArray<MateDevice> {
        return deviceList.slice().filter(fun(device): Boolean {
            return numberEquals(device.deviceType, 2)
        })
    }

    /**
     * Ids not in deviceList are ignored; the same holds for updateBattery and updateParams.
     */
    open fun updateOnline(terminalId: Number, state: Number) {
        val device = deviceList.slice().find(fun(it): Boolean {
            return numberEquals(it.id, terminalId)
        })
        if (device == null) {
            return;
        }
        device.updateOnline(state)
    }

    open fun updateBattery(terminalId: Number, battery: Number) {
        val device = deviceList.slice().find(fun(it): Boolean {
            return numberEquals(it.id, terminalId)
        })
        if (device == null) {
            return;
        }
        console.log("updateBattery", device, battery)
        device.updateBattery(battery)
    }

    open fun updateParams(terminalId: Number, params: UTSJSONObject) {
        val device = deviceList.slice().find(fun(it): Boolean {
            return numberEquals(it.id, terminalId)
        })
        if (device == null) {
            return;
        }
        device.updateParams(params)
    }

    /**
     * The adapter is opened first, and the filter and the scan are set up only in its success
     * callback. With a focus device, only adverts whose hex holds its MAC pass, which works
     * because macHex and ab2hex share the uppercase, colon-separated form. Otherwise adverts must
     * contain the fixed pair "74:65".
     */
    open fun search(focusDevice: MateDevice? = null) {
        bluetooth.open(JeekBluetoothOpenOpts({
            run {
                if (focusDevice != null) {
                    bluetooth.setFilter(fun(device): Boolean {
                        val hex = Companion.ab2hex(device.advertisData)
                        return hex.includes(focusDevice.mac)
                    });
                } else {
                    bluetooth.setFilter(fun(device): Boolean {
                        val hex = Companion.ab2hex(device.advertisData)
                        return hex.includes("74:65")
                    });
                }
                bluetooth.search(JeekBluetoothSearchOpts({
                    run {
                        console.log("正在搜索")
                    }
                }, {
                    run {
                        console.warn("蓝牙搜索失败", it)
                    }
                }))
            }
        }, {
            run {
                console.warn("蓝牙开启失败", it)
            }
        }))
    }

    open fun stopSearch() {
        bluetooth.stopSearch()
    }
    /**
     * After 10 s, if the focus device still has no Bluetooth binding, a toast is shown, scanning
     * stops and lookingForBlue(false) is called. focusDevice itself stays set.
     */
    open fun _startConnectTimer() {
        connectTimer = setTimeout(fun() {
            val focusDevice = focusDevice
            if (focusDevice != null && focusDevice.bluetooth == null) {
                // 绑定状态下一段时间内没有找到可用蓝牙
                showToast(ShowToastOptions(title = "没有找到设备", icon = "none"))
                this.stopSearch()
                focusDevice.lookingForBlue(false)
            }
        }, 10000);
    }

    /**
     * Runs at the start of every _connect, so at most one device waits at a time. The previous
     * device's listener is removed, its Bluetooth is closed if bound, and the timer is cancelled.
     */
    open fun _stopConnectTimer() {
        val focusDevice = this.focusDevice
        if (focusDevice != null) {
            focusDevice.off("blue-state-change", _clearConnectTimer)
            if (focusDevice.bluetooth != null) {
                focusDevice.bluetooth?.close()
            }
        }
        clearTimeout(connectTimer)
        this.focusDevice = null
    }

    /**
     * Order matters. The previous wait is cancelled, an unknown MAC is appended to deviceList, and
     * for type 1 the old main device's Bluetooth is closed before the switch. Then a bound device
     * connects and scanning stops; an unbound one enters the wait path.
     */
    open fun _connect(device: MateDevice) {
        this._stopConnectTimer()
        val deviceList = this.deviceList.slice()
        val knownDevice = deviceList.find(fun(item): Boolean {
            return item.mac == device.mac
        });
        if (knownDevice == null) {
            deviceList.push(device)
            this.deviceList = deviceList.slice()
        }
        if (numberEquals(device.deviceType, 1) && this.mainDevice != null) {
            this.mainDevice!!.bluetooth?.close()
        }
        this.changeMainDevice(device)
        if (device.bluetooth != null) {
            device.bluetooth?.connect()
            this.stopSearch()
        } else {
            // focusDevice is set before search so onFound can match the incoming advert. The
            // listener lets a started connection cancel the timer.
            this.focusDevice = device
            this._startConnectTimer()
            device.lookingForBlue(true)
            device.on("blue-state-change", this._clearConnectTimer)
            this.search(device)
        }
    }

    open fun changeMainDevice(device: MateDevice?) {
        setStorageSync("mainDeviceId", device?.id ?: 0)
        this.mainDevice = device
        if (device != null) {
            this._emit("main-device-change", device)
        } else {
            this._emit("main-device-change", "")
        }
    }

    /**
     * Binds on the server first only when the device has id 0, a manager is present and auth
     * status is 1. finally connects even if binding failed, in which case id stays 0.
     */
    open fun connect(device: MateDevice) {
        if (!numberEquals(device.id, 0) || this.mateManager == null || !numberEquals(this.mateManager?.auth?.status, 1)) {
            this._connect(device)
            return
        }
        bindMyTerminal(object : UTSJSONObject() {
            var mac = device.mac
            var productId = device.productId
        })
            .then(fun(res) {
                val data = res.data as UTSJSONObject
                device.id = data.getNumber("id") ?: 0
                if (numberEquals(device.id, 0)) {
                    console.warn("获取终端id失败", data)
                }
            })
            .`catch`(fun(e: Any?) {
                console.warn("绑定终端失败", e)
            })
            .`finally`() {
                this._connect(device)
            }
        return
    }

    /**
     * A MAC already in deviceList becomes the main device with no server call. Otherwise the
     * device is bound, appended and made main.
     */
    open fun bindTerminal(mac: String): UTSPromise<MateDevice> {
        return UTSPromise(fun(resolve, reject) {
            if (this.mateManager == null || !numberEquals(this.mateManager?.auth?.status, 1)) {
                reject("尚未上线")
                return
            }
            val mateManager = this.mateManager!!
            val _deviceList = this.deviceList.slice()
            val knownDevice = _deviceList.find(fun(item): Boolean {
                return item.mac == mac
            });
            if (knownDevice != null) {
                this.changeMainDevice(knownDevice)
                resolve(knownDevice)
                return
            }
            bindMyTerminal(_uO("mac" to mac))
                .then(fun(res) {
                    val device = MateDevice(_getMateDeviceOpts(res.data as UTSJSONObject))
                    _deviceList.push(device)
                    this.deviceList = _deviceList.slice()

                    // This request's result is neither awaited nor checked; resolve does not wait
                    // for it.
                    uni_request<Any>(RequestOptions(
                        url = "https://api.example/ai-server/mate/bind_terminal_user?mac=" + mac + "&user_id=" + mateManager.auth.mine.id.toString(10)
                    ))

                    this.changeMainDevice(device)
                    resolve(device)
                })
                .`catch`(fun(e: Any?) {
                    console.warn("绑定终端失败", e)
                    reject("绑定终端失败")
                })
        })
    }

    /**
     * No-op default, replaced in the constructor so the wave loop can call itself.
     */
    open var _doWave = fun() {}
    /**
     * The pending step is cancelled and wave emptied before a zero step is written. Its time of
     * 0xff * 10 = 2550 ms is over 2000, so no timer follows.
     */
    open fun clearWave() {
        clearTimeout(waveTimer)
        step = 0
        wave = utsArrayOf()
        this.doStep(DeviceWaveStep(0, 0, 0, 0xff * 10))
    }

    /**
     * Each 32-bit number packs one step, high byte to low: the top three bytes become the first
     * three constructor arguments and the low byte times 10 the fourth. For example, 0x01020364
     * gives 1, 2, 3 and 1000. Playback restarts at step 0 at once.
     */
    open fun bindWave(waveData: UTSArray<Number>) {
        clearTimeout(waveTimer)
        wave = waveData.map(fun(number): DeviceWaveStep {
            val uint = number.toLong();
            return DeviceWaveStep(
                ((uint shr (8 * 3)) and 0xffL),
                ((uint shr (8 * 2)) and 0xffL),
                ((uint shr (8 * 1)) and 0xffL),
                ((uint) and 0xffL) * 10
            )
        })
        step = 0
        _doWave()
    }

    /**
     * Cancels both timers, destroys the Bluetooth manager and empties both lists; mainDevice and
     * focusDevice are left as they are.
     */
    open fun destroy() {
        clearTimeout(waveTimer)
        clearTimeout(connectTimer)
        bluetooth.destroy()
        searchList = utsArrayOf()
        deviceList = utsArrayOf()
    }

    open var _clearConnectTimer = fun(_: Any?) {}

    companion object {

        /**
         * Each byte becomes two uppercase hex digits, so [10, 255] gives ["0A", "FF"], and ab2hex
         * joins them as "0A:FF".
         */
        fun ab2hexArr(buffer: ArrayBuffer): UTSArray<String> {
            val u8 = Uint8Array(buffer)
            val u8_2 = utsArrayOf<String>();
            u8.forEach(fun(item: Number, idx: Number, array: Uint8Array) {
                u8_2.push(item.toString(16).padStart(2, "0").toUpperCase())
            })
            return u8_2
        }
        fun ab2hex(buffer: ArrayBuffer): String {
            return ab2hexArr(buffer).join(":")
        }
    }
}
