package org.maplibre.spatialk.units.extensions

import org.maplibre.spatialk.units.Area
import org.maplibre.spatialk.units.AreaUnit
import org.maplibre.spatialk.units.Length
import org.maplibre.spatialk.units.LengthUnit
import org.maplibre.spatialk.units.Rotation
import org.maplibre.spatialk.units.RotationUnit

/**
 * Converts a [Double] value from the [from] unit to the [to] unit.
 *
 * @param from The unit from which the [Double] value needs to be converted.
 * @param to The unit to which the [Double] value needs to be converted.
 * @return The [Double] value.
 */
public fun Double.convert(from: LengthUnit, to: LengthUnit): Double = toLength(from).toDouble(to)

/**
 * Converts a [Double] value from the [from] unit to the [to] unit.
 *
 * @param from The unit from which the [Double] value needs to be converted.
 * @param to The unit to which the [Double] value needs to be converted.
 * @return The [Double] value.
 */
public fun Double.convert(from: AreaUnit, to: AreaUnit): Double = toArea(from).toDouble(to)

/**
 * Converts a [Double] value from the [from] unit to the [to] unit.
 *
 * @param from The unit from which the [Double] value needs to be converted.
 * @param to The unit to which the [Double] value needs to be converted.
 * @return The [Double] value.
 */
public fun Double.convert(from: RotationUnit, to: RotationUnit): Double = toRotation(from).toDouble(to)
