package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MateAudioVoice : UTSReactiveObject {
    @JsonNotNull
    open var id: Number
    @JsonNotNull
    open var code: String
    @JsonNotNull
    open var name: String
    @JsonNotNull
    open var example: String
    @JsonNotNull
    open var promptText: String

    constructor(id: Number, code: String, name: String, example: String, promptText: String) {
        this.id = id
        this.code = code
        this.name = name
        this.example = example
        this.promptText = promptText
    }

    /**
     * The wrapper keeps a reference to this instance, so writes accepted through it change this
     * object's fields directly.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MateAudioVoiceReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
