/*
 * Describes one moment with non-null fields and can wrap itself in a reactive proxy through
 * __v_create.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class MomentOptions(
    @JsonNotNull
    open var id: Number,
    @JsonNotNull
    open var type: Number,
    @JsonNotNull
    open var mate: Mate,
    @JsonNotNull
    open var time: Number,
    @JsonNotNull
    open var text: String,
    @JsonNotNull
    open var urls: UTSArray<String>
) : UTSReactiveObject() {
    /**
     * Each call builds a fresh proxy over this object with the given flags; it does not reuse an
     * earlier wrapper.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MomentOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
