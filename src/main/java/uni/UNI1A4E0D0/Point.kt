/*
 * Plain holder of three non-null numbers x, y and a, without reactivity.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Point (
    @JsonNotNull
    open var x: Number,
    @JsonNotNull
    open var y: Number,
    @JsonNotNull
    open var a: Number,
) : UTSObject()
