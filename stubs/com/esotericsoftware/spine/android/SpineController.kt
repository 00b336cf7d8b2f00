// Stand-in for spine-android's SpineController (Spine is not served here): holds the AnimationState of
// the view it is given to and calls onInitialized once the view has loaded its skeleton.
package com.esotericsoftware.spine.android

import com.esotericsoftware.spine.AnimationState
import com.esotericsoftware.spine.SkeletonData

open class SpineController(private val onInitialized: (controller: SpineController) -> Unit) {
    private var animationState: AnimationState? = null

    internal fun initialize(data: SkeletonData) {
        animationState = AnimationState(data)
        onInitialized(this)
    }

    open fun isInitialized(): Boolean = animationState != null

    open fun getAnimationState(): AnimationState =
        animationState ?: throw IllegalStateException("Controller is not initialized yet.")
}
