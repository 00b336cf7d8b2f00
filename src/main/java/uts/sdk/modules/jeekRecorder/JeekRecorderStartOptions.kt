/*
 * Options for JeekRecorder.start; a field left null is replaced by its default there.
 */
package uts.sdk.modules.jeekRecorder

import io.dcloud.uts.UTSObject

open class JeekRecorderStartOptions (
    open var sampleRate: Number? = null,
    open var frameSize: Number? = null
): UTSObject()
