/*
 * Holds the image sources for one action: a required normal item and optional happy, sad and angry
 * items that default to null.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class SpriteSceneActionSrc(
    @JsonNotNull
    open var normal: SpriteSceneActionSrcItem,
    open var happy: SpriteSceneActionSrcItem? = null,
    open var sad: SpriteSceneActionSrcItem? = null,
    open var angry: SpriteSceneActionSrcItem? = null,
) : UTSReactiveObject() {
    /**
     * Returns a SpriteSceneActionSrcReactiveObject bound to this instance with the given flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SpriteSceneActionSrcReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
