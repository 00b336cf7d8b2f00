/*
 * Title and subtitle text for the partner square entry grouped under HomeStrings.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomeMates():UTSJSONObject(){
	var title:String = "伴侣广场"
	var desc:String = "找到你心中的那个TA"
}
