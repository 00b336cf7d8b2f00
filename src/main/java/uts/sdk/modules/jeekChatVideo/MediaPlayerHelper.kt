/*
 * Plays one looping video URL at a time inside a parent ViewGroup, building a new MediaPlayer and
 * SurfaceView on each startPlay and tearing both down on stopPlay or on any error. startPlay
 * prepares the player asynchronously. The prepared listener then starts playback and sizes the
 * view, and the size-change and surface-change callbacks size it again. The player and the view
 * reach each other only through the mediaPlayer and surfaceView fields, which callbacks read when
 * they fire. adjustVideoLayout scales the video to cover the parent's padded area, enlarges it by
 * 1% and centres it with translations.
 */
package uts.sdk.modules.jeekChatVideo

import android.content.Context
import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import io.dcloud.uts.UTSAndroid
import java.io.IOException
import kotlin.ranges.coerceAtMost

// =================================================================================
// 辅助类：MediaPlayerHelper
// =================================================================================

/**
 * 视频播放器辅助类 (使用 MediaPlayer 自适应视频尺寸)。
 * 封装了视频播放和渲染逻辑，确保尺寸自适应且层级正确。
 *
 * 注意：此类负责管理父容器内的 SurfaceView 的创建、添加和移除。
 */
class MediaPlayerHelper(
    private val viewGroup: ViewGroup // 父视图
) {

    /**
     * SurfaceViews are built with the application context from UTSAndroid, not the parent view's
     * context.
     */
    private val context: Context = UTSAndroid.appContext!!

    // --- Media 组件 ---
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Replaced on every startPlay and nulled by removeSurfaceView, so listeners always act on
     * whichever view is current.
     */
    private var surfaceView: SurfaceView? = null
    // 用于持有 SurfaceHolder.Callback 引用，以便移除监听器
    private var surfaceCallback: SurfaceHolder.Callback? = null

    // =================================================================================
    // 变量定义区域
    // =================================================================================
    companion object {
        // 最大放大系数：1.02 (即 2%)
        private const val MAX_SCALE_FACTOR = 1.02f
    }

    /**
     * The scaled view is usually larger than the parent on one axis and is shifted by translation,
     * so clipping is turned off for the overflow.
     */
    init {
        // 确保父容器允许子视图按需显示
        viewGroup.clipChildren = false
        viewGroup.clipToPadding = false
    }

    // =================================================================================
    // 1. 媒体操作 API (供外部调用)
    // =================================================================================

    fun startPlay(url: String) {
        // 在开始新播放前，先清理旧资源
        releaseMediaPlayer()
        // Both teardown steps run first, so a repeated startPlay never leaves an old player or a
        // second SurfaceView in the parent.
        removeSurfaceView()

        // Any exception, such as a bad URL in setDataSource, goes to handleError, which removes
        // both the player and the view.
        try {
            // The player is created before the view, so mediaPlayer is already set whenever
            // surfaceCreated binds the holder.
            initMediaPlayer()
            initSurfaceView() // 重新创建并添加 SurfaceView
            mediaPlayer?.apply {
                reset()
                setDataSource(url)
                // This returns at once. Playback starts later in the prepared listener.
                prepareAsync()
            }

        } catch (e: IOException) { handleError(e) }
        catch (e: IllegalStateException) { handleError(e) }
        catch (e: Exception) { handleError(e) }
    }

    /**
     * Whatever stop does, the finally block releases the player and removes the view, leaving the
     * helper ready for another startPlay.
     */
    fun stopPlay() {
        try {
            // MediaPlayer 停止时可能会抛出 IllegalStateException，尤其是在准备或释放过程中
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            // 使用 finally 确保资源总是被释放
            releaseMediaPlayer()
            removeSurfaceView()
        }
    }


    // =================================================================================
    // 2. MediaPlayer 初始化和配置
    // =================================================================================

    private fun initMediaPlayer() {
        // Each call builds a new player. The old one has already been released by the teardown in
        // startPlay.
        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener { mp ->
                // 只有在视频准备好后才真正开始播放
                isLooping = true
                mp.start()

                // 首次尺寸调整
                surfaceView?.let { sv ->
                    val videoWidth = mp.videoWidth
                    val videoHeight = mp.videoHeight
                    // The size is 0 while it is unknown. In that case the size-change listener or
                    // surfaceChanged lays the view out later.
                    if (videoWidth > 0 && videoHeight > 0) {
                        adjustVideoLayout(sv, videoWidth, videoHeight)
                    }
                }
            }

            // Unlike the prepared path, this posts the adjustment to the view's queue, and
            // adjustVideoLayout posts once more for the layout params.
            setOnVideoSizeChangedListener { _, width, height ->
                // 在这里安全地进行尺寸调整，确保 UI 正确性
                // 如果 SurfaceView 已创建，立即调整尺寸
                surfaceView?.let { sv ->
                    if (width > 0 && height > 0) {
                        sv.post {
                            adjustVideoLayout(sv, width, height)
                        }
                    }
                }
            }

            // Returning true marks the error as handled. The what and extra codes are ignored, and
            // the player and view are torn down.
            setOnErrorListener { _, what, extra ->
                handleError(null)
                true
            }
        }
    }

    // =================================================================================
    // 3. SurfaceView 初始化和配置
    // =================================================================================

    private fun initSurfaceView() {
        surfaceView = SurfaceView(context).apply {
            // 关键：设置为媒体叠加层，确保其渲染层级正确
            setZOrderMediaOverlay(true)

        }.also {
            // 创建并赋值 SurfaceHolder.Callback
            surfaceCallback = object : SurfaceHolder.Callback {
                // A surface exists only while the view is attached, so the display is bound here
                // rather than in startPlay.
                override fun surfaceCreated(holder: SurfaceHolder) {
                    // 在 Surface 创建后，将其绑定到 MediaPlayer
                    mediaPlayer?.setDisplay(holder)
                }

                // The video keeps its size, but the available area may have changed, so scaling is
                // redone whenever the player reports dimensions.
                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                    // 当 Surface 尺寸改变时 (例如，屏幕旋转或父布局尺寸变化)，重新应用比例
                    surfaceView?.let { sv ->
                        mediaPlayer?.let { player ->
                            // 检查是否有视频尺寸可供调整
                            val videoWidth = player.videoWidth
                            val videoHeight = player.videoHeight
                            if (videoWidth > 0 && videoHeight > 0) {
                                adjustVideoLayout(sv, videoWidth, videoHeight)
                            }
                        }
                    }
                }

                // Unbinding stops rendering into a dead surface. If the surface comes back,
                // surfaceCreated binds it again.
                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // Surface 销毁时，将 display 解绑
                    mediaPlayer?.setDisplay(null)
                }
            }

            // 使用保存的回调引用添加
            it.holder.addCallback(surfaceCallback)
        }

        // The view is added without layout params, so the parent's defaults apply until
        // adjustVideoLayout sets the scaled size.
        surfaceView?.let {
            // 添加 SurfaceView 到父视图中
            viewGroup.addView(it)
        }
    }

    // =================================================================================
    // 4. 资源销毁和清理
    // =================================================================================

    /**
     * 释放 MediaPlayer 资源
     */
    private fun releaseMediaPlayer() {
        // Listeners are cleared first, so no callback reaches this helper once release has begun.
        mediaPlayer?.let { mp ->
            try {
                mp.setOnPreparedListener(null)
                mp.setOnVideoSizeChangedListener(null)
                mp.setOnErrorListener(null)
                mp.setOnCompletionListener(null)
                mp.setOnInfoListener(null)

                if (mp.isPlaying) {
                    mp.stop()
                }
                mp.release() // 关键的 release 操作
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The field is nulled outside the try, so repeated calls do nothing.
        mediaPlayer = null
    }

    /**
     * 移除 SurfaceView，并移除添加的 Callback
     */
    private fun removeSurfaceView() {
        // The callback is removed before removeView, so detaching the view does not reach
        // surfaceDestroyed.
        surfaceView?.let { sv ->
            // 1. 安全地从 Surface Holder 中移除回调
            surfaceCallback?.let { callback ->
                try {
                    sv.holder.removeCallback(callback)
                } catch (e: Exception) {
                    // 捕获异常，防止 Callback 已被移除等情况
                    e.printStackTrace()
                }
            }
            // 2. 安全地将 SurfaceView 从父视图中移除
            try {
                viewGroup.removeView(sv)
            } catch (e: Exception) {
                // 捕获异常，防止 View 已经不在 ViewGroup 中
                e.printStackTrace()
            }
        }
        // 3. 清理内部引用
        surfaceView = null
        // Both fields are nulled even when a removal threw, so the next startPlay starts with no
        // view.
        surfaceCallback = null
    }


    /**
     * Sizes the view so the video covers the padded area with its aspect ratio kept, then centres
     * it. Any overflow on one axis hangs off both sides equally.
     */
    private fun adjustVideoLayout(surfaceView: SurfaceView, videoWidth: Int, videoHeight: Int) {
        try {
            val parentWidth = viewGroup.width
            val parentHeight = viewGroup.height

            // Before the parent is laid out its size is 0, so nothing changes here; surfaceChanged
            // retries later.
            if (parentWidth == 0 || parentHeight == 0) return

            val availableWidth = parentWidth - viewGroup.paddingLeft - viewGroup.paddingRight
            val availableHeight = parentHeight - viewGroup.paddingTop - viewGroup.paddingBottom

            if (availableWidth <= 0 || availableHeight <= 0) return

            // 1. 计算让视频铺满可用区域的缩放比例
            val vW = videoWidth.toFloat()
            val vH = videoHeight.toFloat()
            val aW = availableWidth.toFloat()
            val aH = availableHeight.toFloat()
            
            // For example, with a 1920x1080 video in a 1000x1000 area, 1.78 > 1, so baseScale =
            // 1000/1080 ≈ 0.926. The height fills the area and the width overflows to about 1778.
            val baseScale = if (vW / vH > aW / aH) {
                aH / vH // 视频更宽，以高度撑满
            } else {
                aW / vW // 视频更高，以宽度撑满
            }

            // 2. 边缘自适应调优：放大 1%，并以 2% 作为上限
            val targetScale = (baseScale * 1.01f).coerceAtMost(baseScale * MAX_SCALE_FACTOR)

            // For any positive base, 1.01 times base is below the 1.02 cap, so the scale is
            // base*1.01: 0.926 becomes about 0.935, giving about 1795x1010.
            val scaledVideoWidth = (vW * targetScale).toInt()
            val scaledVideoHeight = (vH * targetScale).toInt()

            // The ints are captured now, and the params are applied when the posted block runs.
            surfaceView.post {
                // The fallback matters only if the view has no params yet, because width and
                // height are overwritten next.
                val layoutParams = surfaceView.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                
                layoutParams.width = scaledVideoWidth
                layoutParams.height = scaledVideoHeight
                // With 1000 available and a width of 1795, translationX = (1000-1795)/2 +
                // paddingLeft = -397 + paddingLeft, using integer division.
                surfaceView.layoutParams = layoutParams

                // 3. 强制居中
                surfaceView.translationX = 
                    ((availableWidth - scaledVideoWidth) / 2 + viewGroup.paddingLeft).toFloat()
                surfaceView.translationY = 
                    ((availableHeight - scaledVideoHeight) / 2 + viewGroup.paddingTop).toFloat()

                surfaceView.invalidate()
            }

        } catch (e: Exception) {
            // On failure the error is only logged, and the previous layout stays.
            e.printStackTrace()
        }
    }
    /**
     * Called from startPlay's catch with the exception, and from the player's error listener with
     * null.
     */
    private fun handleError(exception: Exception?) {
        exception?.printStackTrace()
        // 发生致命错误时，立即清理媒体资源
        releaseMediaPlayer()
        removeSurfaceView()
    }
}
