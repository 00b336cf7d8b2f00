package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uts.UTSJSONObject

// Toast payload sent when loading the voice roles fails
class LoadFailToast : UTSJSONObject {
    /**
     * Requires instance.proxy to be non-null, and the message is translated when the toast is
     * built.
     */
    constructor(instance: ComponentInternalInstance) : super() {
        this.message = `$t`(instance.proxy!!, "common.loadFail")
    }
    var message: String;
}
