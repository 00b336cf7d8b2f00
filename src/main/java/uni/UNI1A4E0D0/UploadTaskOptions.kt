/*
 * Builds upload options as JSON from a fixed bucket name and the input directory of the given
 * AppUploadOptions.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class UploadTaskOptions(options: AppUploadOptions) : UTSJSONObject() {
    var bucketName: String = "partner"
    var inputDir: String = options.inputDir
}
