/*
 * Holds the settings of a Spine scene as a reactive object: an optional music value plus five
 * required fields. __v_create produces the wrapper that routes field access through the reactivity
 * helpers.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class SpineScene(music: String? = null, zip: String, scale: Number, offsetX: Number, offsetY: Number, defaultAnimation: String) : UTSReactiveObject() {
    open var music: String? = music
    @JsonNotNull
    open var zip: String = zip
    @JsonNotNull
    open var scale: Number = scale
    @JsonNotNull
    open var offsetX: Number = offsetX
    @JsonNotNull
    open var offsetY: Number = offsetY
    @JsonNotNull
    open var defaultAnimation: String = defaultAnimation
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // Passes this instance itself as the raw object, so changes made through the wrapper land
        // here.
        return SpineSceneReactiveObject(__v_raw = this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip) as UTSReactiveObject
    }
}
