/*
 * Holds one scene action: a description string, an audio string, a numeric wave array and its
 * image sources, as a reactive data object whose reactive form is an ImgSceneActionReactiveObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ImgSceneAction(desc: String, audio: String, wave: UTSArray<Number>, src: ImgSceneActionSrc): UTSReactiveObject() {
    @JsonNotNull
    open var desc: String = desc
    @JsonNotNull
    open var audio: String = audio
    @JsonNotNull
    open var wave: UTSArray<Number> = wave
    @JsonNotNull
    open var src: ImgSceneActionSrc = src
    /**
     * The wrapper keeps this very instance as its raw target, so writes made through the wrapper
     * land in these fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ImgSceneActionReactiveObject(this as ImgSceneAction, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
