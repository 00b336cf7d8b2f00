/*
 * Holds optional request settings, each null unless given, and makes its reactive wrapper on
 * demand.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSJSONObject

open class ReqOpts(
    open var prefix: String? = null,
    open var url: String? = null,
    open var method: String? = null,
    open var headers: UTSJSONObject? = null,
    open var params: UTSJSONObject? = null,
    open var data: UTSJSONObject? = null,
    open var form: UTSJSONObject? = null,
    open var timeout: Number? = null,
    open var responseType: String? = null
) : UTSReactiveObject() {
    /**
     * Wraps this very instance, so writes made through the wrapper land in this object's own
     * fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ReqOptsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
