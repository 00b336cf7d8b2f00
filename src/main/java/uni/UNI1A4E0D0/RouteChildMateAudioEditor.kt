/*
 * Route entry for the audio editor, with a route name under mate, a page path under audio and a
 * title.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class RouteChildMateAudioEditor : UTSJSONObject() {
    var name: String = "mate/audio/editor"
    var path: String = "/pages/audio/editor/editor"
    var title: String = "audioClone"
}
