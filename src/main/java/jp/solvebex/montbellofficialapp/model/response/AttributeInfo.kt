package jp.solvebex.montbellofficialapp.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds one attribute with nullable id, name and sort fields, plus a mutable check flag and count,
 * and declares itself Parcelable.
 */
data class AttributeInfo(
    val attribute_type_id: Long?,
    val attribute_id: Int?,
    val attribute_name: String?,
    val sort_num: Long?,
    var check: Boolean,
    var count: Int
): Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {}
}
