/*
 * Carries a single miniocookie value as a JSON object, which starts out as a fixed default string.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class UploadTaskAuth : UTSJSONObject() {
    var miniocookie: String = "YOUR_MINIO_COOKIE"
}
