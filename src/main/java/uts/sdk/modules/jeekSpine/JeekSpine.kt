/*
 * Hosts a Spine animation in a native view element. Construction creates a FrameLayout on the
 * element's Android activity and binds it as the element's view. The update methods pass that
 * container, with numbers converted to Int or Float, to one SpineHelper. updateAnimation and
 * resetSpineAttributes do nothing until the helper has a controller and view, and updateSpine only
 * creates the view later on the UI thread.
 */
package uts.sdk.modules.jeekSpine

import android.widget.FrameLayout
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uts.console

open class JeekSpine (element: UniNativeViewElement) {
    open lateinit var `$element`: UniNativeViewElement;
    open var container: FrameLayout? = null;
    open var spineHelper: SpineHelper = SpineHelper()

    init {
        this.`$element` = element
        // The `!!` throws if the element returns no Android activity.
        container = FrameLayout(this.`$element`.getAndroidActivity()!!);
        this.`$element`.bindAndroidView(container!!)

    }

    public open fun updateSpine(atlasFilePath: String, skeletonFilePath: String, animationName: String, callback: () -> Unit) {
        // Must not be called after destroy, because `container!!` throws once container is null.
        spineHelper.createSpineView(atlasFilePath, skeletonFilePath, animationName, container!!, { callback() });
    }

    public open fun resetSpineAttributes(scale: Number, topMargin: Number, leftMargin: Number) {
        spineHelper.resetSpineAttributes(scale.toFloat(), topMargin.toFloat(), leftMargin.toFloat())
    }

    public open fun updateAnimation(trackIndex: Number, animationName: String, loop: Boolean) {
        spineHelper.updateAnimation(trackIndex.toInt(), animationName, loop)
    }

    public open fun updateText(value: String) {
        console.log("JeekSpine update", value);
    }

    /**
     * Clears only this reference; the view already bound to the element and the helper's state are
     * left as they are.
     */
    public open fun destroy() {
        container = null;
    }
}
