/*
 * Holds the labels for the blue flag modes, keyed by number strings.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class ChatBlueFlag():UTSJSONObject(){
	var `0`:String = ""

	/**
	 * 主动模式
	 */
	var `1`:String = "主动模式"

	/**
	 * 被动模式
	 */
	var `2`:String = "被动模式"
}
