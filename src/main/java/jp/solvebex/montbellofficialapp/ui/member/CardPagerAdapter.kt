/*
 * Supplies the pages of a card pager. cardList starts with the member card, getCount adds
 * insurance and gakujin cards when the user has their images, and getItem turns each entry into a
 * fragment carrying the user. The last member card fragment built is kept so changeCard and
 * updateUser can read or switch its current position.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.solvebex.montbellofficialapp.model.response.GetUserInfomation

class CardPagerAdapter(fm: FragmentManager,
    private var user: GetUserInfomation,
    private var listener: MemberFragment.OnCardListener
) :
    FragmentStatePagerAdapter(fm) {


    companion object {
        const val PAGE_SINGLE = 1
        const val PAGE_DOUBLE = 2

        const val PAGE_YOUTH_CARD = -1
        const val PAGE_MEMBER_CARD = 0
        const val PAGE_GAKUJIN_CARD = 1
        const val PAGE_INSURANCE_CARD = 2
    }

    /**
     * Holds one card type per page; with both images present, getCount yields [0, 2, 1], with
     * insurance before gakujin.
     */
    private val cardList = mutableListOf(0) // カードの種類
    lateinit var member: PageMemberCardFragment

    private var preMemberCardPos = 0 // ケース変更があった場合、変化するため、pagerが消える前の保持してるポジション

    override fun getItem(position: Int): Fragment {
        return when (cardList[position]) {
            // Starts at the position saved by updateUser, so a rebuilt member card shows what it
            // showed before the user changed.
            PAGE_MEMBER_CARD -> PageMemberCardFragment(preMemberCardPos).also {
                member = it
                it.arguments = Bundle().apply {
                    putInt("section_number", position)
                    putSerializable("user_data", user)
                }
                it.setListener1(listener)
            }
            PAGE_GAKUJIN_CARD -> PageGakujinCardFragment().also {
                it.arguments = Bundle().apply {
                    putInt("section_number", position)
                    putSerializable("user_data", user)
                }
            }
            PAGE_INSURANCE_CARD -> PageInsuranceCardFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable("user_data", user)
                }
            }
            else -> PageMemberCardFragment()
        }
    }

    override fun getCount(): Int {
        if (user.insurance_card_img != null) {
            // Each card type is added at most once, so repeated calls leave the list unchanged.
            if (!cardList.contains(2)) cardList.add(2) }
        if (user.gakujin_card_img != null) {
            if (!cardList.contains(1)) cardList.add(1)
        }
        return cardList.size
    }

    // ケース変化で変化する。
    fun changeCard(): Int {
        // Needs getItem to have built a member card first, otherwise the lateinit member throws.
        member.change()
        return member.getCurrent()
    }

    fun getCardNum(pos: Int, youthViewFlg: Boolean): Int? =
        if (pos == 0 && youthViewFlg) {
            PAGE_YOUTH_CARD
        } else {
            cardList.getOrNull(pos)
        }

    fun updateUser(newUser: GetUserInfomation) {
        preMemberCardPos = member.getCurrent()
        this.user = newUser
    }
}
