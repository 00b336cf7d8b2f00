/*
 * Title and subtitle text for the create-a-partner entry grouped under HomeStrings.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomeCreate():UTSJSONObject(){
	var title:String = "创建伴侣"
	var desc:String = "创造属于自己的专属伴侣"
}
