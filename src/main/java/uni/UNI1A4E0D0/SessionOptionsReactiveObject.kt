/*
 * Wraps a SessionOptions so that reads and writes of its fourteen session fields go through the
 * uniapp reactivity helpers. Each getter calls _tRG with the raw object, the field's key, its
 * current raw value and the wrapper's readonly and shallow flags. Each setter first asks
 * __v_canSet, then stores into the raw object and passes the old and new value to _tRS. The raw
 * object is the only storage these accessors touch, so every wrapper built over it by __v_clone
 * sees and changes the same state.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Extends SessionOptions, so it can be used wherever a SessionOptions is expected, and also
 * implements IUTSReactive over that same type.
 */
internal class SessionOptionsReactiveObject : SessionOptions, IUTSReactive<SessionOptions> {
    /**
     * These three flags default to false, but the constructor overwrites all of them, so their
     * values always come from the caller.
     */
    override var __v_isReadonly: Boolean = false
    override var __v_isShallow: Boolean = false
    override var __v_skip: Boolean = false
    /**
     * The wrapped object; every accessor below reads and writes it instead of the fields inherited
     * from SessionOptions.
     */
    override var __v_raw: SessionOptions
    @Suppress("USELESS_CAST")
    constructor(__v_raw: SessionOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(manager = __v_raw.manager, id = __v_raw.id, mateId = __v_raw.mateId, sceneId = __v_raw.sceneId, partnerInfo = __v_raw.partnerInfo, favor = __v_raw.favor, readMaxId = __v_raw.readMaxId, defaultFlag = __v_raw.defaultFlag, userProfile = __v_raw.userProfile, memory = __v_raw.memory, forceType = __v_raw.forceType, noBracket = __v_raw.noBracket, msgList = __v_raw.msgList, chatBg = __v_raw.chatBg) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds a second wrapper over the same raw object with new flags. For example, a readonly
     * clone and the original share one msgList, so a write through the original is visible through
     * the clone.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SessionOptionsReactiveObject {
        return SessionOptionsReactiveObject(__v_raw = __v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var manager: MateManager?
        get() {
            // Reads come from __v_raw, not from the inherited field, and callers get whatever _tRG
            // returns for the key, the value and both flags.
            return _tRG(__v_raw, "manager", __v_raw.manager, __v_isReadonly, __v_isShallow)
        }
        set(manager) {
            // When __v_canSet refuses, the setter returns early: the raw value stays as it was and
            // _tRS is not called.
            if (!__v_canSet("manager")) {
                return
            }
            // The old value must be read before the assignment; otherwise _tRS would receive the
            // new value twice.
            val oldValue = __v_raw.manager
            __v_raw.manager = manager
            _tRS(__v_raw, "manager", oldValue, manager)
        }
    override var id: Number?
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(id) {
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            // A null id is written and reported like any other value; nothing here rejects it.
            __v_raw.id = id
            _tRS(__v_raw, "id", oldValue, id)
        }
    override var mateId: Number?
        get() {
            return _tRG(__v_raw, "mateId", __v_raw.mateId, __v_isReadonly, __v_isShallow)
        }
        set(mateId) {
            if (!__v_canSet("mateId")) {
                return
            }
            val oldValue = __v_raw.mateId
            __v_raw.mateId = mateId
            _tRS(__v_raw, "mateId", oldValue, mateId)
        }
    override var sceneId: Number?
        get() {
            return _tRG(__v_raw, "sceneId", __v_raw.sceneId, __v_isReadonly, __v_isShallow)
        }
        set(sceneId) {
            if (!__v_canSet("sceneId")) {
                return
            }
            val oldValue = __v_raw.sceneId
            __v_raw.sceneId = sceneId
            _tRS(__v_raw, "sceneId", oldValue, sceneId)
        }
    override var partnerInfo: UTSJSONObject?
        get() {
            return _tRG(__v_raw, "partnerInfo", __v_raw.partnerInfo, __v_isReadonly, __v_isShallow)
        }
        set(partnerInfo) {
            if (!__v_canSet("partnerInfo")) {
                return
            }
            val oldValue = __v_raw.partnerInfo
            __v_raw.partnerInfo = partnerInfo
            _tRS(__v_raw, "partnerInfo", oldValue, partnerInfo)
        }
    override var favor: Number?
        get() {
            return _tRG(__v_raw, "favor", __v_raw.favor, __v_isReadonly, __v_isShallow)
        }
        set(favor) {
            if (!__v_canSet("favor")) {
                return
            }
            val oldValue = __v_raw.favor
            // Example: setting favor from 3 to 5 stores 5 in the raw object, then calls _tRS(raw,
            // "favor", 3, 5).
            __v_raw.favor = favor
            _tRS(__v_raw, "favor", oldValue, favor)
        }
    override var readMaxId: Number?
        get() {
            return _tRG(__v_raw, "readMaxId", __v_raw.readMaxId, __v_isReadonly, __v_isShallow)
        }
        set(readMaxId) {
            if (!__v_canSet("readMaxId")) {
                return
            }
            val oldValue = __v_raw.readMaxId
            __v_raw.readMaxId = readMaxId
            _tRS(__v_raw, "readMaxId", oldValue, readMaxId)
        }
    override var defaultFlag: Boolean?
        get() {
            return _tRG(__v_raw, "defaultFlag", __v_raw.defaultFlag, __v_isReadonly, __v_isShallow)
        }
        set(defaultFlag) {
            if (!__v_canSet("defaultFlag")) {
                return
            }
            val oldValue = __v_raw.defaultFlag
            __v_raw.defaultFlag = defaultFlag
            _tRS(__v_raw, "defaultFlag", oldValue, defaultFlag)
        }
    override var userProfile: String?
        get() {
            return _tRG(__v_raw, "userProfile", __v_raw.userProfile, __v_isReadonly, __v_isShallow)
        }
        set(userProfile) {
            if (!__v_canSet("userProfile")) {
                return
            }
            val oldValue = __v_raw.userProfile
            __v_raw.userProfile = userProfile
            _tRS(__v_raw, "userProfile", oldValue, userProfile)
        }
    override var memory: String?
        get() {
            return _tRG(__v_raw, "memory", __v_raw.memory, __v_isReadonly, __v_isShallow)
        }
        set(memory) {
            if (!__v_canSet("memory")) {
                return
            }
            val oldValue = __v_raw.memory
            __v_raw.memory = memory
            _tRS(__v_raw, "memory", oldValue, memory)
        }
    override var forceType: Number?
        get() {
            return _tRG(__v_raw, "forceType", __v_raw.forceType, __v_isReadonly, __v_isShallow)
        }
        set(forceType) {
            if (!__v_canSet("forceType")) {
                return
            }
            val oldValue = __v_raw.forceType
            __v_raw.forceType = forceType
            _tRS(__v_raw, "forceType", oldValue, forceType)
        }
    override var noBracket: Number?
        get() {
            return _tRG(__v_raw, "noBracket", __v_raw.noBracket, __v_isReadonly, __v_isShallow)
        }
        set(noBracket) {
            if (!__v_canSet("noBracket")) {
                return
            }
            val oldValue = __v_raw.noBracket
            __v_raw.noBracket = noBracket
            _tRS(__v_raw, "noBracket", oldValue, noBracket)
        }
    override var msgList: UTSArray<UTSJSONObject>?
        get() {
            // The whole array goes to _tRG together with __v_isShallow, so that helper, not this
            // getter, decides how the elements are treated.
            return _tRG(__v_raw, "msgList", __v_raw.msgList, __v_isReadonly, __v_isShallow)
        }
        set(msgList) {
            if (!__v_canSet("msgList")) {
                return
            }
            val oldValue = __v_raw.msgList
            // Only replacing the array reference goes through this setter; pushing into or editing
            // the existing array does not call it.
            __v_raw.msgList = msgList
            _tRS(__v_raw, "msgList", oldValue, msgList)
        }
    override var chatBg: String?
        get() {
            return _tRG(__v_raw, "chatBg", __v_raw.chatBg, __v_isReadonly, __v_isShallow)
        }
        set(chatBg) {
            if (!__v_canSet("chatBg")) {
                return
            }
            val oldValue = __v_raw.chatBg
            __v_raw.chatBg = chatBg
            // As in every setter here, _tRS is told of the change only after the raw object
            // already holds the new value.
            _tRS(__v_raw, "chatBg", oldValue, chatBg)
        }
}
