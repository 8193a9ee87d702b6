/*
 * A value holder for azimuth, pitch, roll and a degree reading.
 */
package jp.solvebex.montbellofficialapp.util

data class Orientation(
    val azimuth: Float,
    val pitch: Float,
    val roll: Float,
    val degree: Float
)
