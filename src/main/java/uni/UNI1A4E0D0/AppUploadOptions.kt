/*
 * Carries a file path and an input directory, plus optional progress, success and failure
 * callbacks that take a number or a string.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AppUploadOptions(
    @JsonNotNull
    var filePath: String,
    @JsonNotNull
    var inputDir: String,
    var progress: ((res: Number) -> Unit)? = null,
    var success: ((res: String) -> Unit)? = null,
    var fail: ((err: String) -> Unit)? = null
) : UTSObject()
