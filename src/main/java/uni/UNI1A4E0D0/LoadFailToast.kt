/*
 * Builds a toast payload whose message is the translated common.loadFail text for the given
 * component.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uts.UTSJSONObject

class LoadFailToast: UTSJSONObject {
    var message: String;

    constructor(instance: ComponentInternalInstance) {
        this.message = `$t`(instance.proxy!!, "common.loadFail");
    }
}
