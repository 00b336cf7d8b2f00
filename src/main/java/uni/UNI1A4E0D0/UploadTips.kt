/*
 * Japanese hints for uploading audio: length limit, no background noise, original file not kept.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class UploadTips : UTSJSONObject() {
  var time: String = "15秒以内のファイルをアップロード";
  var clean: String = "BGMやノイズなしの音声にしてください";
  var safe: String = "元ファイルは保存しません";
}
