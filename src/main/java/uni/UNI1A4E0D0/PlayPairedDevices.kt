/*
 * Holds the paired-devices heading text that PlayStrings nests under pairedDevices.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlayPairedDevices : UTSJSONObject() {
    var title: String = "我的设备"
}
