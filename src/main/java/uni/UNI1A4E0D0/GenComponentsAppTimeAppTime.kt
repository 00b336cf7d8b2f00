/*
 * Renders one text element that shows a timestamp prop in a chat-style short form: the time of day
 * for today, a translated "yesterday" label, month and day for other dates in the current year,
 * and a full date otherwise. Setup keeps the formatted string in a reactive ref, and two watchers
 * write it. One runs immediately and again whenever the time prop changes. The other runs whenever
 * the i18n locale changes, using the same formatting steps. The returned render function only
 * reads that ref and applies the textClass prop as the class.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.padStart
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.toString

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsAppTimeAppTime : VueComponent, AppTimeProps {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * These props delegate to the component's props map, so a read returns the value the parent
     * passed or the default declared in props below.
     */
    override var time: Number by `$props`
    override var mode: String by `$props`
    override var textClass: String by `$props`
    companion object {
        var setup: (__props: GenComponentsAppTimeAppTime) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppTimeAppTime
            val _cache = __ins.renderCache
            val instance = getCurrentInstance()!!
            // Holds the displayed text. It starts empty and is first filled during setup, because
            // the time watcher is immediate.
            val ref = ref("")
            watch({ __props.time }, {
                val today = Date()
                val year = today.getFullYear()
                val month = (today.getMonth() + 1).toString(10).padStart(2, "0")
                val day = today.getDate().toString(10).padStart(2, "0")
                val yesterday = Date()
                // Yesterday is found by moving the day back by one, following JavaScript Date
                // rollover, so on the first of a month it becomes the last day of the previous
                // month.
                yesterday.setDate(today.getDate() - 1)
                val yearB = yesterday.getFullYear()
                val monthB = (yesterday.getMonth() + 1).toString(10).padStart(2, "0")
                val dayB = yesterday.getDate().toString(10).padStart(2, "0")
                // The prop is used as epoch milliseconds, and every field below is read in local
                // time.
                var date = Date(__props.time)
                val yearTime = date.getFullYear()
                val monthTime = (date.getMonth() + 1).toString(10).padStart(2, "0")
                val dayTime = date.getDate().toString(10).padStart(2, "0")
                val hoursTime = date.getHours().toString(10).padStart(2, "0")
                val minutesTime = date.getMinutes().toString(10).padStart(2, "0")
                val secondsTime = date.getSeconds().toString(10).padStart(2, "0")
                // Today is detected by comparing the year joined with the zero-padded month and
                // day, so month 3 and day 7 both contribute "03" and "07". The padding stops
                // different dates from producing the same joined string.
                if (year.toString(10) + month + day == yearTime.toString(10) + monthTime + dayTime) {
                    ref.value = "" + hoursTime + ":" + minutesTime
                } else {
                    // Index 0 is an empty placeholder, so the 1-based month string parsed by
                    // parseInt indexes the array directly: "03" gives 3, which is Mar.
                    val dateEngVal = _uA("", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
                    var dateVal = ""
                    if (yearB.toString(10) + monthB + dayB == yearTime.toString(10) + monthTime + dayTime) {
                        // The label comes from the chat.yesterday message key, so its text follows
                        // the active locale.
                        dateVal = instance.proxy!!.`$t`("chat.yesterday")
                    } else {
                        // Dates in the current year leave the year out.
                        if (numberEquals(year, yearTime)) {
                            // Only the exact locale string zh-CN gets the Chinese month and day
                            // form. Any other locale uses the English abbreviation, so "03" and
                            // "07" become "Mar 07".
                            if (instance.proxy!!.`$i18n`.global.locale.value == "zh-CN") {
                                dateVal = monthTime + "月" + dayTime + "日"
                            } else {
                                dateVal = "" + dateEngVal[parseInt(monthTime)] + " " + dayTime
                            }
                        } else {
                            if (instance.proxy!!.`$i18n`.global.locale.value == "zh-CN") {
                                dateVal = "" + yearTime.toString(10) + "年" + monthTime + "月" + dayTime + "日"
                            } else {
                                dateVal = "" + dateEngVal[parseInt(monthTime)] + " " + dayTime + ", " + yearTime.toString(10)
                            }
                        }
                    }
                    // In msg mode, hours and minutes plus a trailing space are appended to the
                    // date part. Other modes show only the date part. Today's timestamps show only
                    // hours and minutes in every mode.
                    if (__props.mode == "msg") {
                        ref.value = "" + dateVal + " " + hoursTime + ":" + minutesTime + " "
                    } else {
                        ref.value = dateVal
                    }
                }
            }, WatchOptions(immediate = true))
            // 监听i18n国际化
            watch({ instance.proxy!!.`$i18n`.global.locale.value }, {
                // The time watcher tracks only the time prop, so this watcher is what refreshes
                // the text after a locale switch. It is not immediate, so it first runs on the
                // first locale change. It recomputes today and yesterday at that moment.
                val today = Date()
                val year = today.getFullYear()
                val month = (today.getMonth() + 1).toString(10).padStart(2, "0")
                val day = today.getDate().toString(10).padStart(2, "0")
                val yesterday = Date()
                yesterday.setDate(today.getDate() - 1)
                val yearB = yesterday.getFullYear()
                val monthB = (yesterday.getMonth() + 1).toString(10).padStart(2, "0")
                val dayB = yesterday.getDate().toString(10).padStart(2, "0")
                var date = Date(__props.time)
                val yearTime = date.getFullYear()
                val monthTime = (date.getMonth() + 1).toString(10).padStart(2, "0")
                val dayTime = date.getDate().toString(10).padStart(2, "0")
                val hoursTime = date.getHours().toString(10).padStart(2, "0")
                val minutesTime = date.getMinutes().toString(10).padStart(2, "0")
                val secondsTime = date.getSeconds().toString(10).padStart(2, "0")
                if (year.toString(10) + month + day == yearTime.toString(10) + monthTime + dayTime) {
                    ref.value = "" + hoursTime + ":" + minutesTime
                } else {
                    val dateEngVal = _uA("", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
                    var dateVal = ""
                    if (yearB.toString(10) + monthB + dayB == yearTime.toString(10) + monthTime + dayTime) {
                        dateVal = instance.proxy!!.`$t`("chat.yesterday")
                    } else {
                        if (numberEquals(year, yearTime)) {
                            if (instance.proxy!!.`$i18n`.global.locale.value == "zh-CN") {
                                dateVal = monthTime + "月" + dayTime + "日"
                            } else {
                                dateVal = "" + dateEngVal[parseInt(monthTime)] + " " + dayTime
                            }
                        } else {
                            if (instance.proxy!!.`$i18n`.global.locale.value == "zh-CN") {
                                dateVal = "" + yearTime.toString(10) + "年" + monthTime + "月" + dayTime + "日"
                            } else {
                                dateVal = "" + dateEngVal[parseInt(monthTime)] + " " + dayTime + ", " + yearTime.toString(10)
                            }
                        }
                    }
                    if (__props.mode == "msg") {
                        ref.value = "" + dateVal + " " + hoursTime + ":" + minutesTime + " "
                    } else {
                        ref.value = dateVal
                    }
                }
            })
            // The render function reads ref.value, so the text re-renders whenever either watcher
            // writes a new string.
            return fun(): Any? {
                return _cE("text", _uM("class" to _nC(__props.textClass)), _tD(ref.value), 3)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Each prop is marked required but also has a default. The time default is Date.now()
         * evaluated once, when the companion object is initialised, so every instance relying on
         * it gets that same moment.
         */
        var props = _nP(_uM("time" to _uM("type" to "Number", "required" to true, "default" to Date.now()), "mode" to _uM("type" to "String", "required" to true, "default" to "default"), "textClass" to _uM("type" to "String", "required" to true, "default" to "desc-text")))
        var propsNeedCastKeys = _uA(
            "time",
            "mode",
            "textClass"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
