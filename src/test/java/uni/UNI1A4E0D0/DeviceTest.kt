/*
 * Drives the play tab's device features end to end against simulated Bluetooth peers and the test
 * backend. Toy stands in for a device in range: it sends an advert to running scans, captures the
 * app's GATT connection, replays notifications and reports the last bytes written. DeviceRest
 * prepares server-side state, such as bound terminals and chats, before a launch. DeviceSteps
 * chains launch, opening the play tab, scanning and connecting, and the tests build on these
 * steps. Each test starts with no server terminals and checks the UI tree, local storage and the
 * backend's records.
 */
package uni.UNI1A4E0D0

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import io.dcloud.uniapp.extapi.Feedback
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.elements
import io.dcloud.uniapp.vue.findByClass
import io.dcloud.uniapp.vue.findComponent
import io.dcloud.uniapp.vue.hasHandler
import io.dcloud.uniapp.vue.texts
import io.dcloud.uts.numberEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uni.UNI1A4E0D0.AppHarness.byClass
import uni.UNI1A4E0D0.DeviceSteps.clickable
import uni.UNI1A4E0D0.DeviceSteps.connectFoundToy
import uni.UNI1A4E0D0.DeviceSteps.openPlayTab
import uni.UNI1A4E0D0.AppHarness.idle
import uni.UNI1A4E0D0.AppHarness.root
import uni.UNI1A4E0D0.AppHarness.server
import uni.UNI1A4E0D0.AppHarness.shows
import uni.UNI1A4E0D0.AppHarness.tap
import uni.UNI1A4E0D0.AppHarness.waitUntil
import java.util.UUID

/** A toy or terminal in Bluetooth range: its advert, and a GATT that records writes and sends notifications. */
class Toy(val mac: String, brand: Int, version: Int, productId: Int, battery: Int) {
    /**
     * The adapter must already be enabled by radioOn for the tests that scan, and the non-null
     * assertion fails fast on a bad MAC.
     */
    val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)!!
    private val service = BluetoothGattService(uuid("FFE0"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val notifier = BluetoothGattCharacteristic(uuid("FFE1"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
    private val writer = BluetoothGattCharacteristic(uuid("FFE2"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0)
    /**
     * Null until the app calls connect on this device; send and written assert it is set.
     */
    var gatt: BluetoothGatt? = null
    /**
     * The leading 14 counts the bytes after it: 0xFF, two fixed bytes, brand, version, two
     * product-id bytes, battery and the six MAC bytes. The product id is big-endian, so 1 becomes
     * 0x00, 0x01. Each MAC octet is parsed as hex, so "3C" gives 0x3C.
     */
    private val advert = byteArrayOf(14, 0xFF.toByte(), 0x74, 0x65, brand.toByte(), version.toByte(),
        (productId shr 8).toByte(), productId.toByte(), battery.toByte()) + mac.split(":").map { it.toInt(16).toByte() }

    init {
        // The notifier gets the standard client-configuration descriptor (0x2902) that
        // notification subscription writes to.
        notifier.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0))
        service.addCharacteristic(notifier)
        service.addCharacteristic(writer)
        // The interceptor runs when the app opens a GATT connection. It records the handle and
        // only then exposes the service, so the app's discovery finds FFE0 on this handle.
        shadowOf(device).setGattConnectionInterceptor { g ->
            gatt = g
            shadowOf(g).addDiscoverableService(service)
            shadowOf(g).allowCharacteristicNotification(notifier)
        }
    }

    /** The advert reaches every scan running now. */
    fun advertise() {
        // Signal strength is fixed at -50 and the timestamp at 0.
        val result = ScanResult(device, ScanRecord.parseFromBytes(advert), -50, 0L)
        // Iterates a copy of the scan callbacks, so a callback that starts or stops a scan while
        // handling the result does not change the set being walked. A toy advertised before any
        // scan starts is never seen.
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.toList().forEach { it.onScanResult(1, result) }
    }
    /**
     * Reports a successful link; until this runs the app sees the toy as still connecting.
     */
    fun accept() = shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
    @Suppress("DEPRECATION")
    fun send(vararg bytes: Int) {
        // Ints are truncated to bytes, so 0xAA becomes -86 on the wire.
        notifier.value = ByteArray(bytes.size) { bytes[it].toByte() }
        // The deprecated two-argument callback is called directly, which is why deprecation is
        // suppressed above.
        shadowOf(gatt!!).gattCallback.onCharacteristicChanged(gatt!!, notifier)
    }
    /**
     * Only the most recent write is kept, mapped back to 0..255 so it compares with frames written
     * as 0xAA. It is empty if nothing was written.
     */
    fun written(): List<Int> = shadowOf(gatt!!).latestWrittenBytes?.map { it.toInt() and 0xFF } ?: emptyList()

    companion object {
        // Puts the four hex digits into the fixed template, so "FFE1" gives
        // 6E40FFE1-B5A3-F393-E0A9-E50E24DCCA9E.
        fun uuid(s: String): UUID = UUID.fromString("6E40$s-B5A3-F393-E0A9-E50E24DCCA9E")
        fun radioOn() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            // Runs before a Toy is built or a scan is tapped, so permission checks and the adapter
            // state pass when the app looks.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        }
    }
}

/** The demo user's REST calls made before a launch (an earlier session in the app). */
object DeviceRest {
    /**
     * Logs in once on first use; every later call reuses the same bearer token.
     */
    val token by lazy { AppHarness.login("demo@example.com", "demo123") }
    fun call(method: String, path: String, body: String? = null): com.google.gson.JsonElement {
        // Evaluated and discarded: only the getter's side effects count here, ahead of reading
        // backend.url.
        server
        val conn = java.net.URL(System.getProperty("backend.url") + path).openConnection() as java.net.HttpURLConnection
        conn.requestMethod = method
        conn.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            // doOutput is set before the stream is opened; writing a body without it fails.
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        // A 4xx or 5xx status makes inputStream throw, so any refused setup call fails the test
        // here.
        return com.google.gson.JsonParser.parseString(conn.inputStream.bufferedReader().readText())
    }
    /** A terminal bound to demo; returns its id. */
    fun terminal(mac: String, productId: Int) = call("POST", "/api/terminals", "{\"mac\":\"$mac\",\"productId\":$productId}").asJsonObject.get("id").asLong
    /** A chat of demo's with the first seeded mate; returns its id. */
    fun chat(): Long {
        // first() throws if the server has no seeded mates.
        val mateId = server.mates.keys.first()
        return call("POST", "/api/chats", "{\"mateId\":$mateId,\"favor\":0,\"defaultFlag\":false}").asJsonObject.get("id").asLong
    }
}

/** Steps the device tests share. */
object DeviceSteps {
    /** The innermost clickable node under [under] that shows [text]. */
    fun clickable(text: String, under: VNode? = null): VNode =
        (under?.elements() ?: root().elements()).filter { it.hasHandler("click") && it.texts().any { t -> t.contains(text) } }
            .minByOrNull { it.texts().size } ?: throw AssertionError("nothing clickable shows \"$text\": ${AppHarness.texts()}")

    fun openPlayTab() {
        // Status 1 is the signed-in-and-connected state; the footer tab is tapped only after that.
        waitUntil(5000, "signed in and connected") { numberEquals(mateManager.status, 1) }
        tap(clickable(t("pages.play"), byClass("app-footer")))
        waitUntil(3000, "play tab") { root().findByClass("app-play").isNotEmpty() }
    }

    /** Signed in, a Jeek Egg (version 2) found by the Bluetooth search is picked and asked for a link. */
    fun pickFoundToy(mac: String): Toy {
        // Called before the Toy is built, because the constructor reads the default adapter.
        Toy.radioOn()
        val toy = Toy(mac, 0x73, 2, 1, 80)
        AppHarness.launch("demo@example.com")
        openPlayTab()
        tap(clickable(t("play.searchByBluetooth")))
        // Sent after the search tap so that a scan is already running to receive it.
        toy.advertise()
        waitUntil(3000, "toy listed") { root().findByClass("bluetooth-item").isNotEmpty() }
        tap(byClass("bluetooth-item"))
        // Both conditions are needed: gatt set means the app really called connect, not just that
        // the box opened.
        waitUntil(3000, "bluetooth box") { root().findByClass("bluetooth-box").isNotEmpty() && toy.gatt != null }
        return toy
    }

    /** As [pickFoundToy], and the toy accepts the link and reports its status. */
    fun connectFoundToy(mac: String): Toy {
        val toy = pickFoundToy(mac)
        toy.accept()
        // Sent after accept; the "connected" label is expected only once this status frame
        // arrives.
        toy.send(0x55, 0x01, 80, 0, 0, 0, 0xAA)
        waitUntil(3000, "connected") { byClass("bluetooth-box").texts().contains(t("common.connected")) }
        return toy
    }
}

@RunWith(RobolectricTestRunner::class)
class DeviceTest {
    /**
     * Clears terminals so each test binds its own MACs, and single-match lookups on
     * server.terminals stay unambiguous.
     */
    @org.junit.Before
    fun freshServerDevices() = server.terminals.clear()

    @Test
    fun playTabMainDeviceAndShop() {
        val sent = ArrayList<Any?>()
        // This proxy counts as an installed WeChat and records each request. A dynamic proxy that
        // returns null from a method with a primitive return type throws, so other boolean and int
        // methods get false and 0.
        uts.sdk.modules.snSigninWeixin.snWXApi = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
            when (m.name) { "isWXAppInstalled" -> true; "sendReq" -> { sent.add(a[0]); true }; else -> if (m.returnType == Boolean::class.javaPrimitiveType) false else if (m.returnType == Int::class.javaPrimitiveType) 0 else null }
        } as IWXAPI
        val boxId = DeviceRest.terminal("3C:71:BF:00:34:02", 2)
        DeviceRest.terminal("3C:71:BF:00:34:01", 1)
        AppHarness.launch("demo@example.com")
        openPlayTab()
        waitUntil(3000, "device tiles") { shows("Jeek Box") && shows("Jeek Egg") }
        assertTrue(shows(t("play.searchByBluetooth")) && shows(t("play.ScanToConnect")))

        tap(clickable(t("play.jeekStore")))
        // The store tile sends exactly one mini-program launch request, with the shop path.
        assertEquals("addon/shop/pages/index", (sent.single() as WXLaunchMiniProgram.Req).path)
        // With no API object the same tap falls back to a toast.
        uts.sdk.modules.snSigninWeixin.snWXApi = null
        tap(clickable(t("play.jeekStore")))
        assertEquals("WeChat not installed", AppHarness.lastToast())

        tap(clickable("Jeek Box", byClass("app-play-terminal-list")))
        waitUntil(3000, "main device") { root().findByClass("network-box").isNotEmpty() }
        // Both sides are compared as doubles, because storage may give the id back as a different
        // Number type than the Long returned by the server.
        assertEquals(boxId.toDouble(), (getStorageSync("mainDeviceId") as Number).toDouble(), 0.0)
        // The first clickable node in the action list clears the main device, which stores 0 as
        // the id.
        tap(byClass("action-list").elements().first { it.hasHandler("click") })
        waitUntil(3000, "device grid") { root().findByClass("network-box").isEmpty() && shows("Jeek Egg") }
        assertEquals(0.0, (getStorageSync("mainDeviceId") as Number).toDouble(), 0.0)
    }

    @Test
    fun searchConnectAndDisconnectToy() {
        val toy = connectFoundToy("3C:71:BF:00:35:01")
        // The bound record's product id matches the 1 in the Toy's advert.
        assertTrue(server.terminals.values.any { it.mac == toy.mac && it.productId == 1L })
        assertTrue(byClass("bluetooth-box").findByClass("mate-device-battery").isNotEmpty())

        tap(byClass("bluetooth-box").findByClass("btn").first { it.hasHandler("click") })
        assertTrue(Feedback.log.any { it.contains(t("play.doYouWantToDisconnect")) })
        // Confirms the modal opened by the disconnect button; the label then changes to
        // disconnected.
        Feedback.answerModal(true)
        waitUntil(3000, "disconnected") { byClass("bluetooth-box").texts().contains(t("common.disConnected")) }
    }

    @Test
    fun aRefusedLinkLeavesTheToyDisconnected() {
        val toy = DeviceSteps.pickFoundToy("3C:71:BF:00:35:02")
        assertTrue(byClass("bluetooth-box").texts().contains(t("common.connecting")))
        // The link fails instead of being accepted, so the box moves straight from connecting to
        // disconnected.
        shadowOf(toy.device).simulateGattConnectionChange(BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED)
        waitUntil(3000, "disconnected") { byClass("bluetooth-box").texts().contains(t("common.disConnected")) }
    }

    @Test
    fun controlToyPadModesAndUnits() {
        val toy = connectFoundToy("3C:71:BF:00:36:01")

        // free pad: the unflagged unit (thrust, 0..200) follows the pad's y; release zeroes it
        val pad = root().findComponent("app-control-board")!!
        // idle lets the write reach the GATT before written() reads it. The y of 0.5 over the
        // 0..200 range gives 100 in the third unit slot.
        pad.emit("control", ControlData(0.2, 0.5, 1, 1)); idle()
        assertEquals(listOf(0x55, 0x02, 0, 0, 100, 0xAA), toy.written())
        pad.emit("end"); idle()
        assertEquals(listOf(0x55, 0x02, 0, 0, 0, 0xAA), toy.written())

        // modes: "soft" steps 0x1E then 0x28 every 500 ms; tapping it again stops
        tap(clickable(t("play.mode"), byClass("bluetooth-box")))
        tap(byClass("mode-item"))
        // Checked with no idle, so the first soft step is written at once when the mode is tapped.
        assertEquals(listOf(0x55, 0x02, 0x1E, 0x1E, 0x1E, 0xAA), toy.written())
        // 520 ms is just past one 500 ms period, so exactly one more step has happened.
        idle(520)
        assertEquals(listOf(0x55, 0x02, 0x28, 0x28, 0x28, 0xAA), toy.written())
        tap(byClass("mode-item"))
        assertEquals(listOf(0x55, 0x02, 0, 0, 0, 0xAA), toy.written())

        // units: the light switch, then the vibe slider
        val circles = root().findByClass("mate-device-unit-control-circle")
        // The second circle toggles the second slot, giving 0, 1, 0.
        tap(circles[1])
        assertEquals(listOf(0x55, 0x02, 0, 1, 0, 0xAA), toy.written())
        // The first circle selects the vibe unit, so the slider's 120 lands in the first slot
        // while the light stays 1.
        tap(circles[0])
        root().findComponent("slider")!!.emit("change", 120); idle()
        assertEquals(listOf(0x55, 0x02, 120, 1, 0, 0xAA), toy.written())
        assertTrue(shows("120"))
    }

    @Test
    fun scanTerminalQrToBind() {
        Toy.radioOn()
        // Set before the tap so the scanner returns this MAC as the QR content.
        uts.sdk.modules.hwScankit.scanAnswer = "3C:71:BF:00:37:01"
        AppHarness.launch("demo@example.com")
        openPlayTab()
        tap(clickable(t("play.ScanToConnect")))
        waitUntil(3000, "network box") { root().findByClass("network-box").isNotEmpty() }
        val terminal = server.terminals.values.single { it.mac == "3C:71:BF:00:37:01" }
        // The scan passes only a MAC, so product id 2 comes from the app's binding flow; the test
        // asserts it.
        assertEquals(2L, terminal.productId)
        assertTrue(shows("Jeek Box") && shows(t("play.offline")) && shows(t("play.emptySessionTip")))
    }

    @Test
    fun networkTerminalWakeSleepBindStatus() {
        val mac = "3C:71:BF:00:38:01"
        val tid = DeviceRest.terminal(mac, 2)
        val chatId = DeviceRest.chat()
        AppHarness.launch("demo@example.com")
        openPlayTab()
        waitUntil(3000, "tile") { shows("Jeek Box") }
        tap(clickable("Jeek Box", byClass("app-play-terminal-list")))
        waitUntil(3000, "network box") { root().findByClass("network-box").isNotEmpty() }

        tap(clickable(t("play.bindSession"), byClass("network-box")))
        tap(byClass("network-box").findByClass("chat-item").first())
        // Binding is done only when the server holds this chat id and the empty-session tip has
        // gone.
        waitUntil(3000, "session bound") { server.terminals[tid]!!.sessionId == chatId && shows(t("play.offline")) && !shows(t("play.emptySessionTip")) }

        // online 1 with battery 42 should show standby and a progress width of "42%".
        server.terminalPush(mac, online = 1, battery = 42)
        waitUntil(3000, "standby") { shows(t("play.standby")) }
        assertEquals("42%", byClass("network-box").findByClass("progress").first().props["style"].let { (it as Map<*, *>)["width"] })
        tap(clickable(t("play.awaken")))
        // Awaken moves the server record to online 2 and the label to running.
        waitUntil(3000, "running") { shows(t("play.running")) && server.terminals[tid]!!.online == 2 }

        // a unit value set on the terminal arrives over the socket
        val conn = java.net.URL(System.getProperty("backend.url") + "/ai-server/mate/config_terminal?mac=$mac&name=motor&value=70").openConnection()
        // Opening the input stream is what sends the GET; it is closed at once because the body is
        // not used.
        conn.getInputStream().close()
        waitUntil(3000, "motor 70") { shows("70") }

        tap(clickable(t("play.dormancy")))
        waitUntil(3000, "standby again") { shows(t("play.standby")) && server.terminals[tid]!!.online == 1 }
    }

    @Test
    fun configureTerminalWifiOverBluetooth() {
        Toy.radioOn()
        val mac = "3C:71:BF:00:39:01"
        val tid = DeviceRest.terminal(mac, 2)
        DeviceRest.call("PUT", "/api/terminals/$tid", "{\"terminalId\":$tid,\"sessionId\":${DeviceRest.chat()}}")
        // It uses the same MAC as the bound terminal, so the app's networking search should accept
        // this advert.
        val box = Toy(mac, 0x54, 2, 2, 90)
        AppHarness.launch("demo@example.com")
        openPlayTab()
        waitUntil(3000, "tile") { shows("Jeek Box") }
        tap(clickable("Jeek Box", byClass("app-play-terminal-list")))
        // The session is bound through the PUT above, so the box shows the offline tip and the
        // networking button.
        waitUntil(3000, "networking button") { shows(t("play.deviceOfflineTip")) }
        tap(clickable(t("pages.networking"), byClass("network-box")))
        box.advertise()
        waitUntil(3000, "gatt") { box.gatt != null }
        box.accept()
        // The list is expected to show home, cafe and "-65DBm". 0x41 is 65, and it follows "home"
        // in the frame.
        box.send(0x55, 0x02, 'h'.code, 'o'.code, 'm'.code, 'e'.code, 0x41, 0, 'c'.code, 'a'.code, 'f'.code, 'e'.code, 0x32, 0, 0xAA)
        waitUntil(3000, "wifi list") { shows("home") && shows("cafe") && shows("-65DBm") }

        tap(clickable("home", byClass("network-connection")))
        tap(byClass("jeek-input"), "input", UniInputEvent("pw1"))
        tap(clickable(t("common.confirm"), byClass("network-connection")))
        // The join request carries the SSID, then 0x1F, then the typed password, all inside the
        // 0x55 and 0xAA frame.
        assertEquals(listOf(0x55, 0x02, 'h'.code, 'o'.code, 'm'.code, 'e'.code, 0x1F, 'p'.code, 'w'.code, '1'.code, 0xAA), box.written())
        box.send(0x55, 0x01, 90, 0, 7, 0xAA)
        // The status frame 0x01 with a 7 in the last data slot should map to the
        // incorrect-password tip.
        waitUntil(3000, "error tip") { shows(t("play.incorrectPassword")) }

        // Confirming again resends. This time the reply has a 2 in the fourth byte, which should
        // show the check-Wi-Fi wait.
        tap(clickable(t("common.confirm"), byClass("network-connection")))
        box.send(0x55, 0x01, 90, 2, 0, 0xAA)
        waitUntil(3000, "waiting") { shows(t("play.checkWifi")) }
        // The server push that the terminal is online ends the wait with a toast and standby.
        server.terminalPush(mac, online = 1)
        waitUntil(3000, "online") { AppHarness.lastToast() == t("play.equipmentOnline") && shows(t("play.standby")) }
    }
}
