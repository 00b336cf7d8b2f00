/*
 * Pairs a required url string with an optional speakingUrl that defaults to null, as a reactive
 * object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class SpriteSceneActionSrcItem(
    @JsonNotNull
    open var url: String,
    open var speakingUrl: String? = null,
) : UTSReactiveObject() {
    /**
     * Produces the SpriteSceneActionSrcItemReactiveObject wrapper over this instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SpriteSceneActionSrcItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
