/*
 * Voice-creation screen strings, in Chinese, with upload hints nested as a VoiceUploadTips object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class VoiceTexts: UTSJSONObject() {
	var uploadTitle: String = "请选择媒体文件"

	/**
	 * A new VoiceUploadTips for each VoiceTexts.
	 */
	var uploadTips: VoiceUploadTips = VoiceUploadTips()

	var promptTitle: String = "请确定音频的文本"

	var promptConfirmBtn: String = "确认文字内容"

	var testTitle: String = "测试当前音色"

	var testConfirmBtn: String = "确认音色效果"

	var infoTitle: String = "补充音色信息"

	var createBtn: String = "生成音色"
}
