/*
 * Holds a required mate and an optional session, and builds its reactive view by wrapping this
 * very instance in MateItemReactiveObject with the requested flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.InternalVueApi
import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@OptIn(
    InternalVueApi::class
)
open class MateItem (
    @JsonNotNull
    open var mate: Mate,
    open var session: Session? = null,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject? {
        return MateItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
