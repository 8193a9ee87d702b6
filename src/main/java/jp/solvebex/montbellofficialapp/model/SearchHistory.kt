/*
 * Holds one search-history entry: an Int type, the word and a Long updateAt.
 */
package jp.solvebex.montbellofficialapp.model

data class SearchHistory(
    val type: Int,
    val word: String,
    val updateAt:Long
)
