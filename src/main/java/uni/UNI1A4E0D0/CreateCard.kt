/*
 * Title and description text for the create card that HomeText embeds.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class CreateCard: UTSJSONObject() {
	var title:String = "Create Mate"
	var desc:String = "Create your own exclusive mate"
}
