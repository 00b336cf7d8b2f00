/*
 * Holds an optional music string, null by default, and a required list of actions; __v_create
 * wraps it in an ImgSceneReactiveObject with the given flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ImgScene (
	open var music: String? = null,
    @JsonNotNull
	open var actions: UTSArray<ImgSceneAction>
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ImgSceneReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
