/*
 * Holds the timing and style of a view animation and turns a CSS-like transform origin and
 * transform string into Android property animators. AnimationStyle.applyStyle drives the flow: it
 * resolves the origin pair to pixels, merges the parsed transform into propertyValues, fills any
 * missing transform property with its identity value, then appends one PropertyValuesHolder per
 * entry, plus one for opacity when it is set. The companion tables map transform function names to
 * View properties and give the identity values used as defaults.
 */
package io.dcloud.animation

import android.animation.PropertyValuesHolder
import android.text.TextUtils
import android.util.Pair
import android.util.Property
import android.view.View
import androidx.collection.ArrayMap
import io.dcloud.uniapp.util.UniUtil
import java.util.Collections
import java.util.LinkedList

class AnimationOptions {
    var duration: Long = 0
    var delay: Long = 0
    var timingFunction: String? = null
    var style: AnimationStyle? = null

    class AnimationStyle internal constructor() {
        /**
         * Order matters: fillDefaultValues must run after the transform is merged so it only fills
         * gaps, and buildAnimators must run last so it sees the finished map.
         */
        fun applyStyle(originPair: String?, data: String?, ww: Int, wh: Int) {
            this.origin = parseOriginPair(originPair, ww, wh)
            propertyValues.putAll(TransformParser.Companion.parseTransform(data, ww, wh))
            fillDefaultValues()
            buildAnimators()
        }

        fun buildAnimators() {
            // LinkedHashMap keeps insertion order, so holders for parsed transform properties come
            // before those added as defaults; each call appends to animators.
            for ((key, value) in propertyValues) {
                animators.add(
                        PropertyValuesHolder.ofFloat(
                                key,
                                value
                        )
                )
            }
            // Opacity is animated only when it is a non-empty string.
            if (!TextUtils.isEmpty(opacity)) {
                animators.add(
                        PropertyValuesHolder.ofFloat(
                                View.ALPHA,
                                UniUtil.fastGetFloat(opacity!!, 3f)
                        )
                )
            }
        }

        fun fillDefaultValues() {
            // Properties absent from the transform target their identity value, so a transform of
            // only rotate still yields TRANSLATION_X toward 0 and SCALE_X toward 1.
            for ((key, value) in DEFAULT_VALUES) {
                if (!propertyValues.containsKey(key)) {
                    propertyValues[key] = value
                }
            }
        }

        var opacity: String? = null
        var width: String? = null
        var height: String? = null
        var backgroundColor: String? = null
        val propertyValues: MutableMap<Property<View, Float>, Float> = LinkedHashMap()
        var origin: Pair<Float, Float>? = null
        val animators: MutableList<PropertyValuesHolder> = LinkedList()

        var threshold = Int.MAX_VALUE.toFloat()

        companion object {
            val KEY_BACKGROUND_COLOR = "backgroundColor"
            val KEY_WIDTH = "width"
            val KEY_HEIGHT = "height"

            // Maps each transform function name to the View properties it drives; translate and
            // scale fan out to both axes.
            var ANIMATIONS: MutableMap<String, List<Property<View, Float>>> =
                    ArrayMap()
            private val DEFAULT_VALUES = ArrayMap<Property<View, Float>, Float>()

            init {
                ANIMATIONS["translate"] =
                        listOf(View.TRANSLATION_X, View.TRANSLATION_Y)
                ANIMATIONS["translateX"] = listOf(View.TRANSLATION_X)
                ANIMATIONS["translateY"] = listOf(View.TRANSLATION_Y)
                ANIMATIONS["rotate"] = listOf(View.ROTATION)
                ANIMATIONS["rotateX"] = listOf(View.ROTATION_X)
                ANIMATIONS["rotateY"] = listOf(View.ROTATION_Y)
                ANIMATIONS["scale"] = listOf(View.SCALE_X, View.SCALE_Y)
                ANIMATIONS["scaleX"] = listOf(View.SCALE_X)
                ANIMATIONS["scaleY"] = listOf(View.SCALE_Y)
                // Replaced with a read-only view once filled, so any later put throws
                // UnsupportedOperationException.
                ANIMATIONS = Collections.unmodifiableMap(ANIMATIONS)

                DEFAULT_VALUES[View.TRANSLATION_X] = 0f
                DEFAULT_VALUES[View.TRANSLATION_Y] = 0f
                DEFAULT_VALUES[View.SCALE_X] = 1f
                DEFAULT_VALUES[View.SCALE_Y] = 1f
                DEFAULT_VALUES[View.ROTATION] = 0f
                DEFAULT_VALUES[View.ROTATION_X] = 0f
                DEFAULT_VALUES[View.ROTATION_Y] = 0f
            }

            // Needs two tokens split by one or more spaces; a null string, a single token, or only
            // trailing spaces after the first token give null. Example: "left  50%" with width 200
            // and height 100 splits at index 4, skips to index 6, and yields "0%" and "50%", i.e.
            // 0 and 50 pixels when the numbers parse.
            private fun parseOriginPair(origin: String?, width: Int, height: Int): Pair<Float, Float>? {
                if (origin != null) {
                    // 分割出 left 与 top
                    val separator = origin.indexOf(' ')
                    if (separator != -1) {
                        var end = separator
                        while (end < origin.length && origin[end] == ' ') {
                            end++
                        }
                        if (end < origin.length && origin[end] != ' ') {
                            val leftTop: MutableList<String?> = ArrayList(2)
                            leftTop.add(origin.substring(0, separator).trim { it <= ' ' })
                            leftTop.add(origin.substring(end, origin.length).trim { it <= ' ' })
                            return toOriginPair(leftTop, width, height)
                        }
                    }
                }
                return null
            }

            // Index 0 is the horizontal part and index 1 the vertical part.
            fun toOriginPair(leftTop: MutableList<String?>, width: Int, height: Int): Pair<Float, Float> {
                return Pair(
                        resolveHorizontal(leftTop[0], width), resolveVertical(
                        leftTop[1], height
                )
                )
            }

            // Keywords become percentages so every form goes through toPixels.
            fun resolveHorizontal(origin: String?, measuredWidth: Int): Float {
                // 兼容 left/right/center
                var origin = origin
                if ("left" == origin) {
                    origin = "0%"
                } else if ("right" == origin) {
                    origin = "100%"
                } else if ("center" == origin) {
                    origin = "50%"
                }
                return toPixels(origin, measuredWidth)
            }

            // Checks run in the order %, rpx, px, bare number; rpx is tested before px because any
            // "rpx" string also contains "px". Only the percentage branch uses the measured size,
            // and a null origin throws at the !!.
            fun toPixels(origin: String?, defaultVal: Int): Float {
                // 只兼容 %，px，rpx
                val percent = origin!!.lastIndexOf('%')
                if (percent != -1) {
                    return percentToPixels(origin.substring(0, percent), defaultVal, 1f)
                }
                if (origin.lastIndexOf("rpx") != -1) {
                    return UniUtil.value2px(origin)
                }
                val px = origin.lastIndexOf("px")
                if (px != -1) {
                    return UniUtil.value2px(UniUtil.fastGetFloat(origin.substring(0, px), 1f))
                }
                return UniUtil.value2px(UniUtil.fastGetFloat(origin, 1f))
            }

            fun resolveVertical(origin: String?, measuredHeight: Int): Float {
                // 兼容 top/bottom/center
                var origin = origin
                if ("top" == origin) {
                    origin = "0%"
                } else if ("bottom" == origin) {
                    origin = "100%"
                } else if ("center" == origin) {
                    origin = "50%"
                }
                return toPixels(origin, measuredHeight)
            }

            // Example: "25" with size 200 gives 25 / 100 * 200 = 50.
            fun percentToPixels(origin: String, defaultVal: Int, defaultPercent: Float): Float {
                return UniUtil.fastGetFloat(origin, defaultPercent) / 100 * defaultVal
            }
        }
    }

    companion object
}
