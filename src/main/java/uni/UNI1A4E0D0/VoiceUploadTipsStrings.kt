/*
 * Holds three English tip lines for voice file uploads as string properties on a UTSJSONObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class VoiceUploadTipsStrings internal constructor() : UTSJSONObject() {
	var time: String = "Upload files ≤ 15 seconds"
	var clean: String = "No background music/noise"
	var safe: String = "Original files not saved"
}
