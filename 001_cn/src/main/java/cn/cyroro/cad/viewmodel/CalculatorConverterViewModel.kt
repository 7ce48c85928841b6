/*
 * Converts a value entered in one unit into every unit of the chosen category. type is set first,
 * and then getTitle runs, which fills converterData with the unit names and ratios. convert writes
 * a converted string into each UnitItem's value. The getters read the name and value at fromIndex
 * and toIndex.
 */
package cn.cyroro.cad.viewmodel

import bean.UnitItem
import cn.cyroro.cad.data.ConversionType
import me.hgj.mvvmhelper.base.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class CalculatorConverterViewModel : BaseViewModel() {
    /* Converter */
    var fromIndex = 0
    var toIndex = 1
    /**
     * Must be assigned before getTitle runs, or reading it throws.
     */
    lateinit var type: ConversionType
    lateinit var converterData: List<UnitItem>

    /**
     * A ratio is how many of that unit make one base unit, the unit with ratio 1.0. The value is
     * divided by the source unit's ratio to reach the base unit, at ten places with half-even
     * rounding, and then multiplied by each unit's ratio, the source's included. For 5 km (ratio
     * 0.001) the base value is 5000, which gives km 5, m 5000 and mm 5000000.
     */
    fun convert(value: Double, index: Int) {
        val baseValue = BigDecimal.valueOf(value)
            .divide(
                BigDecimal.valueOf(converterData[index].ratio),
                10,
                RoundingMode.HALF_EVEN
            )

        for (unit in converterData) {
            val convertedValue = baseValue
                .multiply(BigDecimal.valueOf(unit.ratio))
                .stripTrailingZeros()
                .toPlainString()
            unit.value = convertedValue
        }
    }

    fun getFromUnitName(): String {
        return converterData[fromIndex].name
    }

    fun getToUnitName(): String {
        return converterData[toIndex].name
    }

    fun getFromValueText(): String {
        return converterData[fromIndex].value
    }

    fun getToValueText(): String {
        return converterData[toIndex].value
    }

    /**
     * Replaces converterData with a new list whose values are all empty, so earlier results are
     * dropped; a type with no branch gets an empty title and leaves converterData as it was.
     */
    fun getTitle(): String {
        var title = ""

        when (type) {
            ConversionType.LENGTH -> {
                converterData = listOf(
                    UnitItem(
                        "千米",
                        0.001,
                        ""
                    ),
                    UnitItem(
                        "米",
                        1.0,
                        ""
                    ),
                    UnitItem(
                        "分米",
                        10.0,
                        ""
                    ),
                    UnitItem(
                        "厘米",
                        100.0,
                        ""
                    ),
                    UnitItem(
                        "毫米",
                        1000.0,
                        ""
                    ),
                )

                title = "长度转换"
            }

            ConversionType.AREA -> {
                converterData = listOf(
                    UnitItem("平方千米", 0.000001, ""),
                    UnitItem("公顷", 0.0001, ""),
                    UnitItem("平方米", 1.0, ""),
                    UnitItem("平方厘米", 10000.0, ""),
                    UnitItem("英亩", 0.0002471, "")
                )

                title = "面积转换"
            }

            ConversionType.VOLUME -> {
                converterData = listOf(
                    UnitItem("立方米", 1.0, ""),
                    UnitItem("立方厘米", 1000000.0, ""),
                    UnitItem("立方毫米", 1000000000.0, ""),
                    UnitItem("升", 1000.0, ""),
                    UnitItem("毫升", 1000000.0, "")
                )

                title = "体积转换"
            }

            ConversionType.WEIGHT -> {
                converterData = listOf(
                    UnitItem("吨", 0.000001, ""),
                    UnitItem("千克", 0.001, ""),
                    UnitItem("克", 1.0, ""),
                    UnitItem("磅", 0.0022046, ""),
                    UnitItem("斤", 0.002, "")
                )

                title = "重量转换"
            }

            else -> {
            }
        }
        return title
    }

    /**
     * Only the indexes move; the stored values stay in converterData, so the from and to texts
     * simply trade places.
     */
    fun swapIndexes() {
        val temp = fromIndex
        fromIndex = toIndex
        toIndex = temp
    }
}
