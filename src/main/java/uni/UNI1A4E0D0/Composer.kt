/*
 * Groups locale state and operations into one object: a reactive current locale, a computed
 * fallback locale, and a reactive map of messages keyed by string. Function-typed fields are
 * supplied at construction and called directly. The set, get and merge trios for messages,
 * date-time formats and number formats each take a string key, and the first two kinds also take a
 * JSON object. The tab bar pair does the same with string arrays.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class Composer(
    @JsonNotNull
    var id: Number,
    @JsonNotNull
    var locale: Ref<String>,
    @JsonNotNull
    var fallbackLocale: ComputedRef<Any>,
    @JsonNotNull
    var messages: Ref<Map<String, UTSJSONObject>>,
    var t: Function3<in String, Any, in String, String>,
    var tc: Function4<in String, in Number, Any, in String, String>,
    var d: Function4<Any, in String, in String, in UTSJSONObject, String>,
    var n: Function4<in Number, in String, in String, in UTSJSONObject, String>,
    var setLocaleMessage: Function2<in String, in UTSJSONObject, Unit>,
    var getLocaleMessage: Function1<in String, out UTSJSONObject>,
    var mergeLocaleMessage: Function2<in String, in UTSJSONObject, Unit>,
    var setDateTimeFormat: Function2<in String, in UTSJSONObject, Unit>,
    var getDateTimeFormat: Function1<in String, out UTSJSONObject>,
    var mergeDateTimeFormat: Function2<in String, in UTSJSONObject, Unit>,
    var setNumberFormat: Function2<in String, in UTSJSONObject, Unit>,
    var getNumberFormat: Function1<in String, out UTSJSONObject>,
    var mergeNumberFormat: Function2<in String, in UTSJSONObject, Unit>,
    var setTabBar: Function2<in String, in UTSArray<String>, Unit>,
    var getTabBar: Function1<in String, out UTSArray<String>>,
    var availableLocales: UTSArray<String>,
    var availabilities: Availabilities
) : UTSObject() {
}
