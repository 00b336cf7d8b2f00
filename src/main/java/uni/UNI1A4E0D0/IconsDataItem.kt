/*
 * Pairs a font class name with its unicode string, both required.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

internal open class IconsDataItem (
    @JsonNotNull
	var font_class: String,
    @JsonNotNull
	var unicode: String
) : UTSObject() {
}
