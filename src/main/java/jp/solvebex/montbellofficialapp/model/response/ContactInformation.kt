/*
 * Serializable holder of a mail address and two mobile numbers, each possibly null.
 */
package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable

data class ContactInformation (
    val mail_address: String?,
    val tel_mobile1: String?,
    val tel_mobile2: String?
    ) : Serializable
