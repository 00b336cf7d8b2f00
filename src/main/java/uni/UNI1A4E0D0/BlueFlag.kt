package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

// Keys are the numeric flag values
class BlueFlag: UTSJSONObject() {
	/**
	 * Backticked digit names let the property keys match the numeric flag values.
	 */
	var `0`: String = ""

	var `1`: String = "Active Mode"

	var `2`: String = "Passive Mode"
}
