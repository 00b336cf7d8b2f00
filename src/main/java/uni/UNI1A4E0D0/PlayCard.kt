/*
 * Title and description text for the play card that HomeText embeds.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlayCard: UTSJSONObject() {
	var title:String = "Toy Linkage"
	var desc:String = "A bridge connecting you and him/her"
}
