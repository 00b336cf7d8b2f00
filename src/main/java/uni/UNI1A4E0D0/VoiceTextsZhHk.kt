package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class VoiceTextsZhHk : UTSJSONObject() {
    var uploadTitle: String = "請選擇媒體檔案"
    /**
     * A fresh VoiceUploadTipsZhHk is created for every instance, so edits aren't shared between
     * instances.
     */
    var uploadTips = VoiceUploadTipsZhHk()
    var promptTitle: String = "請確定音頻嘅文字內容"
    var promptConfirmBtn: String = "確認文字"
    var testTitle: String = "測試當前音色"
    var testConfirmBtn: String = "確認音色效果"
    var infoTitle: String = "補充音色資料"
    var createBtn: String = "生成音色"
}
