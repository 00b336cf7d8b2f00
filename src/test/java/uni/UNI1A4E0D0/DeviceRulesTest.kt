/*
 * Exercises the device layer beneath the pages. LinkDouble stands in for the radio link: it
 * records every frame DeviceBluetooth writes as unsigned bytes and feeds in notices as if the toy
 * had sent them. Adverts go in through foundCallback, MateDevice objects come back through the
 * manager's "found" event, and status frames then set what write() encodes, checked byte for byte.
 * Wave presets are checked through "wave" events and the last frame. AppRouter's route filter and
 * back rules are tested, and so are the play tab's error toasts with WeChat and the scanner
 * answered by stubs.
 */
package uni.UNI1A4E0D0

import com.google.gson.JsonObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import io.dcloud.uniapp.framework.PageRouter
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Uint8Array
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1A4E0D0.AppHarness.byClass
import uni.UNI1A4E0D0.DeviceSteps.clickable
import uni.UNI1A4E0D0.DeviceSteps.openPlayTab
import uni.UNI1A4E0D0.AppHarness.idle
import uni.UNI1A4E0D0.AppHarness.page
import uni.UNI1A4E0D0.AppHarness.server
import uni.UNI1A4E0D0.AppHarness.shows
import uni.UNI1A4E0D0.AppHarness.tap
import uni.UNI1A4E0D0.AppHarness.waitUntil

/** A radio link at the module boundary: what DeviceBluetooth writes is kept, notices are fed in. */
class LinkDouble(id: String, vararg advert: Int) : JeekBluetoothDevice(JeekBluetoothDeviceOptions(id, "toy", bytes(*advert))) {
    /**
     * Each byte is masked to 0..255 so frames compare directly with literals such as 0xAA.
     */
    val frames = ArrayList<List<Int>>()
    /**
     * Only records; nothing is sent anywhere.
     */
    override fun write(opts: JeekBluetoothDeviceWriteOpts) { frames.add(opts.buffer.toByteBuffer().array().map { it.toInt() and 0xFF }) }
    fun feed(vararg frame: Int) = notice(bytes(*frame))
    /**
     * The ints go into a Uint8Array, and its buffer is what the device code receives.
     */
    companion object { fun bytes(vararg b: Int): ArrayBuffer = Uint8Array(_uA<Number>(*b.toTypedArray())).buffer }
}

@RunWith(RobolectricTestRunner::class)
class DeviceRulesTest {
    /**
     * These six bytes end each advert; found devices report them as colon-separated hex, e.g.
     * 3C:71:BF:0A:00:E1.
     */
    private val mac = intArrayOf(0x3C, 0x71, 0xBF, 0x0A, 0x00, 0xE1)

    /** Signed in with the catalogue loaded; the toys found by the device manager are collected. */
    private fun devices(): Pair<DeviceManager, MutableList<MateDevice>> {
        AppHarness.launch("demo@example.com")
        val dm = mateManager.deviceManager
        // Adverts are fed only once brands are loaded and mateManager's status is 1.
        waitUntil(5000, "catalogue and terminals") { dm.brands.size > 0 && numberEquals(mateManager.status, 1) }
        val found = ArrayList<MateDevice>()
        // Registered after launch, so only devices from the adverts fed by the test are collected.
        dm.on("found") { found.add(it as MateDevice) }
        return dm to found
    }

    @Test
    fun advertParsingAndFrameEncoding() {
        val (dm, found) = devices()
        // In these adverts, going by the test's own comment and assertions, the third byte is the
        // brand, the fourth the version, the sixth the product and the seventh the battery, then
        // the MAC.
        val egg = LinkDouble("E1", 0x74, 0x65, 0x73, 0x01, 0x00, 0x01, 55, *mac)
        val box = LinkDouble("E2", 0x74, 0x65, 0x54, 0x02, 0x00, 0x02, 66, *mac.copyOf(5), 0xE2)
        // egg appears twice, and E6 carries one byte where the MAC should be; both are among those
        // dropped.
        listOf(egg, box, egg, LinkDouble("E3", 0x74, 0x65, 0x73, 0x03, 0x00, 0x01, 1, *mac),
            LinkDouble("E4", 0x74, 0x65, 0x73, 0x02, 0x00, 0x09, 1, *mac), LinkDouble("E5", 0x74, 0x65, 0x11, 0x01, 0x00, 0x02, 1, *mac.copyOf(5), 0xE5),
            LinkDouble("E6", 0x74, 0x65, 0x11, 0x01, 0x00, 0x02, 1, 0x01))
            .forEach { dm.bluetooth.foundCallback(it) }
        // repeated deviceId, version 3, unknown product 9 and an advert cut short of its MAC are dropped; an unknown brand byte gives type 0
        assertEquals(listOf("Jeek Egg" to 1, "Jeek Box" to 2, "Jeek Box" to 0), found.map { it.productName to it.deviceType.toInt() })
        assertEquals(listOf("3C:71:BF:0A:00:E1", "3C:71:BF:0A:00:E2", "3C:71:BF:0A:00:E5"), found.map { it.mac })
        assertEquals(listOf(55, 66), found.take(2).map { it.battery.toInt() })
        val (eggDev, boxDev) = found

        // nothing is written before the first status frame; frames without 55..AA are ignored
        eggDev.bluetooth!!.write()
        // The first frame lacks the leading 0x55 and the second the trailing 0xAA, so the battery
        // stays 55.
        egg.feed(0x01, 40, 0xAA); egg.feed(0x55, 0x01, 40, 0x00)
        assertTrue(egg.frames.isEmpty() && numberEquals(eggDev.battery, 55))
        // version 1 status: battery, then 6-byte unit records (id, ability bits, switch, speed, strength, depth)
        egg.feed(0x55, 0x01, 44, 1, 0x05, 255, 10, 20, 30, 3, 0x0A, 0, 5, 6, 7, 9, 0xAA)
        val vibe = eggDev.units[0]
        assertEquals(listOf(true, false, true, false), listOf(vibe.switchAbility, vibe.speedAbility, vibe.strengthAbility, vibe.depthAbility))
        assertEquals(listOf(255, 10, 20, 30, 44), listOf(vibe.switch, vibe.speed, vibe.strength, vibe.depth, eggDev.battery).map { it.toInt() })
        assertTrue(eggDev.units[2].speedAbility && numberEquals(eggDev.units[2].depth, 7))
        eggDev.bluetooth!!.write()
        val f = egg.frames.single()
        // Every unit is written as its id, 0x0F and four values, whatever ability was reported;
        // unit 2 had no record, so its values are zero.
        assertEquals(listOf(0x55, 0x02, 1, 0x0F, 255, 10, 20, 30, 2, 0x0F, 0, 0, 0, 0, 3, 0x0F, 0, 5, 6, 7, 0xAA), f)
        eggDev.bluetooth!!.writeWifi("ab", "c")
        // writeWifi on the version 1 egg adds no frame.
        assertEquals(1, egg.frames.size)

        // version 2 network terminal: status (battery, wifi state, error), one value byte per unit, wifi frame
        box.feed(0x55, 0x01, 70, 2, 0, 0xAA)
        assertTrue(numberEquals(boxDev.battery, 70) && numberEquals(boxDev.wifiState, 2))
        boxDev.units[0].value = 5; boxDev.units[1].value = 1
        // Version 2 writes one value byte per unit: 55 02 05 01 AA.
        boxDev.bluetooth!!.write()
        boxDev.bluetooth!!.writeWifi("ab", "c")
        // a name beyond ASCII goes as its UTF-8 bytes, as the Wi-Fi list is read
        boxDev.bluetooth!!.writeWifi("家", "c")
        // Wi-Fi frames are the name bytes, 0x1F, then the password bytes: "ab"/"c" gives 61 62 1F
        // 63, and 家 gives its UTF-8 bytes E5 AE B6.
        assertEquals(listOf(listOf(0x55, 0x02, 5, 1, 0xAA), listOf(0x55, 0x02, 0x61, 0x62, 0x1F, 0x63, 0xAA),
            listOf(0x55, 0x02, 0xE5, 0xAE, 0xB6, 0x1F, 0x63, 0xAA)), box.frames)
    }

    @Test
    fun waveStepsFromPresets() {
        val (dm, found) = devices()
        val link = LinkDouble("W1", 0x74, 0x65, 0x73, 0x02, 0x00, 0x01, 50, *mac)
        dm.bluetooth.foundCallback(link)
        link.feed(0x55, 0x01, 50, 0, 0, 0, 0xAA)
        // The wave is played only on the main device, here the single toy found.
        dm.changeMainDevice(found.single())
        val steps = ArrayList<List<Int>>()
        dm.on("wave") { val s = it as DeviceWaveStep; steps.add(listOf(s.speed, s.strength, s.depth, s.time).map { n -> n.toInt() }) }

        // "stairs": four packed steps of 500 ms, then round again
        dm.bindWave(baseModes.first { it.name == "stairs" }.actions)
        idle(2010)
        // In 2010 ms four 500 ms steps run and the fifth starts the round again; the last frame is
        // the one for that fifth step.
        assertEquals(listOf(listOf(0x14, 0x14, 0x0A, 500), listOf(0x28, 0x28, 0x14, 500), listOf(0x3C, 0x3C, 0x1E, 500),
            listOf(0x50, 0x50, 0x28, 500), listOf(0x14, 0x14, 0x0A, 500)), steps)
        assertEquals(listOf(0x55, 0x02, 0x14, 0x14, 0x14, 0xAA), link.frames.last())

        // a step longer than 2000 ms is held; clearWave sends the zero step and stops
        steps.clear()
        // The low byte times 10 is the time: 0xC9 is 201, so the first step lasts 2010 ms, and the
        // second never starts within 2500 ms.
        dm.bindWave(_uA<Number>(0x010203C9, 0x05060701))
        idle(2500)
        assertEquals(listOf(listOf(1, 2, 3, 2010)), steps)
        dm.clearWave()
        idle(3000)
        // clearWave emits a zero step of 2550 ms and then nothing more.
        assertEquals(listOf(listOf(1, 2, 3, 2010), listOf(0, 0, 0, 2550)), steps)
        assertEquals(listOf(0x55, 0x02, 0, 0, 0, 0xAA), link.frames.last())
    }

    @Test
    fun appRouterModeFilterAndBack() {
        AppHarness.launch()
        val router = AppRouter(_uA(
            _uO("name" to "plan", "title" to "plan", "mode" to "pc", "path" to "/pages/mine/plan/plan"),
            _uO("name" to "login", "title" to "login", "path" to "/pages/login/login",
                "children" to _uA(_uO("name" to "home", "title" to "home", "path" to "/pages/index/index"))),
            _uO("name" to "webview", "title" to "webview", "mode" to "phone", "path" to "/pages/webview/webview"),
            _uO("name" to "agreement", "title" to "agreement", "path" to "/pages/agreement/agreement?title=Terms&url=https://www.example.com/terms")))
        // "plan", with mode "pc", is left out; routes with no mode or with "phone" stay.
        assertEquals(listOf("login", "webview", "agreement"), router.routes.map { it.name })
        val home = router.find("home")!!
        assertEquals(1, home.level.toInt())
        assertEquals("login", home.getParent()!!.name)

        // a single page goes to its route's parent, a top route to the third route, more pages go back
        router.back(); idle(200)
        // The first back lands on login, home's parent in this table.
        assertEquals("pages/login/login", page().route)
        router.back(); idle(200)
        // Login is a top route, so back goes to the third route, agreement.
        assertEquals("pages/agreement/agreement", page().route)
        PageRouter.navigateTo("/pages/webview/webview"); idle(200)
        router.back(); idle(200)
        // With two pages on the stack, back simply pops webview.
        assertEquals("pages/agreement/agreement", page().route)
    }

    @Test
    fun playTabErrorToasts() {
        Toy.radioOn()
        // Every boolean method answers false, every int method 0 and the rest null, so WeChat
        // counts as not installed.
        uts.sdk.modules.snSigninWeixin.snWXApi = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else if (m.returnType == Int::class.javaPrimitiveType) 0 else null
        } as IWXAPI
        uts.sdk.modules.hwScankit.scanAnswer = "3C:71:BF:00:13:01"
        AppHarness.launch()
        tap(clickable(t("pages.play"), byClass("app-footer")))
        tap(clickable(t("play.jeekStore")))
        assertEquals("WeChat not installed", AppHarness.lastToast())
        tap(clickable(t("play.ScanToConnect")))
        // The scanned MAC toasts "尚未上线" when the app runs signed out.
        waitUntil(3000, "offline toast") { AppHarness.lastToast() == "尚未上线" }

        // A terminal with the scanned MAC that already belongs to another owner, so binding fails
        // and the owner is unchanged.
        server.terminals[990L] = backend.BackendServer.Terminal(990L, "3C:71:BF:00:13:01", 2L, 424242L, JsonObject())
        AppHarness.launch("demo@example.com")
        openPlayTab()
        tap(clickable(t("play.ScanToConnect")))
        waitUntil(3000, "bind failure toast") { AppHarness.lastToast() == "绑定终端失败" }
        assertEquals(424242L, server.terminals[990L]!!.ownerId)
    }

    @Test
    fun toyNotFoundAfterTimeout() {
        Toy.radioOn()
        DeviceRest.terminal("3C:71:BF:00:35:99", 1)
        AppHarness.launch("demo@example.com")
        openPlayTab()
        waitUntil(3000, "tile") { shows("Jeek Egg") }
        tap(clickable("Jeek Egg", byClass("app-play-terminal-list")))
        waitUntil(3000, "looking for the toy") { shows(t("play.attemptingToConnectDevice")) }
        // Over 10 s with no toy found: the search gives up, toasts, and the tile shows
        // disconnected.
        idle(10100)
        assertEquals("没有找到设备", AppHarness.lastToast())
        assertTrue(shows(t("common.disConnected")) && !shows(t("play.attemptingToConnectDevice")))
    }
}
