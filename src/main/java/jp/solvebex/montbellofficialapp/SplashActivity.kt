package jp.solvebex.montbellofficialapp

/**
 * Each value equals its name, keeping the two tags distinct.
 */
const val DIALOG_CONNECT_ERROR = "DIALOG_CONNECT_ERROR"
const val DIALOG_SEARCH_ZERO = "DIALOG_SEARCH_ZERO"
