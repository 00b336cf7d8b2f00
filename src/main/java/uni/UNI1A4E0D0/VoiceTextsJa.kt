/*
 * Japanese titles and buttons for each step of creating a voice: upload, text confirmation, test
 * and details.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * 音色页文本
 */
class VoiceTextsJa : UTSJSONObject() {
  var uploadTitle: String = "メディアファイルを選択";
  /**
   * Each instance builds its own UploadTips holding the upload hints.
   */
  var uploadTips: UploadTips = UploadTips();
  var promptTitle: String = "音声のテキストを確定";
  var promptConfirmBtn: String = "テキストを確定";
  var testTitle: String = "現在の音色をテスト";
  var testConfirmBtn: String = "音色効果を確定";
  var infoTitle: String = "音色情報を補充";
  var createBtn: String = "音色を生成";
}
