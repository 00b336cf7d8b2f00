/*
 * Describes one image source: a required url and an optional speakingUrl, with an
 * ImgSceneActionSrcItemReactiveObject as its reactive form.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ImgSceneActionSrcItem(url: String, speakingUrl: String? = null): UTSReactiveObject() {
    @JsonNotNull
    open var url: String = url
    /**
     * Nullable and defaulting to null, so callers must allow for an item with only url set.
     */
    open var speakingUrl: String? = speakingUrl
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ImgSceneActionSrcItemReactiveObject(this as ImgSceneActionSrcItem, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
