/*
 * Provides the inner-audio error table keyed by numeric code, a factory that builds a new
 * AudioPlayer on every call, and setInnerAudioOption.
 */
package uts.sdk.modules.DCloudUniCreateInnerAudioContext

import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

val CreateInnerAudioUniErrorSubject = "uni-createInnerAudioContext"

val CreateInnerAudioContextUniErrors = Map<Number, String>(
	_uA(
		_uA(1107601, "system error."),
		_uA(1107602, "network error."),
		_uA(1107603, "file error."),
		_uA(1107604, "format error."),
		_uA(1107605, "unknown error."),
		_uA(1107609, "empty src.")
	)
)

val createInnerAudioContext: () -> InnerAudioContext = {
	AudioPlayer()
}

/**
 * mixWithOther defaults to true when it is not given. The app context is force-unwrapped, so a
 * null context throws before success or complete runs.
 */
val setInnerAudioOption: (SetInnerAudioOptionOptions) -> Unit = { options ->
	val mixWithOther = options?.mixWithOther ?: true
	AudioFocusHelper.getInstance(UTSAndroid.getAppContext()!!).setMixWithOther(mixWithOther)
	
	options?.success?.invoke(SetInnerAudioOptionSuccess())
	options?.complete?.invoke(UTSJSONObject())
}
