// Stand-in for spine-android's SpineView (Spine is not served here): a plain View that loads an atlas and
// a skeleton JSON and advances its controller's animations each time it is drawn; it paints nothing.
package com.esotericsoftware.spine.android

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import com.esotericsoftware.spine.SkeletonData
import com.esotericsoftware.spine.TextureAtlas
import java.io.File

open class SpineView(context: Context, val controller: SpineController) : View(context) {
    private var lastDraw = 0L

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val now = SystemClock.uptimeMillis()
        if (lastDraw != 0L && controller.isInitialized()) controller.getAnimationState().update((now - lastDraw) / 1000f)
        lastDraw = now
    }

    companion object {
        /** Loads both files now (throws when one is missing or malformed) and initializes the controller. */
        @JvmStatic
        fun loadFromFile(atlasFile: File, skeletonFile: File, context: Context, controller: SpineController?): SpineView {
            val data = SkeletonData.readJson(TextureAtlas(atlasFile), skeletonFile)
            val view = SpineView(context, controller ?: SpineController {})
            view.controller.initialize(data)
            return view
        }
    }
}
