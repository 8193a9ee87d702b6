/*
 * Declares an empty sealed base type used as DialogViewModel's result type.
 */
package jp.solvebex.montbellofficialapp.dialog

sealed class MainDialogResult
