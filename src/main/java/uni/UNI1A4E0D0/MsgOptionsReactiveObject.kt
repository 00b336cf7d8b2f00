/*
 * Wraps one MsgOptions record so that every field read and write goes through the uni-app
 * reactivity helpers, while the data itself stays in the wrapped raw object. Each getter takes the
 * field from __v_raw and hands it to _tRG, along with the field name and the read-only and shallow
 * flags, and returns what _tRG gives back. Each setter first asks __v_canSet, then saves the old
 * value, writes the new one into __v_raw and reports old and new to _tRS. __v_clone makes another
 * wrapper over the same raw object with different flags, so the two views share one set of field
 * values.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The MsgOptions constructor gets a snapshot of the raw object's eighteen field values, but each
 * of those eighteen is overridden below with accessors that go to __v_raw. Reads therefore never
 * see that snapshot, and a later change made directly on the raw object shows up through this
 * wrapper.
 */
class MsgOptionsReactiveObject(__v_raw: MsgOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : MsgOptions(__v_raw.id, __v_raw.chatId, __v_raw.tempId, __v_raw.msgId, __v_raw.role, __v_raw.content, __v_raw.msgType, __v_raw.url, __v_raw.scores, __v_raw.emotion, __v_raw.action, __v_raw.sendTime, __v_raw.loading, __v_raw.error, __v_raw.thumbsUp, __v_raw.location, __v_raw.extType, __v_raw.extData), IUTSReactive<MsgOptions> {
    /**
     * The record that holds the actual field values. All eighteen accessors and __v_clone read it,
     * and within this class it is assigned only in init.
     */
    override var __v_raw: MsgOptions
    /**
     * Forwarded to _tRG on every read. The setters here do not read it directly; they only consult
     * __v_canSet.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * Stored and supplied through __v_clone's parameters; no accessor in this class reads it.
     */
    override var __v_skip: Boolean
    override var id: String?
        get() {
            // The result comes from _tRG rather than straight from __v_raw.id. The raw field
            // value, the key "id" and both flags are its inputs.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("id")) {
                return
            }
            // The previous value must be read before the assignment so that _tRS gets both values.
            // For example, changing id from "a" to "b" reports old "a" and new "b".
            var `old` = __v_raw.id
            __v_raw.id = `value`
            _tRS(__v_raw, "id", `old`, `value`)
        }
    /**
     * The string key passed to _tRG, __v_canSet and _tRS must match the property it belongs to,
     * here "chatId". A mismatched key would make the helpers act on a different field name than
     * the one actually read or written.
     */
    override var chatId: Number?
        get() {
            return _tRG(__v_raw, "chatId", __v_raw.chatId, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("chatId")) {
                return
            }
            var `old` = __v_raw.chatId
            __v_raw.chatId = `value`
            _tRS(__v_raw, "chatId", `old`, `value`)
        }
    override var tempId: String?
        get() {
            return _tRG(__v_raw, "tempId", __v_raw.tempId, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("tempId")) {
                return
            }
            var `old` = __v_raw.tempId
            __v_raw.tempId = `value`
            _tRS(__v_raw, "tempId", `old`, `value`)
        }
    override var msgId: Number?
        get() {
            return _tRG(__v_raw, "msgId", __v_raw.msgId, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("msgId")) {
                return
            }
            var `old` = __v_raw.msgId
            __v_raw.msgId = `value`
            _tRS(__v_raw, "msgId", `old`, `value`)
        }
    override var role: String?
        get() {
            return _tRG(__v_raw, "role", __v_raw.role, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("role")) {
                return
            }
            var `old` = __v_raw.role
            __v_raw.role = `value`
            _tRS(__v_raw, "role", `old`, `value`)
        }
    override var content: String?
        get() {
            return _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("content")) {
                return
            }
            var `old` = __v_raw.content
            __v_raw.content = `value`
            _tRS(__v_raw, "content", `old`, `value`)
        }
    override var msgType: String?
        get() {
            return _tRG(__v_raw, "msgType", __v_raw.msgType, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("msgType")) {
                return
            }
            var `old` = __v_raw.msgType
            __v_raw.msgType = `value`
            _tRS(__v_raw, "msgType", `old`, `value`)
        }
    override var url: String?
        get() {
            return _tRG(__v_raw, "url", __v_raw.url, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("url")) {
                return
            }
            var `old` = __v_raw.url
            __v_raw.url = `value`
            _tRS(__v_raw, "url", `old`, `value`)
        }
    override var scores: Number?
        get() {
            return _tRG(__v_raw, "scores", __v_raw.scores, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("scores")) {
                return
            }
            var `old` = __v_raw.scores
            __v_raw.scores = `value`
            _tRS(__v_raw, "scores", `old`, `value`)
        }
    override var emotion: String?
        get() {
            return _tRG(__v_raw, "emotion", __v_raw.emotion, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("emotion")) {
                return
            }
            var `old` = __v_raw.emotion
            __v_raw.emotion = `value`
            _tRS(__v_raw, "emotion", `old`, `value`)
        }
    override var action: String?
        get() {
            return _tRG(__v_raw, "action", __v_raw.action, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("action")) {
                return
            }
            var `old` = __v_raw.action
            __v_raw.action = `value`
            _tRS(__v_raw, "action", `old`, `value`)
        }
    override var sendTime: String?
        get() {
            return _tRG(__v_raw, "sendTime", __v_raw.sendTime, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("sendTime")) {
                return
            }
            var `old` = __v_raw.sendTime
            __v_raw.sendTime = `value`
            _tRS(__v_raw, "sendTime", `old`, `value`)
        }
    /**
     * This is the same pattern for a nullable Boolean. Assigning null is written to __v_raw and
     * reported to _tRS like any other value, provided __v_canSet allows it.
     */
    override var loading: Boolean?
        get() {
            return _tRG(__v_raw, "loading", __v_raw.loading, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("loading")) {
                return
            }
            var `old` = __v_raw.loading
            __v_raw.loading = `value`
            _tRS(__v_raw, "loading", `old`, `value`)
        }
    override var error: String?
        get() {
            return _tRG(__v_raw, "error", __v_raw.error, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("error")) {
                return
            }
            var `old` = __v_raw.error
            __v_raw.error = `value`
            _tRS(__v_raw, "error", `old`, `value`)
        }
    override var thumbsUp: Boolean?
        get() {
            return _tRG(__v_raw, "thumbsUp", __v_raw.thumbsUp, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("thumbsUp")) {
                return
            }
            var `old` = __v_raw.thumbsUp
            __v_raw.thumbsUp = `value`
            _tRS(__v_raw, "thumbsUp", `old`, `value`)
        }
    override var location: String?
        get() {
            return _tRG(__v_raw, "location", __v_raw.location, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("location")) {
                return
            }
            var `old` = __v_raw.location
            __v_raw.location = `value`
            _tRS(__v_raw, "location", `old`, `value`)
        }
    override var extType: String?
        get() {
            return _tRG(__v_raw, "extType", __v_raw.extType, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("extType")) {
                return
            }
            var `old` = __v_raw.extType
            __v_raw.extType = `value`
            _tRS(__v_raw, "extType", `old`, `value`)
        }
    override var extData: String?
        get() {
            return _tRG(__v_raw, "extData", __v_raw.extData, __v_isReadonly, __v_isShallow)
        }
        set(`value`) {
            if (!__v_canSet("extData")) {
                return
            }
            var `old` = __v_raw.extData
            __v_raw.extData = `value`
            _tRS(__v_raw, "extData", `old`, `value`)
        }
    /**
     * The clone shares this wrapper's __v_raw rather than copying it, so a write through either
     * object changes the same message; only the three flags differ. For example, a read-only clone
     * of an editable wrapper still shows edits made through the original.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MsgOptionsReactiveObject {
        return MsgOptionsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    /**
     * The four overriding properties have no initializers, so this block is what gives them their
     * values. It runs after the MsgOptions constructor, which reads the field values from the
     * parameter, not from the property.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
