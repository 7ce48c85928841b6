/*
 * Solves a proportion from three positive decimal inputs and returns a pair of nulls when any
 * input is missing, unparsable or not positive.
 */
package cn.cyroro.cad.viewmodel

import me.hgj.mvvmhelper.base.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class CalculatorRatioViewModel : BaseViewModel() {
    // 输入值
    var firstValue = ""
    var secondValue = ""
    var thirdValue = ""

    // 计算结果
    fun calculateRatio(): Pair<BigDecimal?, BigDecimal?> {
        val first = firstValue.toBigDecimalOrNull()
        val second = secondValue.toBigDecimalOrNull()
        val third = thirdValue.toBigDecimalOrNull()
        if (first == null || second == null || third == null) return Pair(null, null)
        if (first <= BigDecimal.ZERO || second <= BigDecimal.ZERO || third <= BigDecimal.ZERO) return Pair(
            null,
            null
        )

        // first·third/second to six places, then that result divided by third; for 2, 4, 6 this
        // gives 12/4 = 3 and 3/6 = 0.500000, and the second value keeps its trailing zeros.
        val product = first * third
        val exact = product.divide(second, 6, RoundingMode.HALF_UP)
        val approx = exact.divide(third, 6, RoundingMode.HALF_UP)
        return Pair(
            exact.stripTrailingZeros(),
            approx,
        )
    }

    fun formatApproximate(value: String): String {
        return "=（≈）$value"
    }
}
