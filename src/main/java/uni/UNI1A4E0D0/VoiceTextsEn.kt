package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Japanese media labels (no other locale has them, no key reads them); open, unlike the other text classes here, so it can be
 * subclassed.
 */
open class VoiceMediaLabelsJa (): UTSJSONObject() {
    var media_file: String = "メディアファイル"
    var audio_duration: String = "音声時間"
    var video_file: String = "ビデオファイル"
    var video_duration: String = "動画再生時間"
    var prompt_text: String = "音声テキスト"
    var prompt_text_desc: String = "生成された音声の内容、ファイル内の音声と一致している必要があります"
}
class VoiceTextsEn (): UTSJSONObject() {
    var uploadTitle: String = "Select Media File"
    /**
     * Each VoiceTextsEn builds its own VoiceUploadTipsStrings instance.
     */
    var uploadTips: VoiceUploadTipsStrings = VoiceUploadTipsStrings()
    var promptTitle: String = "Confirm Audio Text"
    var promptConfirmBtn: String = "Confirm Text"
    var testTitle: String = "Test Current Voice"
    var testConfirmBtn: String = "Confirm Voice Effect"
    var infoTitle: String = "Add Voice Info"
    var createBtn: String = "Generate Voice"
}
