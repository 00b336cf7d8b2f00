/*
 * Holds the Japanese paired-devices title in a mutable UTSJSONObject property.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class PairedDevicesInfo internal constructor() : UTSJSONObject() {
    var title = "ペアリング済みデバイス"
}
