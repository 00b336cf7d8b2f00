/*
 * Holds the Korean title for the paired-devices list as a JSON object.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PairedDevices : UTSJSONObject() {
    var title: String = "페어링된 기기"
}
