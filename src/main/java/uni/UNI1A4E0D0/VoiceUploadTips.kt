/*
 * Three Chinese upload hints, nested by VoiceTexts as its uploadTips field.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * 语音上传提示文本
 */
class VoiceUploadTips: UTSJSONObject() {
	var time: String = "请上传15秒以内的媒体文件"

	var clean: String = "请保证声音没有背景音乐或杂音"

	var safe: String = "我们不会对原始文件进行保存"
}
