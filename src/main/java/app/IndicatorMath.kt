package app

import android.content.res.Resources

/**
 * Helper class for indicator related calculation, basically convert the dp value to pixels.
 * In addition, it also provides coordinate calculation methods for the indicators.
 */
object IndicatorMath {

    fun getCenter(maxDiameter: Float): Float {
        return maxDiameter / 2
    }

    /**
     * @return convert the dp value to px value
     */
    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        return (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun getIndicatorX(indicatorOptions: IndicatorOptions, maxDiameter: Float, index: Int):
            Float {
        val diameter = indicatorOptions.indicatorWidth
        val gap = indicatorOptions.indicatorSpacing
        return getCenter(maxDiameter) + (diameter + gap) * index
    }

}
