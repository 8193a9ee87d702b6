package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable

//{"insurance_type":1,"sub_number":1,"kind_name":"スーパー登山用品保険(1年式)","kind_official_name":"スーパー登山用品保険(1年式)","start_date":"2021-06-21","end_date":"2022-06-21","expire_range":"20210816-20210911","update_limit_date":"2021-09-11","insurance_status":2,"is_updated":1,"is_member":1}
data class Insurance(

    val insurance_type: Int?,
    val insurant_name: String?,
    val policy_number: String?,
    val sub_number: String?,
    val kind_name: String?,
    val kind_official_name: String?,
    val start_date: String?,
    val end_date: String?,
    val expire_range: String?,
    val update_limit_date: String?,
    val detail_url: String?,
    val insurance_status: Int?,
    val is_updated: Int?,
    val is_member: Int?
) : Serializable
