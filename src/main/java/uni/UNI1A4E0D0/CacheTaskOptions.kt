/*
 * Carries the inputs for building a CacheTask. type and path may be null, and CacheTask then uses
 * none and an empty string.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class CacheTaskOptions (
    appCache: AppCache,
    url: String,
    type: String? = null,
    path: String? = null,

) : UTSObject() {
    @JsonNotNull
    open var appCache: AppCache = appCache;

    @JsonNotNull
    open var url: String = url;

    open var type: String? = type;

    open var path: String? = path;
}
