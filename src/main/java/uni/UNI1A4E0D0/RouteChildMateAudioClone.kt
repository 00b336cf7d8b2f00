/*
 * Route entry for audio cloning, whose route name sits under mate while its page path sits under
 * audio.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RouteChildMateAudioClone : UTSJSONObject() {
    var name: String = "mate/audio/clone"
    var path: String = "/pages/audio/clone/clone"
    var title: String = "audioClone"
}
