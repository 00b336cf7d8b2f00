/*
 * Builds and drives a Spine skeleton view inside a given FrameLayout. createSpineView records the
 * default animation and creates a controller. Then, on the UI thread, it replaces the layout's
 * children with a view loaded from the atlas and skeleton files, sized to the layout's current
 * size. It also starts a per-frame redraw loop that follows the view's attach state.
 * updateAnimation sets an animation on the controller; for a non-looping one, it returns track 0
 * to the default animation on completion. resetSpineAttributes scales the view and turns fractions
 * of the recorded parent size into margins.
 */
package uts.sdk.modules.jeekSpine

import android.view.Choreographer
import android.view.View
import android.widget.FrameLayout
import com.esotericsoftware.spine.AnimationState
import com.esotericsoftware.spine.Event
import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.SpineView
import java.io.File

class SpineHelper {
    private var spineView: SpineView? = null;
    /**
     * Taken for the thread that constructs the helper; getInstance throws on a thread without a
     * Looper.
     */
    private val choreographer: Choreographer = Choreographer.getInstance()
    private var spineController: SpineController? = null;
    /**
     * Read from the parent inside the posted block; resetSpineAttributes uses these as the view
     * size and as the base for margin fractions.
     */
    private var parentLayoutWidth: Int = 0;
    private var parentLayoutHeight: Int = 0;
    /**
     * Animation put back on track 0, looping, after a non-looping animation completes.
     */
    private var normalAnimation: String = ""

    /**
     * Re-posts itself every frame to keep redrawing spineView; it is removed while spineView is
     * detached from the window and posted again when it is attached.
     */
    private val frameCallback = object: Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            spineView?.invalidate();
            choreographer.postFrameCallback(this);
        }
    }

    public fun createSpineView(atlasFilePath: String, skeletonFilePath: String, animationName: String, parentView: FrameLayout?, callBack: () -> Unit) {
        normalAnimation = animationName
        // The lambda is invoked with the controller once the skeleton is ready and starts
        // animationName looping on track 0.
        spineController = SpineController({ controller ->
            // 设置默认或初始动画
            controller.getAnimationState().setAnimation(0, animationName, true);
        });
        if (parentView != null) {
            // The block runs later on the UI thread, so the parent's width and height are read at
            // that moment, not at call time.
            parentView.post {
                // UI线程
                parentView.removeAllViews();
                parentLayoutWidth = parentView.width;
                parentLayoutHeight = parentView.height;
                spineView = SpineView.loadFromFile(File(atlasFilePath), File(skeletonFilePath), parentView.getContext(), spineController)
                spineView?.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                spineView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removing first leaves at most one pending callback, so reattaching does
                        // not add a second redraw per frame.
                        choreographer.removeFrameCallback(frameCallback)
                        choreographer.postFrameCallback(frameCallback)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        choreographer.removeFrameCallback(frameCallback)
                    }
                })
                // 启动实时刷新
                choreographer.postFrameCallback(frameCallback)
                // 尺寸规格
                spineView?.layoutParams = FrameLayout.LayoutParams(parentLayoutWidth, parentLayoutHeight)
                parentView.addView(spineView); // 添加视图
                // Runs only after the view is added, on the UI thread.
                callBack()
            }
        }

    }

    //  用于更新SPINE皮肤/动画
    fun updateAnimation(trackIndex: Int, animationName: String, loop: Boolean) {
        // Null when no controller exists yet, in which case nothing below has an effect.
        val newAnimation = spineController?.getAnimationState()?.setAnimation(trackIndex, animationName, loop)
        // Looping animations keep playing; only a one-shot animation gets a listener that falls
        // back to normalAnimation.
        if (!loop) {
            newAnimation?.setListener(object: AnimationState.AnimationStateListener {
                public override fun start( entry: AnimationState.TrackEntry) {

                }

                public override fun interrupt(entry: AnimationState.TrackEntry) {

                }

                public override fun end( entry: AnimationState.TrackEntry) {

                }

                public override fun dispose( entry: AnimationState.TrackEntry) {

                }

                public override fun complete( entry: AnimationState.TrackEntry) {
                    // Always restores track 0, whichever trackIndex the finished animation used.
                    spineController?.getAnimationState()?.setAnimation(0, normalAnimation, true);
                }

                public override fun event( entry: AnimationState.TrackEntry,  event: Event) {

                }
            })
        }

    }

    // 重置动画偏移大小和缩放大小
    public fun resetSpineAttributes(scale: Float, topMargin: Float, leftMargin: Float) {
        // Scaling is applied to the view itself and is separate from the margins set below.
        spineView?.setScaleX(scale)
        spineView?.setScaleY(scale)
        var params = FrameLayout.LayoutParams(parentLayoutWidth, parentLayoutHeight);
        // Negative fractions become the opposite margin. For example, a 1000x2000 parent with
        // leftMargin 0.1 and topMargin -0.05 gives ltop -100 and lleft 100. That ends as left 100,
        // top 0, right 0, bottom 100.
        var ltop: Int = (parentLayoutHeight * topMargin).toInt();
        var lleft: Int = (parentLayoutWidth * leftMargin).toInt();
        var rRight: Int = 0;
        var rBottom: Int = 0;

        if (lleft > 0) {
            rRight = 0;
        } else {
            rRight = Math.abs(lleft);
            lleft = 0
        }

        if (ltop > 0) {
            rBottom = 0;
        } else {
            rBottom = Math.abs(ltop)
            ltop = 0
        }
        params.setMargins(lleft, ltop, rRight, rBottom)
        spineView?.setLayoutParams(params)
    }
}
