/*
 * Title and subtitle text for the toy linking entry grouped under HomeStrings.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HomePlay():UTSJSONObject(){
	var title:String = "玩具联动"
	var desc:String = "连接你与TA的桥梁"
}
