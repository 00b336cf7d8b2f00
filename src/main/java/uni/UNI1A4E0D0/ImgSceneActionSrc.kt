/*
 * Groups the image sources of a scene action by mood. Only the normal item is required, and the
 * happy, sad and angry items may stay null. Its reactive form is an
 * ImgSceneActionSrcReactiveObject that wraps this instance.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ImgSceneActionSrc(normal: ImgSceneActionSrcItem, happy: ImgSceneActionSrcItem? = null, sad: ImgSceneActionSrcItem? = null, angry: ImgSceneActionSrcItem? = null): UTSReactiveObject() {
    @JsonNotNull
    open var normal: ImgSceneActionSrcItem = normal
    open var happy: ImgSceneActionSrcItem? = happy
    open var sad: ImgSceneActionSrcItem? = sad
    open var angry: ImgSceneActionSrcItem? = angry
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ImgSceneActionSrcReactiveObject(this as ImgSceneActionSrc, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
