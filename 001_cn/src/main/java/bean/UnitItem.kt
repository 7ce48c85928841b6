package bean

/**
 * One unit of the converter: its name, how many of it make one base unit, and the last
 * converted value as text.
 */
data class UnitItem(val name: String, val ratio: Double, var value: String)
