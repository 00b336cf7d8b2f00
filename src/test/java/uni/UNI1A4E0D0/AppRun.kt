package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.dump
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's run: starts the backend stand-in, launches the app through its launcher activity
 * and prints what the first page shows (-Demail=demo@example.com starts it signed in).
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    @Test
    fun run() {
        AppHarness.launch(System.getProperty("email")?.ifEmpty { null })
        AppHarness.idle(2000)
        println("== /" + AppHarness.page().route + " (app status " + getApp().globalData.appStatus + ")")
        println(AppHarness.root().dump())
    }
}
