/*
 * Title, body and button labels for the network-failure retry prompt, as UTSJSONObject fields.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * 请求失败后的文本
 */
class RequestFailInfo: UTSJSONObject() {
	var title: String = "Network Connection Failed"

	var content: String = "Tap 'Retry' to request data again"

	var btn: String = "Retry"
}
