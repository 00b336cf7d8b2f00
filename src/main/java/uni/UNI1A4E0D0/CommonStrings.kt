/*
 * Shared Chinese UI text used across screens: dialog buttons, connection states, and loading and
 * error notices.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class CommonStrings():UTSJSONObject(){
	/**
	 * App display name.
	 */
	var jeekAI:String = "Aurora心伴"
	var cancel:String = "取消"
	var confirm:String = "确定"
	var online:String = "在线"
	var offline:String = "离线"
	var connected:String = "已连接"
	var connecting:String = "连接中"
	var disConnected:String = "未连接"
	var noMore:String = "已全部加载"
	var deleteSuccessfully:String = "删除成功"
	var loadFail:String = "加载失败，请稍后再试~"
	var updateFail:String = "更新出了点小问题，稍后再试下~"
	/**
	 * Nested texts for the network failure prompt, reached as requestFail.title and so on.
	 */
	var requestFail:CommonRequestFail = CommonRequestFail()
}
