/*
 * Computes the area of one of ten plane shapes from up to three text inputs and returns it as
 * display text. The UI reads shapeIndex, shows the labels at that index from firstLabels,
 * secondLabels and thirdLabels, stores the typed text in input1 to input3, and then calls
 * computeResult. computeResult picks one calculation by shapeIndex. Each calculation parses its
 * inputs and returns null for unparsable or non-positive values. Otherwise it rounds the area to
 * at most six decimal places and strips trailing zeros.
 */
package cn.cyroro.cad.viewmodel

import tab.TabEntity
import com.kunminx.architecture.domain.message.MutableResult
import me.hgj.mvvmhelper.base.BaseViewModel
import com.flyco.tablayout.listener.CustomTabEntity
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlin.math.sqrt

class CalculatorAreaViewModel : BaseViewModel() {
    /* Shape */
    val shapeIndex = MutableResult(-1)

    /**
     * The position in these lists is the shape index, in getShapes order; an empty string marks an
     * input slot that the shape at that index does not read.
     */
    val firstLabels: List<String> = listOf(
        /* 0 */ "半径（r）=",
        /* 1 */ "半径（r）=",
        /* 2 */ "半径（r）=",
        /* 3 */ "外圆半径（R）=",
        /* 4 */ "外直径（D）=",
        /* 5 */ "长半轴长（a）=",
        /* 6 */ "边长（a）=",
        /* 7 */ "边长（a）=",
        /* 8 */ "边长（a）=",
        /* 9 */ "上底长（a）=",
    )

    val secondLabels: List<String> = listOf(
        /* 0 */ "",
        /* 1 */ "圆心角（n）=",
        /* 2 */ "弧长（l）=",
        /* 3 */ "内圆半径（r）=",
        /* 4 */ "厚度（d）=",
        /* 5 */ "短半轴长（b）=",
        /* 6 */ "边长（b）=",
        /* 7 */ "",
        /* 8 */ "边长（b）=",
        /* 9 */ "下底长（b）=",
    )

    /**
     * Only the triangle (6) and the trapezoid (9) read a third input.
     */
    val thirdLabels: List<String> = listOf(
        /* 0 */ "",
        /* 1 */ "",
        /* 2 */ "",
        /* 3 */ "",
        /* 4 */ "",
        /* 5 */ "",
        /* 6 */ "边长（c）=",
        /* 7 */ "",
        /* 8 */ "",
        /* 9 */ "高（h）=",
    )

    /* Input values */
    var input1 = ""
    var input2 = ""
    var input3 = ""

    /** 扇形计算（根据圆心角和半径） */
    private fun calculateSectorArea(): BigDecimal? {
        // Unlike most shapes here, the inputs are parsed as doubles and wrapped with
        // BigDecimal(Double), which keeps the double's full binary expansion.
        val r = input1.toDoubleOrNull()
        val n = input2.toDoubleOrNull()
        // The angle must lie strictly between 0 and 360 degrees, so a full 360 is rejected.
        if (r == null || n == null || r <= 0 || n <= 0 || n >= 360) return null
        val pi = BigDecimal(Math.PI)
        val radius = BigDecimal(r)
        val angle = BigDecimal(n)
        // π·r²·n/360; for r = 2 and n = 90 this is π·4·90/360, which gives 3.141593.
        val area = pi
            .multiply(radius.pow(2))
            .multiply(angle)
            .divide(BigDecimal("360"), 6, RoundingMode.HALF_UP)
            .stripTrailingZeros()
        return area
    }

    private fun formatArea(area: String): String {
        return "面积（s）=$area"
    }

    /**
     * π·r², so r = 1 gives 3.141593; here the radius reaches BigDecimal through r.toString(), its
     * decimal text.
     */
    private fun calculateCircleArea(): BigDecimal? {
        val r = input1.toDoubleOrNull()
        if (r == null || r <= 0.0) return null
        val area = BigDecimal(Math.PI)
            .multiply(BigDecimal(r.toString()).pow(2))
            .setScale(6, RoundingMode.HALF_UP)
            .stripTrailingZeros()
        return area
    }

    /** 扇形面积（根据半径和弧长） */
    fun calculateArcSectorArea(): BigDecimal? {
        val r = input1.toBigDecimalOrNull() // 半径 (r)
        val l = input2.toBigDecimalOrNull() // 弧长 (l)

        if (r == null || l == null) return null
        if (r <= BigDecimal.ZERO || l <= BigDecimal.ZERO) return null

        // l / r is the central angle in radians, kept to six places, and the area is half that
        // angle times r². For r = 2 and l = 3 the angle is 1.5, theta is 0.75 and the area is
        // 0.75·4 = 3.
        val angle = l.divide(r, 8, RoundingMode.HALF_UP).setScale(6, RoundingMode.HALF_UP)
        val theta = angle
            .divide(BigDecimal("2"), 8, RoundingMode.HALF_UP)
        val area = theta
            .multiply(r.pow(2))
            .setScale(6, RoundingMode.HALF_UP)
            .stripTrailingZeros()
        return area
    }

    /** 椭圆面积 */
    fun calculateEllipseArea(): BigDecimal? {
        val a = input1.toBigDecimalOrNull() // 长半轴长 (a)
        val b = input2.toBigDecimalOrNull() // 短半轴长 (b)

        if (a == null || b == null) return null
        if (a <= BigDecimal.ZERO || b <= BigDecimal.ZERO) return null

        val area = BigDecimal(Math.PI)
            .multiply(a)
            .multiply(b)
            .setScale(6, RoundingMode.HALF_UP)
            .stripTrailingZeros()
        return area
    }

    /* 长方形面积 */
    fun calculateRectangleArea(): BigDecimal? {
        val l = input1.toBigDecimalOrNull() // 长 (l)
        val w = input2.toBigDecimalOrNull() // 宽 (w)

        if (l == null || w == null) return null
        if (l <= BigDecimal.ZERO || w <= BigDecimal.ZERO) return null

        // stripTrailingZeros can leave an exponent form: 10·10 = 100.000000 becomes 1E+2, and
        // computeResult renders it as "100" with toPlainString.
        val area = l.multiply(w)
            .setScale(6, RoundingMode.HALF_UP)
            .stripTrailingZeros()
        return area
    }

    /* 圆环面积（使用外圆半径 R 和内圆半径 r） */
    fun calculateAnnulusArea(): BigDecimal? {
        val R = input1.toBigDecimalOrNull() // 外圆半径
        val r = input2.toBigDecimalOrNull() // 内圆半径

        if (R == null || r == null) return null
        if (R <= BigDecimal.ZERO || r <= BigDecimal.ZERO) return null
        // An inner radius larger than the outer one is rejected, and equal radii return zero
        // without the subtraction.
        if (R < r) return null
        if (r == R) return BigDecimal(0)

        val area = BigDecimal(Math.PI)
            .times(R.pow(2))
            .minus(BigDecimal(Math.PI).times(r.pow(2)))
            .setScale(6, RoundingMode.HALF_UP)
            .stripTrailingZeros()
        return area
    }

    /* 圆环面积（使用外直径 D 和厚度 d） */
    fun calculateAnnulusByThickness(): BigDecimal? {
        val D = input1.toBigDecimalOrNull() // 外直径
        val d = input2.toBigDecimalOrNull() // 厚度

        if (D == null || d == null) return null
        if (D <= BigDecimal.ZERO || d <= BigDecimal.ZERO) return null
        // The thickness may be at most half the outer diameter; d exactly D/2 leaves an inner
        // radius of zero, so the area is a full disc.
        if (d > D.divide(BigDecimal("2"))) return null

        // Uses the outer radius R and the inner radius R − d with the same formula as
        // calculateAnnulusArea; D = 4 and d = 1 give R = 2, r = 1 and 3π = 9.424778.
        val R = D.divide(BigDecimal("2"), 6, RoundingMode.HALF_UP)
        val r = R - d

        val area = BigDecimal(Math.PI)
            .times(R.pow(2))
            .minus(BigDecimal(Math.PI).times(r.pow(2)))
            .setScale(6, RoundingMode.HALF_UP)
            .stripTrailingZeros()
        return area
    }

    /* 正方形面積 */
    fun calculateSquareArea(): BigDecimal? {
        val a = input1.toBigDecimalOrNull() // 边长 (a)
        if (a == null) return null
        if (a <= BigDecimal.ZERO) return null
        val area = a.multiply(a)
            .setScale(6, RoundingMode.HALF_UP)
            .stripTrailingZeros()
        return area
    }

    /* 梯形面积 */
    fun calculateTrapezoidArea(): BigDecimal? {
        val a = input1.toBigDecimalOrNull() // 上底长 (a)
        val b = input2.toBigDecimalOrNull() // 下底长 (b)
        val h = input3.toBigDecimalOrNull() // 高 (h)

        if (a == null || b == null || h == null) return null
        if (a <= BigDecimal.ZERO || b <= BigDecimal.ZERO || h <= BigDecimal.ZERO) return null

        val sum = a.add(b)
        val area = sum.multiply(h)
            .divide(BigDecimal("2"), 6, RoundingMode.HALF_UP)
            .stripTrailingZeros()
        return area
    }

    /* 三角形面积（使用三边长 a, b, c） */
    fun calculateTriangleArea(): BigDecimal? {
        val a = input1.toBigDecimalOrNull()
        val b = input2.toBigDecimalOrNull()
        val c = input3.toBigDecimalOrNull()

        if (a == null || b == null || c == null) return null
        if (a <= BigDecimal.ZERO || b <= BigDecimal.ZERO || c <= BigDecimal.ZERO) return null
        // The strict triangle inequality on every pair makes flat triangles such as 1, 2, 3 return
        // null.
        if (a + b <= c) return null
        if (a + c <= b) return null
        if (b + c <= a) return null

        // Heron's formula: s is the semi-perimeter and the area is the square root of
        // s(s−a)(s−b)(s−c). For 3, 4, 5, s = 6, the product is 6·3·2·1 = 36 and the area is 6.
        val s = (a + b + c).divide(BigDecimal("2.0"))
        val v1 = s - a
        val v2 = s - b
        val v3 = s - c
        val product = s * v1 * v2 * v3
        // The square root is taken in double precision and then kept to 16 significant digits
        // before the result is rounded to six places.
        val result = BigDecimal(sqrt(product.toDouble()), MathContext.DECIMAL64)
        val area = result.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros()
        return area
    }

    /**
     * Returns "" when no shape index matches, null when the chosen calculation rejects its inputs,
     * and otherwise text such as "面积（s）=3.141593".
     */
    fun computeResult(): String? {
        // 下标顺序与 getShapes() 中的图形一致
        val result = when (shapeIndex.value) {
            0 -> calculateCircleArea()
            1 -> calculateSectorArea()
            2 -> calculateArcSectorArea()
            3 -> calculateAnnulusArea()
            4 -> calculateAnnulusByThickness()
            5 -> calculateEllipseArea()
            6 -> calculateTriangleArea()
            7 -> calculateSquareArea()
            8 -> calculateRectangleArea()
            9 -> calculateTrapezoidArea()
            else -> return ""
        }
        return result?.let { formatArea(it.toPlainString()) }
    }

    /**
     * Builds a new list on each call; tab position i must match shape index i in computeResult and
     * in the label lists.
     */
    fun getShapes(): ArrayList<CustomTabEntity> {
        val shapes: ArrayList<CustomTabEntity> = ArrayList<CustomTabEntity>()
        shapes.add(TabEntity("圆形"))
        shapes.add(TabEntity("扇形1"))
        shapes.add(TabEntity("扇形2"))
        shapes.add(TabEntity("圆环1"))
        shapes.add(TabEntity("圆环2"))
        shapes.add(TabEntity("椭圆形"))
        shapes.add(TabEntity("三角形"))
        shapes.add(TabEntity("正方形"))
        shapes.add(TabEntity("长方形"))
        shapes.add(TabEntity("梯形"))
        return shapes
    }
}
