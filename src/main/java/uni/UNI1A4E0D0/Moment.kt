/*
 * Builds a Moment either with default values or by copying every field from a MomentOptions.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSArray

open class Moment : Callback {
    open var mate: Mate? = null
    open var id: Number = 0
    open var type: Number = 0
    open var time: Number = 0
    open var text: String = ""
    open var urls: UTSArray<String> = UTSArray()
    /**
     * With null opts the defaults stay: mate null, numbers 0, text empty, no urls. Otherwise urls
     * shares the options' array rather than copying it.
     */
    constructor(opts: MomentOptions? = null) : super() {
        if (opts != null) {
            this.id = opts.id
            this.type = opts.type
            this.mate = opts.mate
            this.time = opts.time
            this.text = opts.text
            this.urls = opts.urls
        }
    }
}
