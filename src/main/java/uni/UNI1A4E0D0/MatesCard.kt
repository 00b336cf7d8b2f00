/*
 * Title and description text for the mates card that HomeText embeds.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class MatesCard: UTSJSONObject() {
	var title:String = "Mate Plaza"
	var desc:String = "Find the one you have in mind"
}
