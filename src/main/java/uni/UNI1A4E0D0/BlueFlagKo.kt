/*
 * Korean labels for the blue flag options, stored under the names `0`, `1` and `2`.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * 蓝旗选项
 */
class BlueFlagKo : UTSJSONObject() {
  var `0`: String = "";
  var `1`: String = "활성 모드";
  var `2`: String = "수동 모드";
}
