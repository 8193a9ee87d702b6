/*
 * Serializable record of one attribute, its type and group ids, name and integer sort number.
 */
package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable

data class AttributeList (
    val attribute_type_id: Int,
    val attribute_type_group_id: Int,
    val attribute_id: Int,
    val attribute_name: String,
    val sort_num: Int
) : Serializable
