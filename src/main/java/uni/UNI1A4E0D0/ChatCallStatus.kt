/*
 * Chinese status labels for a call, running from connecting through speaking, waiting and
 * listening to closed.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class ChatCallStatus():UTSJSONObject(){
	/**
	 * 连接中
	 */
	var connecting:String = "连接中"

	/**
	 * 讲话中
	 */
	var speaking:String = "讲话中"

	/**
	 * 等待中
	 */
	var waiting:String = "等待中"

	/**
	 * 正在聆听
	 */
	var listening:String = "正在聆听"

	/**
	 * 已挂断
	 */
	var closed:String = "已挂断"
	/**
	 * Shown while the call is hanging up.
	 */
	var stopping:String = "正在挂断"
}
