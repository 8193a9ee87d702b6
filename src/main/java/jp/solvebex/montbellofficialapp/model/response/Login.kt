/*
 * Models a login response; fields declared nullable may be absent, and only api and status can
 * change after construction.
 */
package jp.solvebex.montbellofficialapp.model.response

data class Login(
	val result_code						: Int,
	val result_message					: String,
	val member_mbc_no					: String?,
	val member_web_no					: String?,
	val mbc_expire_date					: String?,
	val login_token						: String?,
	val temp_login_token				: String?,
	val auth_code_destination_list		: List<AuthCodeDestination>?,
	val send_destination_id				: Int,
	var api: 							Int,
	var status							: Int
)
