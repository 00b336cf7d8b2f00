/*
 * Call-state display strings, nested by ChatTexts as its callStatus field.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * 通话状态文本
 */
class CallStatus: UTSJSONObject() {
	var connecting: String = "connecting"

	var speaking: String = "speaking"

	var waiting: String = "waiting"

	var listening: String = "listening"

	/**
	 * Empty, unlike every other state here.
	 */
	var closed: String = ""
	var stopping: String = "stopping"
}
