/*
 * Binds a list of insurance records into expandable RecyclerView rows that show names, the policy
 * number, dates and several status-driven elements. For each row, onBindViewHolder fills the plain
 * fields and decides long-term versus single contract from insurance_type. It then passes that
 * flag, together with insurance_status and is_updated, to private helpers that choose the alert
 * text, the update-deadline text, the update button and the badge. Clicks on the policy number,
 * the detail button and the update button are forwarded to the listener supplied by the member
 * screen. The constants are the numeric status codes those helpers compare against.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.ListInsuranceBinding
import jp.solvebex.montbellofficialapp.model.response.Insurance
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

/**
 * Status codes compared with insurance_status, in lifecycle order from before the start to more
 * than 31 days past the end. setExpiredBadge relies on START through EXPIRED being the consecutive
 * values 1 to 5.
 */
const val INSURANCE_STATUS_BEFORE_START = 0
const val INSURANCE_STATUS_START = 1
const val INSURANCE_STATUS_IN_PERIOD_BEFORE_31_DAY = 2
const val INSURANCE_STATUS_IN_PERIOD = 3
const val INSURANCE_STATUS_END = 4
const val INSURANCE_STATUS_EXPIRED = 5
const val INSURANCE_STATUS_EXPIRED_AFTER_31_DAY = 6

class InsuranceRecordAdapter(
    val data: List<Insurance>,
    var listener: MemberFragment.OnInsuranceListener,
) :
    RecyclerView.Adapter<InsuranceRecordAdapter.RecyclerViewHolder>() {
    /**
     * Rows are read from this list, which starts as the constructor list; getItemCount uses its
     * size.
     */
    private var insuranceList: List<Insurance> = data

    class RecyclerViewHolder(var binding: ListInsuranceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val layoutInflater =
            LayoutInflater.from(parent.context)
        return RecyclerViewHolder(ListInsuranceBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return insuranceList.size
    }

    /**
     * The helpers below set both the shown and the hidden state, because holders are reused and a
     * state left by an earlier row would otherwise remain. An exception at any step is printed,
     * and the remaining steps for that row are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        try {
            val insurance = insuranceList[position]
            val binding: ListInsuranceBinding = holder.binding
            binding.insurantName.text = insurance.insurant_name
            binding.kindName.text = insurance.kind_name
            binding.kindOfficialName.text = insurance.kind_official_name
            binding.policyNumber.text = insurance.policy_number + "-" + insurance.sub_number
            binding.startDate.text = insurance.start_date
            binding.endDate.text = insurance.end_date
            binding.expireRange.text = insurance.expire_range
            
            // この値が2の場合は長期契約として表示する
            // それ以外(nullを含む)の場合は単品契約として表示する
            val insuranceType = insurance.insurance_type
            val isLong: Boolean = insuranceType == 2

            // 保険が1件のみの場合は開閉ボタンを隠して展開しておく
            if (itemCount == 1) {
                binding.imgPointLayoutUpLayout.visibility = View.INVISIBLE
                // With a single row, the toggle is hidden and the content is opened. With more
                // rows, each bind starts collapsed with the down arrow, so a reused holder does
                // not keep an earlier row's open state.
                binding.expandableLayout.expand(false)
            } else {
                binding.imgPointLayoutUpLayout.visibility = View.VISIBLE
                binding.expandableLayout.collapse(false)
                binding.imgPointLayoutUp.setImageResource(R.drawable.insurance_arrow_down)
            }

            // The layout is toggled first and isExpanded is read afterwards, so the arrow matches
            // the new state.
            binding.imgPointLayoutUpLayout.setOnClickListener {
                binding.expandableLayout.toggle()
                if (binding.expandableLayout.isExpanded) {
                    binding.imgPointLayoutUp.setImageResource(R.drawable.insurance_arrow_up)
                } else {
                    binding.imgPointLayoutUp.setImageResource(R.drawable.insurance_arrow_down)
                }
            }

            // Passes the displayed text, which is the policy and sub number joined by a hyphen,
            // together with a copy-confirmation string for the listener to use.
            binding.policyNumber.setSafeClickListener {
                listener.onPolicyNumber(
                    (it as TextView).text.toString(),
                    "加入者証番号をコピーしました。"
                )
            }
            binding.detailBtn.setSafeClickListener {
                // A missing detail URL is passed on as an empty string.
                val detail_url = insurance.detail_url
                listener.onSendWebView(detail_url ?: "")
            }
            binding.updateBtn.setSafeClickListener {
                // The update button opens a fixed page that does not depend on the row.
                listener.onSendWebView("https://insurance.brand.example/sp/aigrenew/")
            }

            // 有効日境界
            val expireRange = binding.expireRange
            // Long contracts get white text on the light-blue shape; all other rows get blue text
            // on the white-blue shape.
            setExpireRange(expireRange, isLong)

            // 加入者情報
            val imgAccount = binding.imgAccount
            setAccount(imgAccount, insurance.is_member)

            // ステータスによる表示メッセージ
            val alertMessage = binding.alertMessage
            setAlertMessage(
                alertMessage,
                isLong,
                insurance.insurance_status,
                insurance.is_updated
            )

            // 更新期限(or補償開始時刻)
            val updateMessage = binding.updateMessage
            setUpdateMessage(
                updateMessage, isLong,
                insurance.insurance_status,
                insurance.update_limit_date,
                insurance.is_updated
            )

            // 更新ボタン
            val updateBtn = binding.updateBtn
            // The button appears only for long contracts in status 3, 4 or 5 with is_updated
            // exactly 0, the same statuses in which setUpdateMessage asks for renewal.
            setShowUpdateBtn(
                updateBtn, isLong,
                insurance.insurance_status,
                insurance.is_updated
            )

            // 有効(or無効)バッジ
            val expiredBadge = binding.expiredBadge
            setExpiredBadge(expiredBadge, isLong, insurance.insurance_status)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // setting background color for expire range
    // 長期の場合の有効開始日～終了日の文字背景色を設定する
    private fun setExpireRange(expireRange: TextView, isLong: Boolean) {
        if (isLong) {
            expireRange.setTextColor(Color.parseColor("#FFFFFF"))
            expireRange.setBackgroundResource(R.drawable.round_background_light_blue)
        } else {
            expireRange.setTextColor(Color.parseColor("#2A7090"))
            expireRange.setBackgroundResource(R.drawable.round_background_white_blue)
        }
    }

    // 枠の加入者イメージ(人型アイコン)を設定する
    private fun setAccount(imgAccount: ImageView, isMember: Int?) {
        // Only 0 chooses the family icon; null or any other value shows the self icon.
        if (isMember != 0) {
            imgAccount.setImageResource(R.drawable.self)
        } else {
            imgAccount.setImageResource(R.drawable.family)
        }
    }

    // ステータスによる表示メッセージを設定する
    private fun setAlertMessage(
        alertMessage: TextView,
        isLong: Boolean,
        insuranceStatus: Int?,
        isUpdated: Int?
    ) {
        val message: String
        // Example: a long contract with status 3 and isUpdated 0 gives 終期日が近づいています, while
        // isUpdated 1 or null gives 更新手続き済, since only exactly 0 counts as not yet updated. Single
        // contracts treat statuses 2 and 3 alike and never mention renewal.
        if (isLong) {
            // 長期の場合
            message =
                if (insuranceStatus == INSURANCE_STATUS_BEFORE_START) {
                    // ステータスが有効開始日前の場合
                    "始期日前です"
                } else if (insuranceStatus == INSURANCE_STATUS_START) {
                    // ステータスが有効開始日の場合
                    "本日12時から補償開始です"
                } else if (insuranceStatus == INSURANCE_STATUS_IN_PERIOD_BEFORE_31_DAY) {
                    // ステータスが有効中の場合（終期日31日前より前）
                    ""
                } else if (insuranceStatus == INSURANCE_STATUS_IN_PERIOD) {
                    // ステータスが有効中の場合（終期日31日前以降）
                    if (isUpdated == 0) "終期日が近づいています" else "更新手続き済"
                } else if (insuranceStatus == INSURANCE_STATUS_END) {
                    // ステータスが終了日の場合
                    "本日16時で満期を迎えます"
                } else if (insuranceStatus == INSURANCE_STATUS_EXPIRED) {
                    // ステータスが終了日を過ぎている場合
                    "終期日を過ぎています"
                } else if (insuranceStatus == INSURANCE_STATUS_EXPIRED_AFTER_31_DAY) {
                    // ステータスが補償対象なし
                    ""
                } else {
                    ""
                }
        } else {
            // 単品の場合
            message =
                if (insuranceStatus == INSURANCE_STATUS_BEFORE_START) {
                    // ステータスが有効開始日前の場合
                    "始期日前です"
                } else if (insuranceStatus == INSURANCE_STATUS_START) {
                    // ステータスが有効開始日の場合
                    "本日から補償開始です"
                } else if (insuranceStatus == INSURANCE_STATUS_IN_PERIOD_BEFORE_31_DAY ||
                    insuranceStatus == INSURANCE_STATUS_IN_PERIOD) {
                    // ステータスが有効中の場合
                    ""
                } else if (insuranceStatus == INSURANCE_STATUS_END) {
                    // ステータスが終了日の場合
                    "本日で満期を迎えます"
                } else if (insuranceStatus == INSURANCE_STATUS_EXPIRED) {
                    // ステータスが終了日を過ぎている場合
                    "終期日を過ぎています"
                } else if (insuranceStatus == INSURANCE_STATUS_EXPIRED_AFTER_31_DAY) {
                    // ステータスが補償対象なし
                    ""
                } else {
                    ""
                }
        }

        // An empty message, which includes every null or unlisted status, hides the view so no
        // blank line is left.
        alertMessage.text = message

        // TextViewを表示非表示にする
        alertMessage.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
    }

    // 補償時刻(or更新期限)を設定する
    private fun setUpdateMessage(
        updateMessage: TextView,
        isLong: Boolean,
        insuranceStatus: Int?,
        updateLimitDate: String?,
        isUpdated: Int?
    ) {
        // 長期以外、または該当しないステータスの場合は空文字
        var message = ""

        // 長期の場合のみ、以下のメッセージを設定する（有効開始日前は除く）
        if (isLong && insuranceStatus != INSURANCE_STATUS_BEFORE_START) {
            // Statuses 1 and 2 show the renewal-window hint whatever isUpdated is; later statuses
            // show text only while isUpdated is exactly 0.
            if (insuranceStatus == INSURANCE_STATUS_START ||
                insuranceStatus == INSURANCE_STATUS_IN_PERIOD_BEFORE_31_DAY) {
                // ステータスが有効開始日の場合
                // ステータスが有効中の場合（終期日31日前より前）
                message = "終期日の30日前から更新可能です"
            } else if (insuranceStatus == INSURANCE_STATUS_IN_PERIOD) {
                // ステータスが有効中の場合（終期日31日前以降）
                if (isUpdated == 0) {
                    message = "終期日前日までに更新してください"
                }
            } else if (insuranceStatus == INSURANCE_STATUS_END || insuranceStatus == INSURANCE_STATUS_EXPIRED) {
                // ステータスが終了日の場合
                // ステータスが終了日を過ぎている場合
                if (isUpdated == 0 && updateLimitDate != null) {
                    // The date string is shown as received, with no parsing or formatting; a null
                    // date leaves the message empty and the view hidden.
                    message = "$updateLimitDate" + "まで更新手続きが可能です"
                }
            }
        }

        updateMessage.text = message

        // TextViewを表示非表示にする
        updateMessage.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
    }

    // 更新ボタンを表示する
    private fun setShowUpdateBtn(
        updateBtn: Button,
        isLong: Boolean,
        insuranceStatus: Int?,
        isUpdated: Int?
    ) {
        // 表示非表示のフラグを作成
        val showUpdateBtnFlg =
            isLong &&
                    (insuranceStatus == INSURANCE_STATUS_IN_PERIOD ||
                            insuranceStatus == INSURANCE_STATUS_END ||
                            insuranceStatus == INSURANCE_STATUS_EXPIRED) &&
                    isUpdated == 0

        // Buttonの表示非表示を設定
        updateBtn.visibility = if (showUpdateBtnFlg) View.VISIBLE else View.GONE
    }

    // 有効もしくは無効バッジ(In or OutImage)を設定する
    private fun setExpiredBadge(expiredBadge: ImageView, isLong: Boolean, insuranceStatus: Int?) {
        // 以下の場合は非表示
        // ステータスが有効開始日前の場合
        // ステータスが補償対象なし
        if (insuranceStatus == INSURANCE_STATUS_BEFORE_START ||
            insuranceStatus == INSURANCE_STATUS_EXPIRED_AFTER_31_DAY) {
            // Statuses 0 and 6 hide the badge before any image is chosen.
            expiredBadge.visibility = View.GONE
        } else {
            // 長期の場合
            if (isLong) {
                // Long contracts mark the end day (status 4) with the caution badge, while single
                // contracts still show the safe badge on that day; both kinds show the warning
                // badge for status 5.
                if (insuranceStatus == INSURANCE_STATUS_START ||
                    insuranceStatus == INSURANCE_STATUS_IN_PERIOD_BEFORE_31_DAY ||
                    insuranceStatus == INSURANCE_STATUS_IN_PERIOD) {
                    // ステータスが有効開始日の場合
                    // ステータスが有効中の場合（終期日31日前より前）
                    // ステータスが有効中の場合（終期日31日前以降）
                    expiredBadge.setImageResource(R.drawable.badge_safe)
                } else if (insuranceStatus == INSURANCE_STATUS_END) {
                    // ステータスが終了日の場合
                    expiredBadge.setImageResource(R.drawable.badge_caution)
                } else if (insuranceStatus == INSURANCE_STATUS_EXPIRED) {
                    // ステータスが終了日を過ぎている場合
                    expiredBadge.setImageResource(R.drawable.badge_warning)
                }
            } else {
                // 長期以外の場合
                if (insuranceStatus == INSURANCE_STATUS_START ||
                    insuranceStatus == INSURANCE_STATUS_IN_PERIOD_BEFORE_31_DAY ||
                    insuranceStatus == INSURANCE_STATUS_IN_PERIOD ||
                    insuranceStatus == INSURANCE_STATUS_END) {
                    // ステータスが有効開始日の場合
                    // ステータスが有効中の場合（終期日31日前より前）
                    // ステータスが有効中の場合（終期日31日前以降）
                    // ステータスが終了日の場合
                    expiredBadge.setImageResource(R.drawable.badge_safe)
                } else if (insuranceStatus == INSURANCE_STATUS_EXPIRED) {
                    // ステータスが終了日を過ぎている場合
                    expiredBadge.setImageResource(R.drawable.badge_warning)
                }
            }
            // Only statuses 1 to 5, which set an image above, make the badge visible; a null or
            // unlisted one hides it.
            expiredBadge.visibility =
                if (insuranceStatus != null &&
                    insuranceStatus in INSURANCE_STATUS_START..INSURANCE_STATUS_EXPIRED
                ) View.VISIBLE else View.GONE
        }
    }
}
