/*
 * Supplies the traditional Chinese title text for a paired-devices list.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PairedDevicesZhHk : UTSJSONObject() {
    var title: String = "已配對的設備"
}
