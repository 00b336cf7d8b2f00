/*
 * Wraps a MateOptions object so that each of its sixteen properties is reached through a reactive
 * accessor pair rather than directly. Every getter passes the raw object, the property name, the
 * current raw value and the readonly and shallow flags to _tRG, and returns whatever that call
 * gives back. Every setter first asks __v_canSet about that property name. It then reads the old
 * value, writes the new one into __v_raw, and finally hands the raw object, name, old value and
 * new value to _tRS. The accessors keep no data of their own; all reads and writes go to the
 * shared __v_raw instance.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

class MateOptionsReactiveObject : MateOptions, IUTSReactive<MateOptions> {
    /**
     * The wrapped object that every accessor below reads or writes on each call. Because it is a
     * var, reassigning it redirects all later accesses. Wrappers made by __v_clone hold this same
     * reference, so a write through one wrapper lands in the object the others read.
     */
    override var __v_raw: MateOptions;
    /**
     * These defaults are always replaced by the constructor. __v_isReadonly and __v_isShallow are
     * forwarded to _tRG on every read. Here __v_skip is only stored and passed on by __v_clone.
     */
    override var __v_isReadonly: Boolean = false;
    override var __v_isShallow: Boolean = false;
    override var __v_skip: Boolean = false;
    /**
     * The sixteen values handed to the superclass constructor are read from __v_raw once, at
     * construction. The overridden properties below never consult what the superclass received;
     * they go to __v_raw on each access.
     */
    constructor(__v_raw: MateOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(
        __v_raw.id, __v_raw.partnerName, __v_raw.avatar, __v_raw.defaultChatBg, __v_raw.prolog, __v_raw.userId, __v_raw.sex, __v_raw.lang, __v_raw.audioRole, __v_raw.audioRoleId, __v_raw.audioVoiceId, __v_raw.audioSample, __v_raw.details, __v_raw.isPublic, __v_raw.sceneList, __v_raw.defaultSceneId
    ) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Builds a second wrapper around the same raw object with new flags, so data is shared and
     * only the readonly, shallow and skip settings differ between the two.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MateOptionsReactiveObject {
        return MateOptionsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var id: Number?
        get() {
            // The property name string must match the Kotlin property exactly, since it is the
            // only thing telling _tRG which field is being read.
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses, the setter returns silently: no value is written, no _tRS
            // call is made, and the caller gets no error.
            if (!this.__v_canSet("id")) {
                return;
            }
            // The old value must be read before the assignment on the next line; reversed, both
            // values handed to _tRS would be the new one.
            val __v_old = this.__v_raw.id;
            this.__v_raw.id = value;
            _tRS(this.__v_raw, "id", __v_old, value);
        }
    override var partnerName: String?
        get() {
            return _tRG(this.__v_raw, "partnerName", this.__v_raw.partnerName, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("partnerName")) {
                return;
            }
            // Example: partnerName goes from "A" to "B". __v_old is "A", __v_raw.partnerName
            // becomes "B", then _tRS receives (raw, "partnerName", "A", "B"). Null is accepted and
            // written through like any other value.
            val __v_old = this.__v_raw.partnerName;
            this.__v_raw.partnerName = value;
            _tRS(this.__v_raw, "partnerName", __v_old, value);
        }
    override var avatar: String?
        get() {
            return _tRG(this.__v_raw, "avatar", this.__v_raw.avatar, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("avatar")) {
                return;
            }
            val __v_old = this.__v_raw.avatar;
            this.__v_raw.avatar = value;
            _tRS(this.__v_raw, "avatar", __v_old, value);
        }
    override var defaultChatBg: String?
        get() {
            return _tRG(this.__v_raw, "defaultChatBg", this.__v_raw.defaultChatBg, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("defaultChatBg")) {
                return;
            }
            val __v_old = this.__v_raw.defaultChatBg;
            this.__v_raw.defaultChatBg = value;
            _tRS(this.__v_raw, "defaultChatBg", __v_old, value);
        }
    override var prolog: String?
        get() {
            return _tRG(this.__v_raw, "prolog", this.__v_raw.prolog, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("prolog")) {
                return;
            }
            val __v_old = this.__v_raw.prolog;
            this.__v_raw.prolog = value;
            _tRS(this.__v_raw, "prolog", __v_old, value);
        }
    override var userId: Number?
        get() {
            return _tRG(this.__v_raw, "userId", this.__v_raw.userId, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("userId")) {
                return;
            }
            val __v_old = this.__v_raw.userId;
            this.__v_raw.userId = value;
            _tRS(this.__v_raw, "userId", __v_old, value);
        }
    override var sex: Number?
        get() {
            return _tRG(this.__v_raw, "sex", this.__v_raw.sex, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("sex")) {
                return;
            }
            val __v_old = this.__v_raw.sex;
            this.__v_raw.sex = value;
            _tRS(this.__v_raw, "sex", __v_old, value);
        }
    override var lang: String?
        get() {
            return _tRG(this.__v_raw, "lang", this.__v_raw.lang, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("lang")) {
                return;
            }
            val __v_old = this.__v_raw.lang;
            this.__v_raw.lang = value;
            _tRS(this.__v_raw, "lang", __v_old, value);
        }
    /**
     * The setter only sees whole-object replacement. Changing entries inside the returned
     * UTSJSONObject does not pass through this setter or its _tRS call.
     */
    override var audioRole: UTSJSONObject?
        get() {
            return _tRG(this.__v_raw, "audioRole", this.__v_raw.audioRole, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("audioRole")) {
                return;
            }
            val __v_old = this.__v_raw.audioRole;
            this.__v_raw.audioRole = value;
            _tRS(this.__v_raw, "audioRole", __v_old, value);
        }
    override var audioRoleId: Number?
        get() {
            return _tRG(this.__v_raw, "audioRoleId", this.__v_raw.audioRoleId, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("audioRoleId")) {
                return;
            }
            val __v_old = this.__v_raw.audioRoleId;
            this.__v_raw.audioRoleId = value;
            _tRS(this.__v_raw, "audioRoleId", __v_old, value);
        }
    override var audioVoiceId: Number?
        get() {
            return _tRG(this.__v_raw, "audioVoiceId", this.__v_raw.audioVoiceId, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("audioVoiceId")) {
                return;
            }
            val __v_old = this.__v_raw.audioVoiceId;
            this.__v_raw.audioVoiceId = value;
            _tRS(this.__v_raw, "audioVoiceId", __v_old, value);
        }
    override var audioSample: String?
        get() {
            return _tRG(this.__v_raw, "audioSample", this.__v_raw.audioSample, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("audioSample")) {
                return;
            }
            val __v_old = this.__v_raw.audioSample;
            this.__v_raw.audioSample = value;
            _tRS(this.__v_raw, "audioSample", __v_old, value);
        }
    override var details: String?
        get() {
            return _tRG(this.__v_raw, "details", this.__v_raw.details, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("details")) {
                return;
            }
            val __v_old = this.__v_raw.details;
            this.__v_raw.details = value;
            _tRS(this.__v_raw, "details", __v_old, value);
        }
    /**
     * Nullable, so a read can yield true, false or null, and null is stored unchanged by the
     * setter.
     */
    override var isPublic: Boolean?
        get() {
            return _tRG(this.__v_raw, "isPublic", this.__v_raw.isPublic, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("isPublic")) {
                return;
            }
            val __v_old = this.__v_raw.isPublic;
            this.__v_raw.isPublic = value;
            _tRS(this.__v_raw, "isPublic", __v_old, value);
        }
    /**
     * Replacing the list goes through the setter below. Pushing to or editing the array obtained
     * from the getter bypasses this setter entirely.
     */
    override var sceneList: UTSArray<UTSJSONObject>?
        get() {
            return _tRG(this.__v_raw, "sceneList", this.__v_raw.sceneList, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("sceneList")) {
                return;
            }
            val __v_old = this.__v_raw.sceneList;
            this.__v_raw.sceneList = value;
            _tRS(this.__v_raw, "sceneList", __v_old, value);
        }
    /**
     * Same get and set pattern as every other property. A new field added to MateOptions needs its
     * own override here, plus a matching constructor argument, to be routed through _tRG and _tRS.
     */
    override var defaultSceneId: Number?
        get() {
            return _tRG(this.__v_raw, "defaultSceneId", this.__v_raw.defaultSceneId, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("defaultSceneId")) {
                return;
            }
            val __v_old = this.__v_raw.defaultSceneId;
            this.__v_raw.defaultSceneId = value;
            // The final notification always comes after __v_raw already holds the new value, so
            // anything reading __v_raw during _tRS sees the update.
            _tRS(this.__v_raw, "defaultSceneId", __v_old, value);
        }
}
