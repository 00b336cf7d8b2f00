/*
 * Holds a new password and its confirmation entry, starting as empty strings.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class HandleUpdatePwForm : UTSJSONObject {
    var newPassword: String = "";
    var confirmPw: String = "";

    @Suppress("UNUSED_PARAMETER")
    constructor(){
    }
}
