package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * One tab of the moments list: code is the filter sent with the page request, name the shown label.
 */
open class MomentsTab(
    @JsonNotNull
    open var code: String,
    @JsonNotNull
    open var name: String
) : UTSReactiveObject() {
    /**
     * Wraps this very instance, so writes made through the reactive view land here.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MomentsTabReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
