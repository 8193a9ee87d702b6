package jp.solvebex.montbellofficialapp

import jp.solvebex.montbellofficialapp.util.LocalDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun launcherLoadsMasterDataAndEndsOnTheMemberTab() {
        val main = startApp() as MainActivity
        assertEquals(R.id.navigation_member, main.binding.bottomNavigation.selectedItemId)
        assertEquals(0, main.binding.viewPager.currentItem)
        val db = LocalDB(app, 2)
        assertTrue(db.spotCount > 0 && db.prefectureCount > 0 && db.areaCount > 0 && db.attributeCount > 0)
    }
}
