/*
 * Asks for camera and external-storage permission on the current uni activity, then starts the
 * scanner and reports through one callback. The scanner replies with a four-string array, and that
 * array becomes an HWScanResult whose value is filled only when the code is "0". A permission
 * failure reports code 401.
 */
package uts.sdk.modules.hwScankit

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts._uA
import io.dcloud.uts.console

fun scan(options: HWScanOption?, complete: (result: HWScanResult) -> Unit) {
    UTSAndroid.requestSystemPermission(UTSAndroid.getUniActivity()!!, _uA("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"), 
        { allRight, grantedList ->
            if (allRight) {
                toScan(options, complete);
            } else {
                // A partial grant only logs the granted list, and complete is not called on this
                // path.
                console.log(grantedList);
            }
        }, 
        { _, _ ->
            complete.invoke(HWScanResult(null, 401, "permission not granted"));
        }
    )
}
fun toScan(options: HWScanOption?, complete: (result:HWScanResult) -> Unit) {
    // titleType falls back to 0 when options or its field is null.
    startScan(options?.titleType ?: 0, { backArr ->
        val code = backArr[0] as String; 
        val errMsg = backArr[1] as String; 
        val langType = backArr[2] as String;
        val resultStr = backArr[3] as String; 
        if(code.toInt() == 0){
            complete.invoke(HWScanResult(HWScanResultVal(langType, resultStr), code.toInt(), errMsg));
        } else {
            complete.invoke(HWScanResult(null, code.toInt(), errMsg));
        }
    })
}
