/*
 * Holds a link, title and optional snippet as reactive data; __v_create hands the framework a
 * WebsiteReactiveObject wrapping this same instance, so writes made through the wrapper land here.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Website(link: String, title: String, snippet: String? = null) : UTSReactiveObject() {
    @JsonNotNull
    open var link = link
        get() = field
        set(value) {
            field = value
        }
    @JsonNotNull
    open var title = title
        get() = field
        set(value) {
            field = value
        }
    open var snippet = snippet
        get() = field
        set(value) {
            field = value
        }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WebsiteReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
