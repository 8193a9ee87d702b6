/*
 * Maps any Int argument to the fixed one-character text "?".
 */
package jp.solvebex.montbellofficialapp.util

private object AttributeNamesPlaceholder : (Int) -> CharSequence { override fun invoke(i: Int): CharSequence = "?" }
