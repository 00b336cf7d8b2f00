/*
 * Title, hint and retry button text for a failed network request.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class CommonRequestFail():UTSJSONObject(){
	var title:String = "网络连接失败"
	var content:String = "点击'重试'以重新请求数据"
	var btn:String = "重试"
}
