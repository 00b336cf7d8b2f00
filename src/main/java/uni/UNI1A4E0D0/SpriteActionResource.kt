/*
 * Holds one url for a sprite action as a reactive object whose __v_create wraps this instance in
 * SpriteActionResourceReactiveObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class SpriteActionResource(url: String) : UTSReactiveObject() {
    @JsonNotNull
    open var url: String = url
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SpriteActionResourceReactiveObject(__v_raw = this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip) as UTSReactiveObject
    }
}
