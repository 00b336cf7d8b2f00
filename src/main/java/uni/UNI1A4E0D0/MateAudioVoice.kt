/*
 * Holds the five fields of one voice entry as a reactive-capable object. __v_create wraps this
 * same instance in a MateAudioVoiceReactiveObject with the given flags, so writes made through the
 * wrapper change this object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MateAudioVoice(id: Number, code: String, name: String, example: String, promptText: String) : UTSReactiveObject() {
    @JsonNotNull
    open var id: Number = id
    @JsonNotNull
    open var code: String = code
    @JsonNotNull
    open var name: String = name
    @JsonNotNull
    open var example: String = example
    @JsonNotNull
    open var promptText: String = promptText


    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MateAudioVoiceReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
