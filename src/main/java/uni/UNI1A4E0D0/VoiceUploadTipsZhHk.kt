/*
 * Three upload tips in Traditional Chinese, covering the length limit, audio without noise, and
 * not keeping the original file.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class VoiceUploadTipsZhHk : UTSJSONObject() {
    var time: String = "請上傳15秒以內嘅媒體檔案"
    var clean: String = "請確保聲音冇背景音樂或雜音"
    var safe: String = "我哋唔會保存原始檔案"
}
