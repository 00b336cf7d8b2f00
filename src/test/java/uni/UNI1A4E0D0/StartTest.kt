/*
 * Drives the launched app through AppHarness and checks the launch route, sign-in with a stored
 * account, tab switching, the order of back presses and the update check with its download and
 * install. Each test starts with launch(). With an account email it starts signed in as that
 * account. It then taps rendered nodes found by class or text and polls with waitUntil or idle
 * until the asynchronous work settles. Tabs are matched to footer items by position in the tabs
 * list. The server's apk file and version record are changed only inside try/finally, so later
 * tests see them restored.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.Feedback
import io.dcloud.uniapp.vue.findByClass
import io.dcloud.uniapp.vue.findComponent
import io.dcloud.uniapp.vue.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1A4E0D0.AppHarness.idle
import uni.UNI1A4E0D0.AppHarness.launch
import uni.UNI1A4E0D0.AppHarness.page
import uni.UNI1A4E0D0.AppHarness.root
import uni.UNI1A4E0D0.AppHarness.server
import uni.UNI1A4E0D0.AppHarness.shows
import uni.UNI1A4E0D0.AppHarness.tap
import uni.UNI1A4E0D0.AppHarness.waitUntil

/** Launch and navigation, the update check. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The order must match the page-nav-item elements, because footer() taps the item at a name's
     * index in this list; for example, "mine" is index 4, the fifth item.
     */
    private val tabs = listOf("play", "mate", "home", "discover", "mine")
    /**
     * The tests assert -1 while logged out and 1 once signed in.
     */
    private fun status() = getApp().globalData.appStatus.toInt()
    /**
     * single() throws unless exactly one app-<name> component is mounted, so each call also checks
     * that only one tab is rendered.
     */
    private fun tab() = tabs.single { root().findComponent("app-$it") != null }
    private fun footer(name: String) = tap(root().findByClass("page-nav-item")[tabs.indexOf(name)])
    /**
     * Taps the first mine-item row whose texts contain the label; callers build labels with t(),
     * so they match the current locale.
     */
    private fun row(label: String) = tap(root().findByClass("mine-item").first { label in it.texts() })
    /**
     * Drawers stay in the tree and count as open only while they carry the actived class.
     */
    private fun openDrawers() = root().findByClass("app-drawer").count { "actived" in it.classes }
    /**
     * A getter, so the text is rebuilt through t() on each read; the version offered is 0.4.0.
     */
    private val offer get() = t("upgrade.find") + " v0.4.0"

    /**
     * With no stored account the app opens the index page on the home tab at status -1, and
     * tapping the discover tab routes to the login page.
     */
    @Test
    fun loggedOutLaunchShowsHomeAndSendsDiscoverToLogin() {
        launch()
        assertEquals("pages/index/index", page().route)
        assertEquals(-1, status())
        assertEquals("home", tab())
        footer("discover")
        waitUntil(what = "login page") { page().route == "pages/login/login" }
    }

    /**
     * Tabs are components inside the index page, so switching to mine keeps the route. Once signed
     * in, no signin-mask may be active.
     */
    @Test
    fun storedTokenSignsInConnectsAndTabsSwitchFreely() {
        launch("demo@example.com")
        waitUntil(what = "signed in and connected") { status() == 1 && mateManager.status.toInt() == 1 }
        assertTrue(root().findByClass("signin-mask").none { "actived" in it.classes })
        footer("mine")
        waitUntil(what = "mine tab") { tab() == "mine" }
        assertEquals("pages/index/index", page().route)
        assertTrue(shows("Demo"))
        // two tabs picked within the 100 ms slide leave only the last one shown
        footer("play"); footer("home"); idle(200)
        assertEquals(1, root().findByClass("page-content").count { "actived" in it.classes })
    }

    /**
     * Back presses act in a fixed order: the update offer is dismissed first, then an open drawer
     * closes, then a tab other than home returns to home. Only on home does back finish the
     * activity.
     */
    @Test
    fun backClosesModalsAndDrawersFirstThenGoesHomeThenLeaves() {
        val app = launch("demo@example.com")
        waitUntil(what = "update offer") { shows(offer) }
        app.get().onBackPressed(); idle()
        assertFalse(shows(offer))
        footer("mine")
        waitUntil(what = "mine tab") { tab() == "mine" }
        // The language row opens a drawer, which the next back press must close before any tab
        // change.
        row(t("mine.language"))
        assertEquals(1, openDrawers())
        app.get().onBackPressed(); idle()
        assertEquals(0, openDrawers())
        assertEquals("mine", tab())
        app.get().onBackPressed(); idle()
        assertEquals("home", tab())
        assertFalse(app.get().isFinishing)
        app.get().onBackPressed(); idle()
        assertTrue(app.get().isFinishing)
    }

    /**
     * The check at launch is quiet: it shows no loading text, and after Ignore the same version is
     * not offered on a later launch. The check from the mine page shows a loading text, offers the
     * ignored version anyway and clears the loading state afterwards.
     */
    @Test
    fun quietCheckOffersNewVersionUnlessIgnoredLoudCheckStillOffersIt() {
        launch()
        waitUntil(what = "quiet update offer") { shows(offer) }
        assertTrue(Feedback.log.none { it.startsWith("loading:") })
        tap(root().findByClass("upgrader-btn").first { t("upgrade.ignore") in it.texts() })
        assertFalse(shows(offer))
        launch("demo@example.com")
        waitUntil(what = "signed in and connected") { status() == 1 && mateManager.status.toInt() == 1 }
        // Gives the quiet check time to answer before asserting that it stayed silent.
        idle(200)
        assertFalse(shows(offer))
        footer("mine")
        waitUntil(what = "mine tab") { tab() == "mine" }
        row(t("mine.checkUpdate"))
        waitUntil(what = "loud update offer") { shows(offer) }
        assertTrue("loading: " + t("upgrade.checking") in Feedback.log)
        assertEquals(null, Feedback.loading)
    }

    /**
     * Removing the apk from the server's files makes the download answer 404, which shows as a
     * toast while the offer stays. The finally block puts the file back even if an assertion
     * fails.
     */
    @Test
    fun updateNowInstallsTheDownloadedPackageAndAMissingOneFails() {
        val app = launch()
        waitUntil(what = "update offer") { shows(offer) }
        val apk = "/files/app/jeek-0.4.0.apk"
        val file = server.files.remove(apk)!!
        try {
            tap(root().findByClass("upgrader-btn").first { t("upgrade.update") in it.texts() })
            waitUntil(what = "refusal toast") { AppHarness.lastToast() == "downloadFile:fail statusCode 404" }
            assertTrue(shows(t("upgrade.update")))
        } finally {
            server.files[apk] = file
        }
        tap(root().findByClass("upgrader-btn").first { t("upgrade.update") in it.texts() })
        // Robolectric records started activities instead of running them, so the installer intent
        // can be read back. Its data path must hold the same bytes as the server's apk.
        val activity = org.robolectric.Shadows.shadowOf(app.get())
        waitUntil(what = "installer") { activity.peekNextStartedActivity() != null }
        val intent = activity.nextStartedActivity
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertTrue(java.io.File(intent.data!!.path!!).readBytes().contentEquals(file.first))
        assertFalse(shows(t("upgrade.update")))
    }

    /**
     * The server sets hasUpdate only when its versionCode is greater than the one the app sends,
     * so this test expects the app's own code to be at least 309. The quiet check at launch then
     * shows no toast and the loud one shows the is-latest toast.
     */
    @Test
    fun loudCheckSaysLatestQuietCheckSaysNothing() {
        val was = server.appVersion.get("versionCode")
        server.appVersion.addProperty("versionCode", 309)
        try {
            launch("demo@example.com")
            waitUntil(what = "signed in") { status() == 1 }
            footer("mine")
            waitUntil(what = "mine tab") { tab() == "mine" }
            assertTrue(Feedback.toasts.none { it.title == t("upgrade.isLatest") })
            row(t("mine.checkUpdate"))
            waitUntil(what = "latest toast") { Feedback.toasts.any { it.title == t("upgrade.isLatest") } }
            assertFalse(shows(t("upgrade.find")))
        } finally {
            server.appVersion.add("versionCode", was)
        }
    }
}
