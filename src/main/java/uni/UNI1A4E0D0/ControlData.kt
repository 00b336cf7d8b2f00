/*
 * Carries four required numbers, x, y, strength and speed, with no behaviour or validation.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ControlData(
    @JsonNotNull
    var x: Number,
    @JsonNotNull
    var y: Number,
    @JsonNotNull
    var strength: Number,
    @JsonNotNull
    var speed: Number
) : UTSObject() {
}
