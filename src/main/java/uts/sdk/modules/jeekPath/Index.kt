/*
 * Provides two path helpers: the app cache directory, or an empty string when none is returned,
 * and conversion of a path to an absolute full path.
 */
package uts.sdk.modules.jeekPath

import io.dcloud.uts.UTSAndroid

// Kotlin实现
val getCachePath: () -> String = {
  UTSAndroid.getAppCachePath() ?: ""
}

val getRealPath: (path: String)-> String = { path ->
  UTSAndroid.convert2AbsFullPath(path)
}
