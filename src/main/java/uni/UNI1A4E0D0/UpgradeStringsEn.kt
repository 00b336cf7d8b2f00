/*
 * Holds the English texts for an update prompt and its checking states, as mutable string
 * properties on a UTSJSONObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class UpgradeStringsEn internal constructor() : UTSJSONObject() {
	var update: String = "Update Now"
	var ignore: String = "Ignore"
	var find: String = "New Version Found"
	var checking: String = "Checking for Updates"
	var isLatest: String = "Already the Latest Version"
}
