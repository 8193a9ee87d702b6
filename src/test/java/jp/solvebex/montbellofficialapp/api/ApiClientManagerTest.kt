/*
 * Tests of the network layer against the stub server. Master loads are called directly, and the
 * local tables are compared with the server's data files, including a delta load after a spot is
 * withdrawn. Other tests cover renewal of an expired access token during login, logout on a
 * refused login token, and the JAN lookup's result codes. The coroutine tests use runBlocking and
 * touch server first, so the stub runs and API_BASE_URL points at it before any call.
 */
package jp.solvebex.montbellofficialapp.api

import android.view.View
import android.widget.EditText
import com.google.gson.JsonParser
import java.io.File
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.member.MemberFragment
import jp.solvebex.montbellofficialapp.ui.member.NotLoginFragment
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Pref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The network layer and the rules the jobs rest on, against the server replacement. */
class ApiClientManagerTest : AppTest() {

    /**
     * A getter, so each use asks getInstance again.
     */
    private val manager get() = ApiClientManager.getInstance()

    /**
     * Reads a data file of the stub server; the expected values are computed from these files.
     */
    private fun data(name: String) = JsonParser.parseString(File("stubs/server/data/$name").readText()).asJsonObject

    /**
     * Gathers the first column of every row into a set, so order and duplicates don't matter; use
     * closes the cursor.
     */
    private fun names(db: LocalDB, sql: String): Set<String> =
        db.readableDatabase.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }

    private fun memberTop(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.member_top)

    @Test
    fun masterDataLoadsFillLocalDbWithTheServersData() = runBlocking {
        server
        manager.getAccessToken()
        val db = LocalDB(app, 2)
        // the order of the start sequence: spot attributes before spots
        assertTrue(getMasterSpotAttribute(db) && getMasterSpotList(db) && getMasterFriendAreaList(db))
        assertTrue(getMasterPrefecture(db) && getMasterArea(db) && getMasterAttribute(db))

        val masters = data("masters.json")
        val spots = data("spots.json")
        // Keeps entries with no valid_flg or with valid_flg 1: for flags absent, 1 and 0, the
        // first two are kept.
        fun valid(key: String, name: String) = spots.getAsJsonArray(key).map { it.asJsonObject }
            .filter { !it.has("valid_flg") || it["valid_flg"].asInt == 1 }.map { it[name].asString }
        assertEquals(masters.getAsJsonArray("prefectures").map { it.asJsonObject["prefecture_name"].asString }.toSet(),
            names(db, "SELECT prefecture_name FROM master_prefecture"))
        assertEquals(masters.getAsJsonArray("areas").map { it.asJsonObject["area_name"].asString }.toSet(),
            names(db, "SELECT area_name FROM master_area"))
        assertEquals(masters.getAsJsonArray("shop_attributes").map { it.asJsonObject["attribute_name"].asString }.toSet(),
            names(db, "SELECT attribute_name FROM master_attribute"))
        // master_spot holds both shops and fields, hence the union of the two.
        assertEquals((valid("shops", "shop_name") + valid("fields", "friendarea_field_name")).toSet(),
            names(db, "SELECT spot_name FROM master_spot"))
        assertEquals(valid("friendareas", "friendarea_name").toSet(), names(db, "SELECT friendarea_name FROM master_friend_area"))

        // a spot withdrawn on the server leaves LocalDB with the next delta load
        val shop = spots.getAsJsonArray("shops").map { it.asJsonObject }.first { it["valid_flg"].asInt == 1 }
        // The first valid shop is marked withdrawn on the server, so the next spot load brings it
        // as a change.
        server.touchSpot(shop["spot_type"].asInt, shop["shop_no"].asInt, false)
        try {
            assertTrue(getMasterSpotList(db))
            assertTrue(shop["shop_name"].asString !in names(db, "SELECT spot_name FROM master_spot"))
            // Count check: every valid shop and field minus the withdrawn one, so 10 shops and 5
            // fields would give 14.
            assertEquals(valid("shops", "shop_name").size + valid("fields", "friendarea_field_name").size - 1L, db.spotCount)
        } finally {
            // Restored in finally because the stub server is shared for the whole test JVM.
            server.touchSpot(shop["spot_type"].asInt, shop["shop_no"].asInt, true)
        }
    }

    @Test
    fun anExpiredAccessTokenIsRenewedAndTheLoginRetried() {
        val main = startApp() as MainActivity
        waitUntil { memberTop(main) is NotLoginFragment }
        val expired = Pref.getString(app, "ACCESS_TOKEN", "")
        // The server now refuses the access token the app holds, so the login request meets an
        // expired token.
        server.expireAccessTokens()

        val form = memberTop(main)!!.requireView()
        form.findViewById<EditText>(R.id.edit_id).setText("yamada")
        form.findViewById<EditText>(R.id.edit_pass).setText("Yamada#2026")
        form.findViewById<View>(R.id.btnLogin).performClick()

        // Reaching MemberFragment shows that the login went through after the token was renewed.
        waitUntil { memberTop(main) is MemberFragment }
        assertNotEquals(expired, Pref.getString(app, "ACCESS_TOKEN", ""))
        assertTrue(Pref.getString(app, "LOGIN_TOKEN", "")!!.isNotEmpty())
    }

    @Test
    fun aLoginTokenTheServerNoLongerAcceptsLogsTheAppOut() {
        // A token the server accepts is stored before start, so the app opens logged in.
        Pref.putString(app, "LOGIN_TOKEN", server.issueLoginToken("yamada")).commit()
        val main = startApp() as MainActivity
        waitUntil { memberTop(main) is MemberFragment }

        server.expireLoginTokens("yamada")
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_other

        waitUntil { memberTop(main) is NotLoginFragment }
        // The default "x" gives meaning to the check: a missing key would return "x", so "" shows
        // the token was cleared.
        assertEquals("", Pref.getString(app, "LOGIN_TOKEN", "x"))
    }

    @Test
    fun anUnknownJanCodeGetsTheServersError() = runBlocking {
        server
        // The access token comes from the response body; every JAN lookup below sends it.
        val token = manager.getAccessToken().access_token!!

        val known = manager.getJanCodeUrlASync(token, "4580123450013")!!.body()!!
        assertEquals(1, known.result_code)
        assertTrue(known.url!!.endsWith("page/item/1128001"))

        val unknown = manager.getJanCodeUrlASync(token, "4901234567894")!!.body()!!
        // The unknown code's 105 comes with the same not-found message that the entry screen
        // shows.
        assertEquals(105, unknown.result_code)
        assertEquals("該当する商品が見つかりませんでした。", unknown.result_message)

        // A third code gets 102, a result code other than the not-found one.
        assertEquals(102, manager.getJanCodeUrlASync(token, "4580123450014")!!.body()!!.result_code)
    }
}
