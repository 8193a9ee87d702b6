/*
 * A private function object that renders every Int index as "?".
 */
package jp.solvebex.montbellofficialapp.util

private object AttributeNamesInternalPlaceholder : (Int) -> CharSequence { override fun invoke(i: Int): CharSequence = "?" }
