// Stand-in for the uni-app x launcher activity (io.dcloud.uniapp.appframe.UniAppActivity, named by the
// manifest): runs the app's entry (uni.UNI1A4E0D0.IndexKt.main) and opens the first page; forwards
// resume/pause to the app's show/hide and the back key to the top page's onBackPress.
package io.dcloud.uniapp.appframe

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import io.dcloud.uniapp.extapi.clearGlobalEvents
import io.dcloud.uniapp.framework.PageRouter
import io.dcloud.uniapp.framework.UniElements
import io.dcloud.uniapp.framework.appExit
import io.dcloud.uniapp.framework.appHide
import io.dcloud.uniapp.framework.appShow
import io.dcloud.uniapp.framework.firstPageUrl
import io.dcloud.uniapp.framework.pageStack
import io.dcloud.uniapp.framework.resetRuntime
import io.dcloud.uts.UTSAndroid

open class UniAppActivity : Activity() {
    /** The class whose static main() is the app's entry. */
    open val entryClassName: String = "uni.UNI1A4E0D0.IndexKt"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        UTSAndroid.currentActivity = this
        UTSAndroid.setAppContext(applicationContext)
        // a new activity starts a new app: forget pages, hooks and listeners of an earlier one
        resetRuntime()
        clearGlobalEvents()
        io.dcloud.uniapp.extapi.Feedback.clear()
        UniElements.install()
        val entry = Class.forName(entryClassName)
        try {
            entry.getMethod("main").invoke(null)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
        PageRouter.open(firstPageUrl())
    }

    override fun onResume() {
        super.onResume()
        UTSAndroid.currentActivity = this
        appShow()
    }

    override fun onPause() {
        appHide()
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (PageRouter.backPress()) return
        if (pageStack.size > 1) PageRouter.navigateBack(1)
        else @Suppress("DEPRECATION") super.onBackPressed()
    }

    override fun onDestroy() {
        appExit()
        if (UTSAndroid.currentActivity === this) UTSAndroid.currentActivity = null
        super.onDestroy()
    }
}
