/*
 * Holds one required url; __v_create returns an ImgActionResourceReactiveObject wrapping this
 * instance with the given readonly, shallow and skip flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ImgActionResource (
    @JsonNotNull
	open var url: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ImgActionResourceReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
