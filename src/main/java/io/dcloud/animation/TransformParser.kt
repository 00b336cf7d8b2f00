// Stand-in for the uni-app x runtime's io.dcloud.animation.TransformParser:
// turns a CSS transform such as "translate(10px, 50%) rotate(45deg) scale(1.2)" into View property values.
package io.dcloud.animation

import android.util.Property
import android.view.View

class TransformParser {
    companion object {
        private val FUNCTION = Regex("([A-Za-z]+)\\s*\\(([^)]*)\\)")

        /**
         * Only the functions of AnimationStyle.ANIMATIONS count; others are skipped. Lengths take
         * %, rpx and px (a percentage is of the view's width for X and height for Y), angles deg,
         * rad, grad and turn (bare numbers are degrees). A later function overrides an earlier one.
         */
        fun parseTransform(data: String?, ww: Int, wh: Int): Map<Property<View, Float>, Float> {
            val values = LinkedHashMap<Property<View, Float>, Float>()
            if (data.isNullOrBlank()) return values
            for (match in FUNCTION.findAll(data)) {
                val name = match.groupValues[1]
                val properties = AnimationOptions.AnimationStyle.ANIMATIONS[name] ?: continue
                val args = match.groupValues[2].split(',').map { it.trim() }.filter { it.isNotEmpty() }
                if (args.isEmpty()) continue
                properties.forEachIndexed { i, property ->
                    val arg = args.getOrNull(i)
                    values[property] = when {
                        name.startsWith("translate") ->
                            AnimationOptions.AnimationStyle.toPixels(arg ?: "0", if (property == View.TRANSLATION_Y) wh else ww)
                        name.startsWith("rotate") -> toDegrees(arg ?: args[0])
                        else -> (arg ?: args[0]).toFloatOrNull() ?: 1f
                    }
                }
            }
            return values
        }

        private fun toDegrees(angle: String): Float {
            val unit = angle.trimStart('-', '+', '.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
            val number = angle.substring(0, angle.length - unit.length).toFloatOrNull() ?: 0f
            return when (unit.trim()) {
                "rad" -> Math.toDegrees(number.toDouble()).toFloat()
                "grad" -> number * 0.9f
                "turn" -> number * 360f
                else -> number
            }
        }
    }
}
