// Stand-in for hwScankit's startScan over the Huawei Scan Kit (not served): the "camera" reads the
// text a run or test put in `scanAnswer`, and answers on the main looper as the scan activity would.
package uts.sdk.modules.hwScankit

import android.os.Handler
import android.os.Looper
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.console

/** Text of the code in front of the camera; null means the user closes the scanner without a code. */
@Volatile
var scanAnswer: String? = null

/**
 * Answers [callback] with four strings: code ("0" on a read), errMsg, scan type and the text.
 */
fun startScan(titleType: Number, callback: (backArr: UTSArray<Any>) -> Unit) {
    console.log("hwScankit startScan, titleType", titleType)
    val text = scanAnswer
    Handler(Looper.getMainLooper()).post {
        if (text != null) {
            callback(_uA<Any>("0", "scan success", "QR_CODE", text))
        } else {
            callback(_uA<Any>("1", "scan cancelled", "", ""))
        }
    }
}
