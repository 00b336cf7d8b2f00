/*
 * Holds the English title for the paired devices heading.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PlayPairedDevicesEn: UTSJSONObject() {
    var title : String = "Paired Devices"
}
