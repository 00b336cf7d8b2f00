/*
 * Binds a new FrameLayout to the native element and lets a MediaPlayerHelper play video into it.
 * Play and stop are forwarded to the helper, and once destroy drops the helper every later call
 * does nothing.
 */
package uts.sdk.modules.jeekChatVideo

import android.widget.FrameLayout
import io.dcloud.uniapp.runtime.UniNativeViewElement

open class JeekPlayVideo(element: UniNativeViewElement) {
    open var container: MediaPlayerHelper? = null

    init {
        val f = FrameLayout(element.androidActivity!!)
        container = MediaPlayerHelper(f)
        element.bindAndroidView(f)
    }
    open fun startPlay(url:String) {
        container?.startPlay(url)
    }
    open fun stopPlay(){
        container?.stopPlay()
    }

    open fun destroy() {
        container?.stopPlay()
        container = null
    }
}
