/*
 * Plain holder for a typed piece of text; __v_create gives the reactive runtime a
 * TextPartReactiveObject over this instance with the requested flags.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class TextPart(@JsonNotNull open var type: String, @JsonNotNull open var text: String): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TextPartReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
