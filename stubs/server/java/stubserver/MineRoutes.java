/* Part of the backend replacement (stubs/server): the endpoints of the mine tab: profile, settings, messages, Q&A, coupons, red packets, favourites. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mine tab's per-member state (messages and their read state, coupons, red packets, favourites,
 * Q&A lists, finished point tasks) and its endpoints. Other routes reach the state through of(server).
 */
public final class MineRoutes {

    /** The key the app decrypts the coupon list with (utils/encrypt/DesUtil: DES/ECB/PKCS5Padding, Base64). */
    static final String COUPON_KEY = "COUPON_DES_KEY_PLACEHOLDER";

    private final Server server;
    private final JsonObject seed;
    /** The newest app version; older ones are offered the update. */
    public volatile String latestVersion;
    private final Map<Integer, List<Map<String, Object>>> messages = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> coupons = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<Integer, List<Map<String, Object>>> packets = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> favourites = new HashMap<>();
    private final Map<Integer, Map<String, List<Integer>>> questions = new HashMap<>();
    /** member -> task code -> the day it was last done. */
    private final Map<Integer, Map<Integer, String>> tasks = new HashMap<>();
    /** Phone -> the code it was verified with (user/verification.json), for the phone change that follows. */
    private final Map<String, String> verified = new HashMap<>();
    private int nextId = 1;

    private MineRoutes(Server server) {
        this.server = server;
        this.seed = server.seed("mine");
        this.latestVersion = seed.has("latest_version") ? seed.getAsJsonObject("latest_version").get("version").getAsString() : "0";
    }

    /** The mine state of that server. */
    public static MineRoutes of(Server server) {
        return server.store.part(MineRoutes.class, () -> new MineRoutes(server));
    }

    static void register(final Server server) {
        final MineRoutes mine = of(server);
        final Store store = server.store;

        // Dashboard
        server.route("user/myData.json", req -> Server.ok(mine.myData(req.member())));
        server.route("integral/addIntegral.json", req -> mine.doTask(req.member(), req.num("task_code")));
        // The old mine tab's entries: the invitation while one runs, the health report once a record is read.
        server.route("health/lookHealth.json", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("show_menu", "N");
            data.put("share_menu", PointsRoutes.invitationOpen(server) ? "Y" : "N");
            data.put("share_invalid", "N");
            data.put("report_state", FamilyRoutes.reportState(store, req.num("member_id")));
            return Server.ok(data);
        });
        server.route("app/getAppMenuById.json", req -> Server.ok(mine.seed.get("mine_menu")));

        // Profile: one endpoint, the fields the app sends
        server.route("user/updateMember.json", req -> {
            Store.Member m = req.member();
            if (req.has("name")) {
                m.name = req.str("name");
            }
            if (req.has("real_name")) {
                m.real_name = req.str("real_name");
            }
            if (req.has("sex")) {
                m.sex = req.num("sex");
            }
            if (req.has("birthday")) {
                m.birthday = req.str("birthday");
            }
            if (!req.files.isEmpty()) {
                m.icon = server.baseUrl() + "uploads/" + req.files.get(0).getName();
            }
            return Server.ok(m.loginData());
        });

        // Settings: update check, phone change, WeChat binding
        server.route("content/checkVersion.json", req -> {
            if (!Server.older(req.str("version", ""), mine.latestVersion)) {
                return Server.fail(201, "已是最新版本");
            }
            JsonObject latest = mine.seed.getAsJsonObject("latest_version");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_update", 1);
            data.put("version", mine.latestVersion);
            data.put("url", latest == null ? "" : latest.get("url").getAsString());
            data.put("content", latest == null ? "" : latest.get("content").getAsString());
            return Server.ok(data);
        });
        server.route("user/mobileCode.json", req -> {
            if (store.byMobile(req.str("mobile")) == null) {
                return Server.fail(201, "该手机号尚未注册");
            }
            store.sendCode(req.str("mobile"));
            return Server.ok(null);
        });
        server.route("user/mobileAutoCode.json", req -> {
            String mobile = AccountRoutes.mobile(req, "mobile");
            if (store.byMobile(mobile) != null) {
                return Server.fail(201, "该手机号已注册，请更换手机号");
            }
            store.sendCode(mobile);
            return Server.ok(null);
        });
        server.route("user/verification.json", req -> {
            String mobile = req.str("mobile");
            String code = req.str("code");
            if (code != null && code.equals(mine.verified.get(mobile))) {
                return Server.ok(null);
            }
            if (!store.checkCode(mobile, code)) {
                return Server.fail(201, "验证码错误");
            }
            mine.verified.put(mobile, code);
            return Server.ok(null);
        });
        server.route("user/updateMobile.json", req -> {
            Store.Member m = store.byMobile(req.str("r_mobile"));
            if (m == null) {
                return Server.fail(201, "原手机号尚未注册");
            }
            String mobile = AccountRoutes.mobile(req, "u_mobile");
            if (store.byMobile(mobile) != null) {
                return Server.fail(201, "该手机号已注册，请更换手机号");
            }
            if (!mine.verified.containsKey(m.mobile)) {
                return Server.fail(201, "请先验证原手机号");
            }
            String code = req.str("code");
            if (code == null || !code.equals(mine.verified.get(mobile))) {
                return Server.fail(201, "验证码错误");
            }
            mine.verified.remove(m.mobile);
            mine.verified.remove(mobile);
            m.mobile = mobile;
            Server.log("member " + m.member_id + " changed phone to " + mobile);
            return Server.done("手机号修改成功，请重新登录");
        });
        // The WeChat code stands for its user, whose open_id is "wx_" + code (as in user/loginWx.json).
        server.route("user/bangWx.json", req -> {
            Store.Member m = store.byMobile(req.str("mobile"));
            if (m == null || !req.has("code")) {
                return Server.fail(201, "微信绑定失败");
            }
            String openId = "wx_" + req.str("code");
            Store.Member other = store.byOpenId(openId);
            if (other != null && other != m) {
                return Server.fail(201, "该微信已绑定其他账号");
            }
            m.open_id = openId;
            return Server.ok(openId);
        });
        server.route("user/cancelWx.json", req -> {
            Store.Member m = req.member();
            if (m.open_id == null) {
                return Server.fail(201, "尚未绑定微信");
            }
            m.open_id = null;
            return Server.ok(true);
        });

        // Messages
        server.route("message/messageList.json", req -> {
            Store.Member m = req.member();
            int pageNo = Math.max(1, req.num("pageNo"));
            int pageSize = Math.max(1, req.num("pageSize"));
            List<Map<String, Object>> all = mine.messagesOf(m.member_id);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pageNum", pageNo);
            page.put("pageSize", pageSize);
            page.put("total", all.size());
            page.put("isFirstPage", pageNo == 1);
            page.put("isLastPage", (long) pageNo * pageSize >= all.size());
            page.put("list", Server.page(all, pageNo, pageSize));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("num", mine.unread(m.member_id));
            data.put("page", page);
            return Server.ok(data);
        });
        server.route("message/messageCount.json", req -> Server.ok(mine.unread(req.member().member_id)));
        server.route("message/read.json", req -> {
            int id = req.num("message_id");
            for (List<Map<String, Object>> list : mine.messages.values()) {
                for (Map<String, Object> message : list) {
                    if (((Number) message.get("id")).intValue() == id) {
                        message.put("is_read", 1);
                        return Server.ok(null);
                    }
                }
            }
            return Server.fail(201, "消息不存在");
        });
        server.route("message/readAll.json", req -> {
            for (Map<String, Object> message : mine.messagesOf(req.member().member_id)) {
                message.put("is_read", 1);
            }
            return Server.ok(null);
        });

        // My Q&A (community REST, by token)
        server.route("questions/follow", req -> mine.questionPage(req, "follow", false));
        server.route("questions/member", req -> mine.questionPage(req, "member", false));
        server.route("questions/answer", req -> mine.questionPage(req, "answer", true));

        // Coupons
        server.route("app/getCouponListCar.json", req -> {
            List<Map<String, Object>> list = mine.couponsOf(req.member().member_id);
            String today = Server.today();
            for (Map<String, Object> coupon : list) {
                coupon.put("isExpriry", expiry(coupon).compareTo(today) < 0 ? "1" : "0");
            }
            return Server.ok(Server.des(Server.GSON.toJson(list), COUPON_KEY));
        });
        server.route("content/bindCoupon.json", req -> {
            Store.Member m = req.member();
            String code = req.str("coupon_code", "").trim().toUpperCase();
            JsonObject codes = mine.seed.getAsJsonObject("coupon_codes");
            if (code.isEmpty() || codes == null || !codes.has(code)) {
                return Server.fail(201, "优惠券编码不存在，请核对后再试");
            }
            if (mine.usedCodes.contains(code)) {
                return Server.fail(201, "该优惠券编码已被兑换");
            }
            Map<String, Object> coupon = mine.coupon(mine.seed.getAsJsonObject("coupon_kinds").getAsJsonObject(codes.get(code).getAsString()));
            coupon.put("coupon_code", code);
            if ("1".equals(coupon.get("isExpriry"))) {
                return Server.fail(201, "该优惠券已过期");
            }
            mine.usedCodes.add(code);
            mine.couponsOf(m.member_id).add(0, coupon);
            return Server.done("兑换成功");
        });

        // Red packets
        server.route("app/getIsShowPacketIcon.json", req -> {
            Store.Member m = store.byId(req.num("memberId"));
            return m == null ? Server.fail(201, "用户不存在") : Server.ok(mine.packetsOf(m.member_id).isEmpty() ? 0 : 1);
        });
        server.route("app/getPacketList.json", req -> {
            Store.Member m = store.byId(req.num("memberId"));
            if (m == null) {
                return Server.fail(201, "用户不存在");
            }
            List<Map<String, Object>> all = mine.packetsOf(m.member_id);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> packet : Server.page(all, req.num("pageNo"), Math.max(1, req.num("pageSize")))) {
                Map<String, Object> info = new LinkedHashMap<>(packet);
                info.remove("received");
                list.add(info);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", all.size());
            data.put("list", list);
            return Server.ok(data);
        });
        server.route("app/getPacketReceivedRecord.json", req -> {
            String deckId = req.str("deckId", "");
            for (List<Map<String, Object>> list : mine.packets.values()) {
                for (Map<String, Object> packet : list) {
                    if (deckId.equals(packet.get("deckId"))) {
                        Map<String, Object> info = new LinkedHashMap<>(packet);
                        Map<String, Object> data = new LinkedHashMap<>();
                        data.put("receivedInfo", info.remove("received"));
                        data.put("packetInfo", info);
                        return Server.ok(data);
                    }
                }
            }
            return Server.fail(201, "红包不存在");
        });

        // Favourites (community REST, by token)
        server.route("resource/collections", req -> {
            Store.Member m = req.signedIn(Server.rest(401, "请先登录", null));
            return Server.rest(200, "ok", Server.page(mine.favouritesOf(m.member_id), req.num("page"), req.num("pagesize")));
        });
    }

    // ---- state that other routes use (they and the tests may call from another thread: under the store's lock) ----

    /** The member's coupons as the app's ObtainCoupon reads them (use_flag 1 once used). */
    public List<Map<String, Object>> couponsOf(int memberId) {
        synchronized (server.store) {
            return coupons.computeIfAbsent(memberId, k -> new ArrayList<>());
        }
    }

    /** Whether the coupon is still to be used and has not expired. */
    static boolean usable(Map<String, Object> coupon) {
        return ((Number) coupon.get("use_flag")).intValue() == 0 && expiry(coupon).compareTo(Server.today()) >= 0;
    }

    /** Adds a resource to the member's favourites (or moves it to the top): id, title, url, cover, resource_type, quality. */
    public void collect(int memberId, Map<String, Object> resource) {
        synchronized (server.store) {
            uncollect(memberId, String.valueOf(resource.get("id")));
            Map<String, Object> item = new LinkedHashMap<>(resource);
            item.put("id", String.valueOf(resource.get("id")));
            item.put("create_time", Server.today());
            favouritesOf(memberId).add(0, item);
        }
    }

    public void uncollect(int memberId, String id) {
        synchronized (server.store) {
            favouritesOf(memberId).removeIf(item -> String.valueOf(item.get("id")).equals(id));
        }
    }

    public boolean isCollected(int memberId, String id) {
        synchronized (server.store) {
            for (Map<String, Object> item : favouritesOf(memberId)) {
                if (String.valueOf(item.get("id")).equals(id)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Whether the member has done the task (today, for a daily task). */
    public boolean taskDone(int memberId, int taskCode) {
        synchronized (server.store) {
            JsonObject rule = taskRule(taskCode);
            String last = tasksOf(memberId).get(taskCode);
            if (last == null) {
                return false;
            }
            return rule == null || !rule.get("daily").getAsBoolean() || last.equals(Server.today());
        }
    }

    /** The rule of a point task of stubs/server/seed/mine.json (name, point, daily), or null. */
    JsonObject taskRule(int taskCode) {
        JsonObject rules = seed.getAsJsonObject("tasks");
        return rules == null ? null : rules.getAsJsonObject(String.valueOf(taskCode));
    }

    /** A new coupon of the kind (a seed object with expiry_time or valid_days), with its own id. */
    Map<String, Object> coupon(JsonObject kind) {
        @SuppressWarnings("unchecked")
        Map<String, Object> coupon = Server.GSON.fromJson(kind, LinkedHashMap.class);
        String expiry;
        if (kind.has("expiry_time")) {
            expiry = kind.get("expiry_time").getAsString();
        } else {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, kind.get("valid_days").getAsInt());
            expiry = Server.day(c.getTime());
        }
        coupon.remove("valid_days");
        // The app shows the expiry without its last 7 characters.
        coupon.put("expiry_time", expiry + " 23:59:59.000000");
        coupon.put("isExpriry", expiry.compareTo(Server.today()) < 0 ? "1" : "0");
        coupon.put("id", nextId++);
        coupon.put("use_flag", 0);
        return coupon;
    }

    // ---- the work behind the endpoints ----

    private Map<String, Object> myData(Store.Member m) {
        Map<String, Object> data = new LinkedHashMap<>();
        int usable = 0;
        for (Map<String, Object> coupon : couponsOf(m.member_id)) {
            usable += usable(coupon) ? 1 : 0;
        }
        data.put("message_count", String.valueOf(unread(m.member_id)));
        data.put("hb_count", String.valueOf(packetsOf(m.member_id).size()));
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("is_sign", taskDone(m.member_id, 1005));
        sign.put("rule_point", String.valueOf(taskRule(1005).get("point").getAsInt()));
        data.put("qd_task", sign);
        // The invitation (its row and the 我的邀请 entry) shows while an invitation activity runs.
        boolean invitation = PointsRoutes.invitationOpen(server);
        data.put("has_share_link", invitation ? "Y" : "N");
        data.put("has_share_icon", invitation ? server.seed("points").getAsJsonObject("invitation").get("banner").getAsString() : "");
        data.put("has_answer", "Y");
        Map<String, Object> activity = new LinkedHashMap<>();
        activity.put("share_menu", invitation ? "Y" : "N");
        activity.put("share_invalid", "N");
        data.put("activity", activity);
        data.put("jf_count", String.valueOf(m.points));
        data.put("coupon_count", String.valueOf(usable));
        data.put("sample_count", m.sample_id > 0 ? "1" : "0");
        data.put("sample_my_count", m.sample_id > 0 ? "1" : "0");
        data.put("vip_icon", "");
        return data;
    }

    /** Credits the task's points once (once a day for a daily task such as the sign-in 1005). */
    private Map<String, Object> doTask(Store.Member m, int taskCode) {
        JsonObject rule = taskRule(taskCode);
        if (rule == null) {
            return Server.fail(201, "任务不存在");
        }
        if (taskDone(m.member_id, taskCode)) {
            return Server.fail(201, rule.get("daily").getAsBoolean() ? "今天已经完成过了" : "任务已完成");
        }
        int point = rule.get("point").getAsInt();
        tasksOf(m.member_id).put(taskCode, Server.today());
        m.points += point;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rule_toast", rule.get("name").getAsString() + "成功");
        data.put("rule_point", point);
        data.put("rule_point_name", "+" + point + "积分");
        return Server.ok(data);
    }

    private Map<String, Object> questionPage(Request req, String kind, boolean answer) {
        Store.Member m = req.signedIn(Server.rest(401, "请先登录", null));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : questionsOf(m.member_id).get(kind)) {
            JsonElement found = Server.find(seed.getAsJsonArray("questions"), "id", id);
            if (found != null) {
                @SuppressWarnings("unchecked")
                Map<String, Object> question = Server.GSON.fromJson(found, LinkedHashMap.class);
                question.put("id", id);
                if (answer) {
                    question.put("answer_id", id * 10 + 1);
                }
                list.add(question);
            }
        }
        List<Map<String, Object>> page = Server.page(list, req.num("page"), req.num("pagesize"));
        return Server.rest(200, "ok", answer ? Collections.singletonMap("questions", page) : page);
    }

    private static String expiry(Map<String, Object> coupon) {
        return String.valueOf(coupon.get("expiry_time")).substring(0, 10);
    }

    private List<Map<String, Object>> messagesOf(int memberId) {
        return messages.computeIfAbsent(memberId, k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> message = new LinkedHashMap<>();
                message.put("id", nextId++);
                message.put("type_id", o.get("type_id").getAsInt());
                message.put("type_name", o.get("type_name").getAsString());
                message.put("title", o.get("title").getAsString());
                message.put("icon", "");
                message.put("is_read", 0);
                message.put("target_id", o.get("target_id").getAsString());
                list.add(message);
            }
            return list;
        });
    }

    private int unread(int memberId) {
        int n = 0;
        for (Map<String, Object> message : messagesOf(memberId)) {
            n += ((Number) message.get("is_read")).intValue() == 0 ? 1 : 0;
        }
        return n;
    }

    private List<Map<String, Object>> packetsOf(int memberId) {
        return packets.computeIfAbsent(memberId, k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("red_packets")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> packet = Server.GSON.fromJson(e, LinkedHashMap.class);
                List<?> received = (List<?>) packet.get("received");
                String deckId = memberId + "-" + nextId++;
                packet.put("deckId", deckId);
                packet.put("receivedCouponCount", received.size());
                packet.put("shareUrl", server.baseUrl() + "h5/packet/receive.html?deckId=" + deckId);
                packet.put("sharePicUrl", server.baseUrl() + "h5/packet/share.png");
                for (Object r : received) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> record = (Map<String, Object>) r;
                    record.put("logoUrl", "");
                }
                list.add(packet);
            }
            return list;
        });
    }

    private List<Map<String, Object>> favouritesOf(int memberId) {
        return favourites.computeIfAbsent(memberId, k -> new ArrayList<>());
    }

    private Map<String, List<Integer>> questionsOf(int memberId) {
        return questions.computeIfAbsent(memberId, k -> {
            Map<String, List<Integer>> lists = new HashMap<>();
            JsonObject mineSeed = seed.getAsJsonObject("my_questions");
            for (String kind : new String[]{"follow", "member", "answer"}) {
                List<Integer> ids = new ArrayList<>();
                for (JsonElement e : mineSeed.getAsJsonArray(kind)) {
                    ids.add(e.getAsInt());
                }
                lists.put(kind, ids);
            }
            return lists;
        });
    }

    private Map<Integer, String> tasksOf(int memberId) {
        return tasks.computeIfAbsent(memberId, k -> new HashMap<>());
    }
}
