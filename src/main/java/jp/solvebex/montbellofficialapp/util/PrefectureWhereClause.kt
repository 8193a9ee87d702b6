/*
 * Turns any string into the fixed LIKE condition with one bind marker.
 */
package jp.solvebex.montbellofficialapp.util

private object PrefectureWhereClause : (String) -> CharSequence { override fun invoke(it: String): CharSequence = "prefecture_name LIKE ?" }
