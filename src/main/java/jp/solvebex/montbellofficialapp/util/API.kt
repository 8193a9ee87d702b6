/*
 * Enumerates API identifiers; reordering the constants changes their ordinals.
 */
package jp.solvebex.montbellofficialapp.util

/**
 * APIリスト
 */
enum class API {
    AccessToken,
    ShopDetail,
    SpotDetail,
    Login,
    Logout,
    UserInfo,
    ActivityList,
    InformationList,
    WebStoreList,
    FacilityMenu,
    ShopAttributeList
}
