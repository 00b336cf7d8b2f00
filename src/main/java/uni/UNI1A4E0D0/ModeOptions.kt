/*
 * Holds a named list of numeric actions tied to an id and a user id; all four fields are annotated
 * @JsonNotNull.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ModeOptions(
    @JsonNotNull
    open var id: Number,
    @JsonNotNull
    open var userId: Number,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var actions: UTSArray<Number>
) : UTSObject() {
}
