/*
 * Extracts capture group 1 from a regex MatchResult; a pattern without a first group throws
 * IndexOutOfBoundsException.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import kotlin.text.MatchResult

internal object SolvebexStoreFragmentExtractPrefectureNames1 : Function1<MatchResult, String> {
    override fun invoke(it: MatchResult): String {
        return it.groupValues[1]
    }
}
