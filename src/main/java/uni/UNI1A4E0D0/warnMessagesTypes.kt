/*
 * Groups four numeric warning codes in one UTSObject, and the constructor requires all four of
 * them.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class warnMessagesTypes : UTSObject {
    constructor(FALLBACK_TO_ROOT: Number, NOT_FOUND_PARENT_SCOPE: Number, IGNORE_OBJ_FLATTEN: Number, DEPRECATE_TC: Number) : super() {
        this.FALLBACK_TO_ROOT = FALLBACK_TO_ROOT
        this.NOT_FOUND_PARENT_SCOPE = NOT_FOUND_PARENT_SCOPE
        this.IGNORE_OBJ_FLATTEN = IGNORE_OBJ_FLATTEN
        this.DEPRECATE_TC = DEPRECATE_TC
    }
    @JsonNotNull
    open var FALLBACK_TO_ROOT: Number = 0
        get() = field
        set(value) {
            field = value
        }
    @JsonNotNull
    open var NOT_FOUND_PARENT_SCOPE: Number = 0
        get() = field
        set(value) {
            field = value
        }
    @JsonNotNull
    open var IGNORE_OBJ_FLATTEN: Number = 0
        get() = field
        set(value) {
            field = value
        }
    @JsonNotNull
    open var DEPRECATE_TC: Number = 0
        get() = field
        set(value) {
            field = value
        }
}
