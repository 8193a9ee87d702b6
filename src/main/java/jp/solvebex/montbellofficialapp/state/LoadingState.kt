/*
 * Names the stages of a load, with separate end and error states.
 */
package jp.solvebex.montbellofficialapp.state

enum class LoadingState {
    LOADED,
    LOADING,
    END,
    ERROR
}
