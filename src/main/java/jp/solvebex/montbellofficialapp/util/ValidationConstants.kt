/*
 * Length limits; max caps both user ID and password in Validation.
 */
@file:JvmName("ValidationKt")

package jp.solvebex.montbellofficialapp.util

const val minID = 6

const val minPass = 8

const val max = 64
