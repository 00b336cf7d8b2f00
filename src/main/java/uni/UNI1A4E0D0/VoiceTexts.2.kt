package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Nested under VoiceTexts.uploadTips, and open, unlike the other text classes here, so it can be
 * subclassed.
 */
open class UploadTips (): UTSJSONObject() {
    var media_file: String = "メディアファイル"
    var audio_duration: String = "音声時間"
    var video_file: String = "ビデオファイル"
    var video_duration: String = "動画再生時間"
    var prompt_text: String = "音声テキスト"
    var prompt_text_desc: String = "生成された音声の内容、ファイル内の音声と一致している必要があります"
}
class VoiceTexts (): UTSJSONObject() {
    var uploadTitle: String = "Select Media File"
    /**
     * Each VoiceTexts builds its own UploadTips instance.
     */
    var uploadTips: UploadTips = UploadTips()
    var promptTitle: String = "Confirm Audio Text"
    var promptConfirmBtn: String = "Confirm Text"
    var testTitle: String = "Test Current Voice"
    var testConfirmBtn: String = "Confirm Voice Effect"
    var infoTitle: String = "Add Voice Info"
    var createBtn: String = "Generate Voice"
}
