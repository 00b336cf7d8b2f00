/*
 * Holds a scene as a reactive object: an optional music string and a required list of
 * SpriteSceneAction entries.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class SpriteScene(
    open var music: String? = null,
    @JsonNotNull
    open var actions: UTSArray<SpriteSceneAction>,
) : UTSReactiveObject() {
    /**
     * Wraps this instance in a SpriteSceneReactiveObject carrying the three flags given.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SpriteSceneReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
