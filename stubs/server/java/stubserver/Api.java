// Stand-in for the app's real server, which can't be had here: the answers of the 31 API paths,
// computed from the request, the data files and the state kept in memory (tokens, two-factor codes,
// favourites, read flags, terms agreements, contact confirmations, device tokens).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.function.Function;

/**
 * Answers the app's JSON API paths from data files read once in the constructor and from maps kept
 * in memory, so tokens, favourites, read flags, terms agreements and device tokens last only as
 * long as the process and are never written back to the files. Each request goes through call,
 * which returns null for a path missing from SKELETON, starts the answer from that path's skeleton
 * with result_code 1, checks the access token for every path except get_access_token, and then
 * runs that path's branch. A Fail thrown inside that branch rebuilds the answer from the skeleton
 * with the Fail's code and message, so error answers still carry each skeleton key with its
 * default value. When login or two_factor_authentication_check issues a login token, the member's
 * earlier tokens are marked superseded, and member then answers those older tokens with 302. The
 * call method and the test hooks are synchronized on the instance, so they reach the shared maps
 * one at a time.
 */
final class Api {
    static final long ACCESS_TTL = 30 * 60_000L, LOGIN_TTL = 14 * 86_400_000L, TEMP_TTL = 10 * 60_000L;
    static final String[] USER_KEYS = ("member_mbc_no member_web_no mbc_yukokigen_year_month mbc_expire_date mbc_update_flg"
            + " premium_card_name card_name card_category_name card_img member_name member_points support_card_img"
            + " gakujin_update_flg gakujin_auto_update_flg gakujin_subscriber_no gakujin_manryo_year_month"
            + " gakujin_yukokigen_year_month gakujin_card_img card_type_renewal_flg card_type_reenter_flg barcode_string"
            + " barcode_retention_seconds member_prefecture_id two_factor_authentication_flg youth_number youth_member_name"
            + " youth_member_birthday youth_membership_category youth_yukokigen_year_month insurance_card_img insurance_list"
            + " contact_information privacy_agree_display_flg mbc_terms_agree_display_flg appli_terms_agree_display_flg"
            + " privacy_revision_date mbc_terms_revision_date appli_terms_revision_date").split(" ");
    static final String[] TERMS = {"privacy", "mbc_terms", "appli_terms"};
    /** Every key a path's model reads, with the value sent when nothing else is known (so errors parse too). */
    static final Map<String, String> SKELETON = new HashMap<>();

    static {
        String login = "{member_mbc_no:null,member_web_no:null,mbc_expire_date:null,login_token:null,temp_login_token:null,"
                + "auth_code_destination_list:null,send_destination_id:0,api:0,status:0}";
        String[][] s = {
                {"get_access_token", "{access_token:'',api:0,status:0}"},
                {"login two_factor_authentication_check two_factor_authentication_resend", login},
                {"login_auth_check", "{login_token:null}"},
                {"logout", "{logout_flg:'0'}"},
                {"get_user_information regist_device_token regist_favorite set_push_history_read", "{}"},
                {"set_terms_agreed set_contact_information_confirmed", "{api:0,status:0}"},
                {"check_app_version", "{app_new_flag:0,app_new_version:null,app_new_url:null,api:0,status:0}"},
                {"get_area_list", "{total_num:null,area_list:null}"},
                {"get_prefecture_list", "{total_num:0,prefecture_list:null}"},
                {"get_shop_attribute_list get_spot_attribute_list", "{total_num:0,attribute_list:null}"},
                {"get_spot_list", "{total_num:0,last_update_datetime:0,spot_list:null}"},
                {"get_friendarea_list", "{total_num:0,last_update_datetime:0,friendarea_list:null}"},
                {"get_favorite_list", "{spot_total_num:null,favorite_spot_list:null}"},
                {"get_shop_list", "{last_update_datetime:0,total_num:null,shop_list:null}"},
                {"get_friendarea_field_list", "{total_num:0,last_update_datetime:0,friendarea_field_list:null}"},
                {"get_shop_detail", "{api:0,status:0}"},
                {"get_friendarea_field_detail", "{friendarea_field_id:0,friendarea_field_name:'',area_id:0,friendarea_id:0,"
                        + "friendarea_main_id:0,friendarea_sub1_id:0,friendarea_sub2_id:0,category:'',introduction:'',"
                        + "main_image_no:0,address:'',activity_total_num:0,event_total_num:0}"},
                {"get_activity_menu get_webstore_menu get_facility_menu", "{total_num:0,menu_list:[]}"},
                {"get_item_url", "{product_name:null,product_id:null,url:null}"},
                {"get_information_list", "{lately_get_datetime:0,total_num:'0',information_list:null,api:0,status:0}"},
                {"get_information_unread_count", "{unread_count:0,push_unread_count:0}"},
                {"get_push_history", "{total_num:0,history_list:null}"}};
        for (String[] e : s) for (String path : e[0].split(" ")) SKELETON.put(path, e[1]);
    }

    /** A logical error: answered with HTTP 200 and this result_code. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message, null, false, false); this.code = code; }
    }

    record LoginToken(String member, long expiry, boolean superseded) {}

    static final class Temp {
        final String member, code;
        final long expiry;
        int tries;
        Temp(String member, String code, long expiry) { this.member = member; this.code = code; this.expiry = expiry; }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final JsonObject push, masters, spots, menus, app;
    private final JsonArray news, jan;
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, LoginToken> loginTokens = new HashMap<>();
    private final Map<String, Temp> temps = new HashMap<>();
    private final Map<String, Set<String>> favorites = new HashMap<>();
    private final Map<String, Set<Integer>> readPush = new HashMap<>(), pendingTerms = new HashMap<>();
    private final Set<String> contactConfirmed = new HashSet<>();
    private final Map<String, Long> appTermsAgreeDate = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();

    Api(Path dir) throws IOException {
        for (JsonElement e : read(dir, "members.json").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            String id = m.get("login_id").getAsString();
            members.put(id, m);
            Set<String> fav = new LinkedHashSet<>();
            for (JsonElement f : m.getAsJsonArray("favorites"))
                fav.add(f.getAsJsonObject().get("spot_type") + ":" + f.getAsJsonObject().get("spot_id"));
            favorites.put(id, fav);
            Set<Integer> terms = new TreeSet<>();
            for (JsonElement t : m.getAsJsonArray("pending_terms")) terms.add(t.getAsInt());
            pendingTerms.put(id, terms);
        }
        push = read(dir, "push.json").getAsJsonObject();
        for (String id : push.keySet()) {
            Set<Integer> read = new HashSet<>();
            for (JsonElement h : push.getAsJsonArray(id))
                if (h.getAsJsonObject().get("read_flg").getAsInt() == 1) read.add(h.getAsJsonObject().get("id").getAsInt());
            readPush.put(id, read);
        }
        masters = read(dir, "masters.json").getAsJsonObject();
        spots = read(dir, "spots.json").getAsJsonObject();
        menus = read(dir, "menus.json").getAsJsonObject();
        app = read(dir, "app.json").getAsJsonObject();
        news = read(dir, "news.json").getAsJsonArray();
        jan = read(dir, "jan.json").getAsJsonArray();
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8));
    }

    // ---- hooks for tests (called through StubServer) ----

    synchronized void setAppVersion(String minimum, String latest, String url) {
        JsonObject v = app.getAsJsonObject("app_version");
        v.addProperty("minimum_version", minimum);
        v.addProperty("latest_version", latest);
        v.addProperty("update_url", url);
    }

    synchronized String issueLoginToken(String member) {
        if (!members.containsKey(member)) throw new IllegalArgumentException("no member " + member);
        loginTokens.replaceAll((t, l) -> l.member.equals(member) ? new LoginToken(member, l.expiry, true) : l);
        String token = "lt_" + hex();
        loginTokens.put(token, new LoginToken(member, System.currentTimeMillis() + LOGIN_TTL, false));
        return token;
    }

    synchronized void expireAccessTokens() { accessTokens.replaceAll((t, e) -> 0L); }

    synchronized void expireLoginTokens(String member) {
        loginTokens.replaceAll((t, l) -> l.member.equals(member) ? new LoginToken(member, 0L, l.superseded) : l);
    }

    synchronized void touchSpot(int type, int id, boolean valid) {
        JsonObject s = findSpot(type, id);
        if (s == null) throw new IllegalArgumentException("no spot " + type + ":" + id);
        s.addProperty("valid_flg", valid ? 1 : 0);
        s.addProperty("update_datetime", nowSec());
    }

    // ---- the paths ----

    /** The answer to one call, or null when the path is unknown. */
    synchronized JsonObject call(String path, Map<String, String> p) {
        if (!SKELETON.containsKey(path)) return null;
        JsonObject r = skeleton(path, 1, "OK");
        try {
            if (!path.equals("get_access_token")) checkAccessToken(p.get("access_token"));
            switch (path) {
                case "get_access_token" -> {
                    String token = "at_" + hex();
                    accessTokens.put(token, System.currentTimeMillis() + ACCESS_TTL);
                    r.addProperty("access_token", token);
                }
                case "login" -> login(r, p);
                case "two_factor_authentication_check" -> {
                    Temp t = temp(p);
                    String code = p.getOrDefault("auth_code", "").trim();
                    if (!code.equals(t.code)) {
                        if (++t.tries >= 5) temps.remove(p.get("temp_login_token"));
                        throw t.tries >= 5 ? new Fail(104, "認証コードの入力回数が上限を超えました。もう一度ログインしてください。")
                                : new Fail(103, "認証コードが正しくありません。");
                    }
                    temps.remove(p.get("temp_login_token"));
                    loggedIn(r, t.member, p);
                }
                case "two_factor_authentication_resend" -> {
                    Temp t = temp(p);
                    JsonObject dest = destination(t.member, intParam(p, "sending_method"));
                    if (dest == null) throw new Fail(102, "認証コードの送信先を選択してください。");
                    temps.remove(p.get("temp_login_token"));
                    r.addProperty("result_message", "認証コードを再送信しました。");
                    r.addProperty("temp_login_token", sendCode(t.member, dest));
                    r.add("auth_code_destination_list", destinations(t.member));
                    r.add("send_destination_id", dest.get("destination_id"));
                }
                case "login_auth_check" -> {
                    String m = member(p);
                    String token = p.get("login_token");
                    loginTokens.put(token, new LoginToken(m, System.currentTimeMillis() + LOGIN_TTL, false));
                    r.addProperty("login_token", token);
                }
                case "logout" -> {
                    member(p);
                    loginTokens.remove(p.get("login_token"));
                    r.addProperty("logout_flg", "1");
                }
                case "get_user_information" -> userInformation(r, member(p));
                case "set_terms_agreed" -> {
                    String m = member(p);
                    int type = intParam(p, "agreed_type");
                    if (type < 1 || type > 3) throw new Fail(102, "同意する規約の種別が正しくありません。");
                    if (p.containsKey("appli_terms_agree_date")) appTermsAgreeDate.put(m, longParam(p, "appli_terms_agree_date"));
                    pendingTerms.get(m).remove(type);
                }
                case "set_contact_information_confirmed" -> contactConfirmed.add(member(p));
                case "regist_device_token" -> {
                    String token = p.getOrDefault("device_token", "");
                    if (token.isEmpty()) throw new Fail(102, "デバイストークンがありません。");
                    String m = optionalMember(p);
                    deviceTokens.put(token, m == null ? "" : m);
                }
                case "check_app_version" -> checkVersion(r, p.get("app_version"));
                case "get_area_list" -> list(r, "area_list", masters.getAsJsonArray("areas"), a -> {
                    JsonObject o = pick(a, "area_id", "area_name", "sort_num", "valid_flg");
                    o.addProperty("select", false);
                    return o;
                });
                case "get_prefecture_list" -> list(r, "prefecture_list", masters.getAsJsonArray("prefectures"), a -> {
                    JsonObject o = pick(a, "prefecture_id", "prefecture_name", "sort_num=prefecture_id", "area_id", "valid_flg");
                    o.addProperty("valid_flg", a.has("valid_flg") ? a.get("valid_flg").getAsInt() : 1);
                    return o;
                });
                case "get_shop_attribute_list" -> list(r, "attribute_list", masters.getAsJsonArray("shop_attributes"), a -> {
                    JsonObject o = pick(a, "attribute_type_id", "attribute_id", "attribute_name", "sort_num");
                    o.addProperty("check", false);
                    o.addProperty("count", 0);
                    return o;
                });
                case "get_spot_attribute_list" -> list(r, "attribute_list", masters.getAsJsonArray("spot_attributes"),
                        a -> pick(a, "attribute_type_id", "attribute_type_group_id", "attribute_id", "attribute_name", "sort_num"));
                case "get_spot_list" -> {
                    long since = longParam(p, "last_update_datetime");
                    JsonArray rows = delta(spots.getAsJsonArray("shops"), since, this::spotOfShop);
                    rows.addAll(delta(spots.getAsJsonArray("fields"), since, this::spotOfField));
                    deltaAnswer(r, "spot_list", rows);
                }
                case "get_friendarea_list" -> deltaAnswer(r, "friendarea_list", delta(spots.getAsJsonArray("friendareas"),
                        longParam(p, "last_update_datetime"),
                        a -> pick(a, "friendarea_id", "friendarea_name", "img_file", "lead_text", "friendarea_url")));
                case "get_shop_list" -> deltaAnswer(r, "shop_list",
                        delta(spots.getAsJsonArray("shops"), longParam(p, "last_update_datetime"), this::shopListInfo));
                case "get_friendarea_field_list" -> deltaAnswer(r, "friendarea_field_list",
                        delta(spots.getAsJsonArray("fields"), longParam(p, "last_update_datetime"), this::fieldListInfo));
                case "get_favorite_list" -> {
                    JsonArray list = new JsonArray();
                    for (String f : favorites.get(member(p))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("spot_type", Integer.parseInt(f.split(":")[0]));
                        o.addProperty("spot_id", Integer.parseInt(f.split(":")[1]));
                        list.add(o);
                    }
                    r.addProperty("spot_total_num", list.size());
                    r.add("favorite_spot_list", list);
                }
                case "regist_favorite" -> {
                    String m = member(p);
                    int id = intParam(p, "spot_id"), type = intParam(p, "spot_type"), process = intParam(p, "process_type");
                    JsonObject s = findSpot(type, id);
                    if (s == null || s.get("valid_flg").getAsInt() != 1) throw new Fail(105, "指定されたスポットが見つかりません。");
                    if (process == 1) favorites.get(m).add(type + ":" + id);
                    else if (process == -1) favorites.get(m).remove(type + ":" + id);
                    else throw new Fail(102, "処理区分が正しくありません。");
                }
                case "get_shop_detail" -> {
                    JsonObject s = findShop(longParam(p, "shop_no"));
                    if (s == null) throw new Fail(105, "店舗情報が見つかりません。");
                    shopDetail(r, s);
                }
                case "get_friendarea_field_detail" -> {
                    JsonObject f = findSpot(3, intParam(p, "friendarea_field_id"));
                    if (f == null || f.get("valid_flg").getAsInt() != 1) throw new Fail(105, "スポット情報が見つかりません。");
                    fieldDetail(r, f);
                }
                case "get_activity_menu", "get_webstore_menu", "get_facility_menu" -> {
                    String mode = path.substring(4, path.length() - 5);
                    JsonArray list = new JsonArray();
                    for (JsonElement e : menus.getAsJsonArray(mode))
                        list.add(pick(e.getAsJsonObject(), "title", "explanation", "icon_img", "link_kind", "url", "webview_flg"));
                    r.addProperty("total_num", list.size());
                    r.add("menu_list", list);
                }
                case "get_item_url" -> {
                    String code = p.getOrDefault("jan_code", "").trim();
                    if (!validJan(code)) throw new Fail(102, "JANコードが正しくありません。");
                    JsonObject item = null;
                    for (JsonElement e : jan) if (e.getAsJsonObject().get("jan_code").getAsString().equals(code)) item = e.getAsJsonObject();
                    if (item == null) throw new Fail(105, "該当する商品が見つかりませんでした。");
                    r.add("product_name", item.get("product_name"));
                    r.add("product_id", item.get("product_id"));
                    r.add("url", item.get("url"));
                }
                case "get_information_list" -> {
                    long since = longParam(p, "last_get_datetime"), now = nowSec(), latest = 0;
                    List<JsonObject> shown = publishedNews(now);
                    JsonArray list = new JsonArray();
                    for (JsonObject n : shown) {
                        JsonObject o = pick(n, "disp_date", "title_text", "list_img_file", "title_link_url");
                        long at = n.get("publish_datetime").getAsLong();
                        o.addProperty("unread_flg", at > since ? 1 : 0);
                        latest = Math.max(latest, at);
                        list.add(o);
                    }
                    r.addProperty("lately_get_datetime", (int) latest);
                    r.addProperty("total_num", String.valueOf(list.size()));
                    r.add("information_list", list);
                }
                case "get_information_unread_count" -> {
                    long since = longParam(p, "last_get_datetime");
                    r.addProperty("unread_count", publishedNews(nowSec()).stream()
                            .filter(n -> n.get("publish_datetime").getAsLong() > since).count());
                    String m = optionalMember(p);
                    int unread = 0;
                    if (m != null) for (JsonElement h : history(m))
                        if (!readPush.get(m).contains(h.getAsJsonObject().get("id").getAsInt())) unread++;
                    r.addProperty("push_unread_count", unread);
                }
                case "get_push_history" -> {
                    String m = member(p);
                    JsonArray list = new JsonArray();
                    for (JsonElement e : history(m)) {
                        JsonObject h = e.getAsJsonObject();
                        JsonObject o = pick(h, "id", "title", "list_img_url", "read_flg", "date", "body", "main_img_url",
                                "main_link_title", "main_link_url", "link_list_num", "link_list");
                        o.addProperty("read_flg", readPush.get(m).contains(h.get("id").getAsInt()) ? 1 : 0);
                        o.addProperty("link_list_num", h.has("link_list") ? h.getAsJsonArray("link_list").size() : 0);
                        list.add(o);
                    }
                    r.addProperty("total_num", list.size());
                    r.add("history_list", list);
                }
                case "set_push_history_read" -> {
                    String m = member(p);
                    int id = intParam(p, "push_history_id");
                    boolean known = false;
                    for (JsonElement h : history(m)) known |= h.getAsJsonObject().get("id").getAsInt() == id;
                    if (!known) throw new Fail(105, "お知らせが見つかりません。");
                    readPush.get(m).add(id);
                }
                default -> throw new IllegalStateException(path);
            }
        } catch (Fail f) {
            r = skeleton(path, f.code, f.getMessage());
        }
        return r;
    }

    private JsonObject skeleton(String path, int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("result_code", code);
        r.addProperty("result_message", message);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(SKELETON.get(path)).getAsJsonObject().entrySet())
            r.add(e.getKey(), e.getValue());
        if (path.equals("get_user_information")) for (String k : USER_KEYS) r.add(k, JsonNull.INSTANCE);
        return r;
    }

    // ---- tokens and login ----

    private void checkAccessToken(String token) {
        if (token == null || token.isEmpty()) throw new Fail(109, "アクセストークンがありません。");
        Long expiry = accessTokens.get(token);
        if (expiry == null) throw new Fail(200, "アクセストークンが正しくありません。");
        if (expiry < System.currentTimeMillis()) throw new Fail(201, "アクセストークンの有効期限が切れています。");
    }

    /** The member owning the login_token parameter (300 unknown, 301 expired, 302 replaced by a later login). */
    private String member(Map<String, String> p) {
        LoginToken t = loginTokens.get(p.getOrDefault("login_token", ""));
        if (t == null) throw new Fail(300, "ログイン情報が確認できませんでした。再度ログインしてください。");
        if (t.superseded) throw new Fail(302, "他の端末でログインされたため、ログアウトしました。");
        if (t.expiry < System.currentTimeMillis()) throw new Fail(301, "ログインの有効期限が切れました。再度ログインしてください。");
        return t.member;
    }

    /** The member of a login_token that may be "" (logged out); null when there is no valid one. */
    private String optionalMember(Map<String, String> p) {
        try {
            return member(p);
        } catch (Fail f) {
            return null;
        }
    }

    private void login(JsonObject r, Map<String, String> p) {
        String id = p.getOrDefault("login_user_id", ""), password = p.getOrDefault("login_user_password", "");
        if (id.isEmpty() || password.isEmpty()) throw new Fail(102, "ログインIDとパスワードを入力してください。");
        JsonObject m = members.get(id);
        if (m == null || !m.get("password").getAsString().equals(password))
            throw new Fail(100, "ログインIDまたはパスワードが正しくありません。");
        JsonArray dests = destinations(id);
        if (dests.isEmpty()) {
            loggedIn(r, id, p);
            return;
        }
        JsonObject first = m.getAsJsonArray("two_factor").get(0).getAsJsonObject();
        r.addProperty("result_code", 2);
        r.addProperty("result_message", "認証コードを送信しました。");
        r.addProperty("temp_login_token", sendCode(id, first));
        r.add("auth_code_destination_list", dests);
        r.add("send_destination_id", first.get("destination_id"));
    }

    private void loggedIn(JsonObject r, String id, Map<String, String> p) {
        JsonObject info = members.get(id).getAsJsonObject("info");
        r.add("member_mbc_no", info.get("member_mbc_no"));
        r.add("member_web_no", info.get("member_web_no"));
        r.add("mbc_expire_date", info.get("mbc_expire_date"));
        r.addProperty("login_token", issueLoginToken(id));
        String device = p.getOrDefault("device_token", "");
        if (!device.isEmpty()) deviceTokens.put(device, id);
    }

    private Temp temp(Map<String, String> p) {
        Temp t = temps.get(p.getOrDefault("temp_login_token", ""));
        if (t == null || t.expiry < System.currentTimeMillis())
            throw new Fail(104, "認証の有効期限が切れました。もう一度ログインしてください。");
        return t;
    }

    /** "Sends" a new code to a destination (written to stdout) and returns the new temp login token. */
    private String sendCode(String member, JsonObject dest) {
        String code = String.format("%06d", random.nextInt(1_000_000)), token = "tl_" + hex();
        temps.put(token, new Temp(member, code, System.currentTimeMillis() + TEMP_TTL));
        StubServer.LAST_CODES.put(member, code);
        System.out.println("2FA code for " + member + " via " + dest.get("method").getAsString() + " "
                + dest.get("address").getAsString() + ": " + code);
        return token;
    }

    private JsonArray destinations(String member) {
        JsonArray out = new JsonArray();
        for (JsonElement d : members.get(member).getAsJsonArray("two_factor"))
            out.add(pick(d.getAsJsonObject(), "destination_id", "destination_disp"));
        return out;
    }

    private JsonObject destination(String member, int id) {
        for (JsonElement d : members.get(member).getAsJsonArray("two_factor"))
            if (d.getAsJsonObject().get("destination_id").getAsInt() == id) return d.getAsJsonObject();
        return null;
    }

    // ---- member ----

    private void userInformation(JsonObject r, String id) {
        JsonObject m = members.get(id), info = m.getAsJsonObject("info");
        for (String k : USER_KEYS) if (info.has(k)) r.add(k, info.get(k).deepCopy());
        int seconds = info.get("barcode_retention_seconds").getAsInt();
        // a one-time suffix that changes with each validity window of the barcode
        r.addProperty("barcode_string", m.get("barcode").getAsString()
                + String.format("%04d", System.currentTimeMillis() / 1000 / seconds % 10000));
        r.addProperty("two_factor_authentication_flg", m.getAsJsonArray("two_factor").isEmpty() ? 0 : 1);
        boolean ask = m.get("contact_confirm_needed").getAsBoolean() && !contactConfirmed.contains(id);
        r.add("contact_information", ask ? m.get("contact").deepCopy() : JsonNull.INSTANCE);
        JsonObject revisions = app.getAsJsonObject("terms");
        for (int type = 1; type <= 3; type++) {
            r.addProperty(TERMS[type - 1] + "_agree_display_flg", pendingTerms.get(id).contains(type) ? 1 : 0);
            r.add(TERMS[type - 1] + "_revision_date", revisions.get(TERMS[type - 1] + "_revision_date"));
        }
    }

    private JsonArray history(String member) {
        return push.has(member) ? push.getAsJsonArray(member) : new JsonArray();
    }

    private void checkVersion(JsonObject r, String version) {
        JsonObject v = app.getAsJsonObject("app_version");
        String latest = v.get("latest_version").getAsString();
        if (version == null || version.isBlank() || compareVersions(version, latest) >= 0) return;
        if (compareVersions(version, v.get("minimum_version").getAsString()) < 0) {
            r.addProperty("result_code", 500);
            r.addProperty("result_message", "新しいバージョンのアプリが公開されています。アップデートしてからご利用ください。");
        }
        r.addProperty("app_new_flag", 1);
        r.addProperty("app_new_version", latest);
        r.add("app_new_url", v.get("update_url"));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- masters, spots ----

    private void list(JsonObject r, String key, JsonArray rows, Function<JsonObject, JsonObject> shape) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) out.add(shape.apply(e.getAsJsonObject()));
        r.addProperty("total_num", out.size());
        r.add(key, out);
    }

    /** Rows changed at or after `since` (deletions included); everything valid when since is 0. */
    private JsonArray delta(JsonArray rows, long since, Function<JsonObject, JsonObject> shape) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            boolean valid = !o.has("valid_flg") || o.get("valid_flg").getAsInt() == 1;
            if (since <= 0 ? valid : o.get("update_datetime").getAsLong() >= since) out.add(shape.apply(o));
        }
        return out;
    }

    /** A delta answer: null list for "no change", and the server's time to send next time. */
    private void deltaAnswer(JsonObject r, String key, JsonArray rows) {
        r.addProperty("total_num", rows.size());
        r.addProperty("last_update_datetime", nowSec());
        r.add(key, rows.isEmpty() ? JsonNull.INSTANCE : rows);
    }

    private JsonObject findSpot(int type, long id) {
        if (type == 3) {
            for (JsonElement e : spots.getAsJsonArray("fields"))
                if (e.getAsJsonObject().get("friendarea_field_id").getAsLong() == id) return e.getAsJsonObject();
            return null;
        }
        for (JsonElement e : spots.getAsJsonArray("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("spot_type").getAsInt() == type && s.get("shop_no").getAsLong() == id) return s;
        }
        return null;
    }

    private JsonObject findShop(long shopNo) {
        for (int type = 1; type <= 2; type++) {
            JsonObject s = findSpot(type, shopNo);
            if (s != null && s.get("valid_flg").getAsInt() == 1) return s;
        }
        return null;
    }

    private String prefectureName(JsonElement id) {
        for (JsonElement e : masters.getAsJsonArray("prefectures"))
            if (e.getAsJsonObject().get("prefecture_id").equals(id)) return e.getAsJsonObject().get("prefecture_name").getAsString();
        return "";
    }

    private String address(JsonObject s) {
        String more = s.has("shop_address2") ? s.get("shop_address2").getAsString() : "";
        return prefectureName(s.get("prefecture_id")) + s.get("shop_address1").getAsString() + (more.isEmpty() ? "" : " " + more);
    }

    private JsonObject spotOfShop(JsonObject s) {
        JsonObject o = pick(s, "spot_type", "spot_id=shop_no", "spot_name=shop_name", "shop_type_id", "friendarea_ids",
                "attribute_ids=spot_attribute_ids", "activity_ids=activity_id", "main_image_name=img_file",
                "main_image_alt=img_alt", "prefecture_id", "address", "valid_flg", "point_latitude", "point_longitude");
        o.addProperty("address", address(s));
        return o;
    }

    private JsonObject spotOfField(JsonObject f) {
        JsonObject o = pick(f, "spot_type", "spot_id=friendarea_field_id", "spot_name=friendarea_field_name", "shop_type_id",
                "friendarea_ids", "attribute_ids=attribute_id", "activity_ids=activity_id", "main_image_name", "main_image_alt",
                "prefecture_id", "address", "valid_flg", "point_latitude", "point_longitude");
        o.addProperty("spot_type", 3);
        o.addProperty("friendarea_ids", f.get("friendarea_id").getAsString());
        mainImage(o, f);
        return o;
    }

    private void mainImage(JsonObject o, JsonObject f) {
        int no = f.get("main_image_no").getAsInt();
        o.add("main_image_name", f.get("image" + no + "_name"));
        o.add("main_image_alt", f.get("image" + no + "_alt"));
    }

    private JsonObject shopListInfo(JsonObject s) {
        JsonObject o = pick(s, "shop_no", "shop_name", "shop_type_id", "shop_zip", "prefecture_name", "shop_address1",
                "shop_address2", "line_fo_flg", "shop_scale_flg", "valid_flg", "img_file", "attribute_id", "activity_id",
                "point_latitude", "point_longitude");
        o.addProperty("prefecture_name", prefectureName(s.get("prefecture_id")));
        o.addProperty("distance", 0.0);
        o.addProperty("attributeStr", "");
        o.add("spotAttributes", new JsonArray());
        return o;
    }

    private JsonObject fieldListInfo(JsonObject f) {
        JsonObject o = pick(f, "friendarea_field_id", "friendarea_field_name", "friendarea_id", "attribute_id", "activity_id",
                "main_image_name", "main_image_alt", "prefecture_id", "address", "gmaps_zoom_level", "valid_flg",
                "point_latitude", "point_longitude");
        mainImage(o, f);
        return o;
    }

    private void shopDetail(JsonObject r, JsonObject s) {
        copy(r, s, "spot_type", "prefecture_id", "spot_attribute_ids", "activity_id", "friendarea_ids", "img_alt", "valid_flg",
                "update_datetime");
        r.addProperty("prefecture_name", prefectureName(s.get("prefecture_id")));
        // the nearby friend areas come from the shop's friendarea_ids and the friend-area master
        String[] ids = s.has("friendarea_ids") ? s.get("friendarea_ids").getAsString().split("\\s*,\\s*") : new String[0];
        for (int i = 1; i <= 3; i++) {
            JsonObject area = null;
            if (i <= ids.length)
                for (JsonElement e : spots.getAsJsonArray("friendareas"))
                    if (e.getAsJsonObject().get("friendarea_id").getAsString().equals(ids[i - 1])) area = e.getAsJsonObject();
            r.addProperty("friendtown_name" + i, area == null ? "" : area.get("friendarea_name").getAsString());
            r.addProperty("friendtown_url" + i, area == null ? "" : area.get("friendarea_url").getAsString());
            r.addProperty("friendarea_id" + i, area == null ? "" : area.get("friendarea_id").getAsString());
        }
    }

    /** The field's data rows are written in the wire shape; only the bookkeeping keys are left out. */
    private void fieldDetail(JsonObject r, JsonObject f) {
        copy(r, f, "attribute_id", "activity_id", "valid_flg", "update_datetime", "activities", "events");
        JsonArray events = f.getAsJsonArray("events").deepCopy();
        // the three Date fields are sent as null: the app's converter has no Date adapter
        for (JsonElement e : events)
            for (String d : new String[]{"first_event_date", "disp_start_date", "disp_end_date"}) e.getAsJsonObject().add(d, JsonNull.INSTANCE);
        r.addProperty("activity_total_num", f.getAsJsonArray("activities").size());
        r.add("friendarea_activity_list", f.getAsJsonArray("activities").deepCopy());
        r.addProperty("event_total_num", events.size());
        r.add("friendarea_event_list", events);
    }

    /** Copies every key of src into r except the given ones. */
    private static void copy(JsonObject r, JsonObject src, String... except) {
        Set<String> skip = Set.of(except);
        for (Map.Entry<String, JsonElement> e : src.entrySet()) if (!skip.contains(e.getKey())) r.add(e.getKey(), e.getValue().deepCopy());
    }

    // ---- news, JAN ----

    private List<JsonObject> publishedNews(long now) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : news) if (e.getAsJsonObject().get("publish_datetime").getAsLong() <= now) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingLong((JsonObject n) -> n.get("publish_datetime").getAsLong()).reversed());
        return out;
    }

    /** 8 or 13 digits with a right check digit (a UPC-A read by the scanner arrives with a leading 0). */
    static boolean validJan(String code) {
        if (!code.matches("\\d{8}|\\d{13}")) return false;
        int sum = 0, n = code.length();
        for (int i = 0; i < n - 1; i++) sum += (code.charAt(n - 2 - i) - '0') * (i % 2 == 0 ? 3 : 1);
        return (10 - sum % 10) % 10 == code.charAt(n - 1) - '0';
    }

    // ---- helpers ----

    /** Copies keys ("out=in" renames) in the given order; absent ones become null. */
    static JsonObject pick(JsonObject src, String... specs) {
        JsonObject o = new JsonObject();
        for (String spec : specs) {
            String[] kv = spec.split("=");
            String in = kv.length > 1 ? kv[1] : kv[0];
            o.add(kv[0], src.has(in) ? src.get(in).deepCopy() : JsonNull.INSTANCE);
        }
        return o;
    }

    private static long longParam(Map<String, String> p, String key) {
        try {
            return Long.parseLong(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            throw new Fail(102, "パラメータが正しくありません（" + key + "）。");
        }
    }

    private static int intParam(Map<String, String> p, String key) {
        long v = longParam(p, key);
        if (v != (int) v) throw new Fail(102, "パラメータが正しくありません（" + key + "）。");
        return (int) v;
    }

    private static long nowSec() { return System.currentTimeMillis() / 1000; }

    private String hex() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
