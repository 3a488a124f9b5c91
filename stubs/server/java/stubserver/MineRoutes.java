/* Part of the backend replacement (stubs/server): the endpoints of the mine tab: profile, settings, messages, Q&A, coupons, red packets, favourites (jobs G). */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The mine tab's per-member state (messages and their read state, coupons, red packets, favourites,
 * Q&A lists, finished point tasks) and its endpoints. Other routes reach the state through of(server).
 */
public final class MineRoutes {

    /** The key the app decrypts the coupon list with (utils/encrypt/DesUtil: DES/ECB/PKCS5Padding, Base64). */
    static final String COUPON_KEY = "COUPON_DES_KEY_PLACEHOLDER";

    /** Reads seed objects keeping whole numbers whole. */
    private static final Gson SEED = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static final Map<Server, MineRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<Server, MineRoutes>());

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
        JsonElement json = server.seed("mine");
        this.seed = json == null ? new JsonObject() : json.getAsJsonObject();
        this.latestVersion = seed.has("latest_version") ? seed.getAsJsonObject("latest_version").get("version").getAsString() : "0";
    }

    /** The mine state of that server. */
    public static MineRoutes of(Server server) {
        return ALL.get(server);
    }

    static void register(final Server server) {
        final MineRoutes mine = new MineRoutes(server);
        ALL.put(server, mine);
        final Store store = server.store;

        // G1 dashboard
        server.route("user/myData.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            return m == null ? Server.fail(201, "用户不存在") : Server.ok(mine.myData(m));
        });
        server.route("integral/addIntegral.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            return m == null ? Server.fail(201, "用户不存在") : mine.doTask(m, req.num("task_code"));
        });
        server.route("health/lookHealth.json", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("show_menu", "N");
            data.put("share_menu", "N");
            data.put("share_invalid", "N");
            data.put("report_state", "CLOSE");
            return Server.ok(data);
        });
        server.route("app/getAppMenuById.json", req -> Server.ok(SEED.fromJson(mine.seed.get("mine_menu"), Map.class)));

        // G2 profile: one endpoint, the fields the app sends
        server.route("user/updateMember.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            if (m == null) {
                return Server.fail(201, "用户不存在");
            }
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
                File icon = req.files.get(0);
                m.icon = server.baseUrl() + "uploads/" + icon.getName();
            }
            return Server.ok(m.loginData());
        });

        // G3 settings: update check, phone change, WeChat binding
        server.route("content/checkVersion.json", req -> {
            String version = req.str("version", "");
            if (!older(version, mine.latestVersion)) {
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
            String mobile = req.str("mobile");
            if (mobile == null || !mobile.matches("1[0-9]{10}")) {
                return Server.fail(201, "手机号格式不对，确认后再试试");
            }
            if (store.byMobile(mobile) != null) {
                return Server.fail(201, "该手机号已注册，请更换手机号");
            }
            store.sendCode(mobile);
            return Server.ok(null);
        });
        server.route("user/verification.json", req -> {
            String mobile = req.str("mobile");
            String code = req.str("code");
            synchronized (mine) {
                if (code != null && code.equals(mine.verified.get(mobile))) {
                    return Server.ok(null);
                }
                if (!store.checkCode(mobile, code)) {
                    return Server.fail(201, "验证码错误");
                }
                mine.verified.put(mobile, code);
            }
            return Server.ok(null);
        });
        server.route("user/updateMobile.json", req -> {
            Store.Member m = store.byMobile(req.str("r_mobile"));
            String mobile = req.str("u_mobile");
            if (m == null) {
                return Server.fail(201, "原手机号尚未注册");
            }
            if (mobile == null || !mobile.matches("1[0-9]{10}")) {
                return Server.fail(201, "手机号格式不对，确认后再试试");
            }
            if (store.byMobile(mobile) != null) {
                return Server.fail(201, "该手机号已注册，请更换手机号");
            }
            synchronized (mine) {
                if (!mine.verified.containsKey(m.mobile)) {
                    return Server.fail(201, "请先验证原手机号");
                }
                String code = req.str("code");
                if (code == null || !code.equals(mine.verified.get(mobile))) {
                    return Server.fail(201, "验证码错误");
                }
                mine.verified.remove(m.mobile);
                mine.verified.remove(mobile);
            }
            m.mobile = mobile;
            Server.log("member " + m.member_id + " changed phone to " + mobile);
            return done("手机号修改成功，请重新登录");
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
            Store.Member m = store.byId(req.num("member_id"));
            if (m == null) {
                return Server.fail(201, "用户不存在");
            }
            if (m.open_id == null) {
                return Server.fail(201, "尚未绑定微信");
            }
            m.open_id = null;
            return Server.ok(true);
        });

        // G5 messages
        server.route("message/messageList.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            if (m == null) {
                return Server.fail(201, "用户不存在");
            }
            int pageNo = Math.max(1, req.num("pageNo"));
            int pageSize = Math.max(1, req.num("pageSize"));
            synchronized (mine) {
                List<Map<String, Object>> all = mine.messagesOf(m.member_id);
                int from = Math.min(all.size(), (pageNo - 1) * pageSize);
                int to = Math.min(all.size(), from + pageSize);
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("pageNum", pageNo);
                page.put("pageSize", pageSize);
                page.put("total", all.size());
                page.put("isFirstPage", pageNo == 1);
                page.put("isLastPage", to >= all.size());
                page.put("list", new ArrayList<>(all.subList(from, to)));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("num", mine.unread(m.member_id));
                data.put("page", page);
                return Server.ok(data);
            }
        });
        server.route("message/messageCount.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            return m == null ? Server.fail(201, "用户不存在") : Server.ok(mine.unread(m.member_id));
        });
        server.route("message/read.json", req -> {
            int id = req.num("message_id");
            synchronized (mine) {
                for (List<Map<String, Object>> list : mine.messages.values()) {
                    for (Map<String, Object> message : list) {
                        if (((Number) message.get("id")).intValue() == id) {
                            message.put("is_read", 1);
                            return Server.ok(null);
                        }
                    }
                }
            }
            return Server.fail(201, "消息不存在");
        });
        server.route("message/readAll.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            if (m == null) {
                return Server.fail(201, "用户不存在");
            }
            synchronized (mine) {
                for (Map<String, Object> message : mine.messagesOf(m.member_id)) {
                    message.put("is_read", 1);
                }
            }
            return Server.ok(null);
        });

        // G6 my Q&A (community REST, by token)
        server.route("questions/follow", req -> mine.questionPage(req, "follow", false));
        server.route("questions/member", req -> mine.questionPage(req, "member", false));
        server.route("questions/answer", req -> mine.questionPage(req, "answer", true));

        // G7 coupons
        server.route("app/getCouponListCar.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            if (m == null) {
                return Server.fail(201, "用户不存在");
            }
            String json;
            synchronized (mine) {
                List<Map<String, Object>> list = mine.couponsOf(m.member_id);
                String today = day(new Date());
                for (Map<String, Object> coupon : list) {
                    String expiry = ((String) coupon.get("expiry_time")).substring(0, 10);
                    coupon.put("isExpriry", expiry.compareTo(today) < 0 ? "1" : "0");
                }
                json = Server.GSON.toJson(list);
            }
            return Server.ok(encrypt(json, COUPON_KEY));
        });
        server.route("content/bindCoupon.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            String code = req.str("coupon_code", "").trim().toUpperCase();
            if (m == null) {
                return Server.fail(201, "用户不存在");
            }
            JsonObject codes = mine.seed.getAsJsonObject("coupon_codes");
            if (code.isEmpty() || codes == null || !codes.has(code)) {
                return Server.fail(201, "优惠券编码不存在，请核对后再试");
            }
            synchronized (mine) {
                if (mine.usedCodes.contains(code)) {
                    return Server.fail(201, "该优惠券编码已被兑换");
                }
                JsonObject kind = mine.seed.getAsJsonObject("coupon_kinds").getAsJsonObject(codes.get(code).getAsString());
                Map<String, Object> coupon = mine.coupon(kind);
                coupon.put("coupon_code", code);
                if (((String) coupon.get("isExpriry")).equals("1")) {
                    return Server.fail(201, "该优惠券已过期");
                }
                mine.usedCodes.add(code);
                mine.couponsOf(m.member_id).add(0, coupon);
            }
            return done("兑换成功");
        });

        // G8 red packets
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
            int pageNo = Math.max(1, req.num("pageNo"));
            int pageSize = Math.max(1, req.num("pageSize"));
            int from = Math.min(all.size(), (pageNo - 1) * pageSize);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> packet : all.subList(from, Math.min(all.size(), from + pageSize))) {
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
            synchronized (mine) {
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
            }
            return Server.fail(201, "红包不存在");
        });

        // G9 favourites (community REST, by token)
        server.route("resource/collections", req -> {
            Store.Member m = store.byToken(req.token());
            if (m == null) {
                return rest(401, "请先登录", null);
            }
            synchronized (mine) {
                return rest(200, "ok", page(mine.favouritesOf(m.member_id), req.num("page"), req.num("pagesize")));
            }
        });
    }

    // ---- state that other routes use ----

    /** The member's coupons as the app's ObtainCoupon reads them (use_flag 1 once used). */
    public synchronized List<Map<String, Object>> couponsOf(int memberId) {
        List<Map<String, Object>> list = coupons.get(memberId);
        if (list == null) {
            list = new ArrayList<>();
            coupons.put(memberId, list);
        }
        return list;
    }

    /** Adds a resource to the member's favourites (or moves it to the top): id, title, url, cover, resource_type, quality. */
    public synchronized void collect(int memberId, Map<String, Object> resource) {
        uncollect(memberId, String.valueOf(resource.get("id")));
        Map<String, Object> item = new LinkedHashMap<>(resource);
        item.put("id", String.valueOf(resource.get("id")));
        item.put("create_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        favouritesOf(memberId).add(0, item);
    }

    public synchronized void uncollect(int memberId, String id) {
        List<Map<String, Object>> list = favouritesOf(memberId);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (String.valueOf(list.get(i).get("id")).equals(id)) {
                list.remove(i);
            }
        }
    }

    public synchronized boolean isCollected(int memberId, String id) {
        for (Map<String, Object> item : favouritesOf(memberId)) {
            if (String.valueOf(item.get("id")).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Puts a new unread message at the top of the member's message centre. */
    public synchronized void addMessage(int memberId, int typeId, String typeName, String title, String targetId) {
        messagesOf(memberId).add(0, message(typeId, typeName, title, targetId));
    }

    /** Whether the member has done the task (today, for a daily task). */
    public synchronized boolean taskDone(int memberId, int taskCode) {
        JsonObject rule = taskRule(taskCode);
        String last = tasksOf(memberId).get(taskCode);
        if (last == null) {
            return false;
        }
        return rule == null || !rule.get("daily").getAsBoolean() || last.equals(day(new Date()));
    }

    // ---- the work behind the endpoints ----

    private Map<String, Object> myData(Store.Member m) {
        Map<String, Object> data = new LinkedHashMap<>();
        int usable = 0;
        synchronized (this) {
            String today = day(new Date());
            for (Map<String, Object> coupon : couponsOf(m.member_id)) {
                if (((Number) coupon.get("use_flag")).intValue() == 0
                        && ((String) coupon.get("expiry_time")).substring(0, 10).compareTo(today) >= 0) {
                    usable++;
                }
            }
            data.put("message_count", String.valueOf(unread(m.member_id)));
            data.put("hb_count", String.valueOf(packetsOf(m.member_id).size()));
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("is_sign", taskDone(m.member_id, 1005));
            sign.put("rule_point", String.valueOf(taskRule(1005).get("point").getAsInt()));
            data.put("qd_task", sign);
        }
        data.put("has_share_link", "N");
        data.put("has_share_icon", "");
        data.put("has_answer", "Y");
        Map<String, Object> activity = new LinkedHashMap<>();
        activity.put("share_menu", "N");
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
    private synchronized Map<String, Object> doTask(Store.Member m, int taskCode) {
        JsonObject rule = taskRule(taskCode);
        if (rule == null) {
            return Server.fail(201, "任务不存在");
        }
        if (taskDone(m.member_id, taskCode)) {
            return Server.fail(201, rule.get("daily").getAsBoolean() ? "今天已经完成过了" : "任务已完成");
        }
        int point = rule.get("point").getAsInt();
        tasksOf(m.member_id).put(taskCode, day(new Date()));
        m.points += point;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rule_toast", rule.get("name").getAsString() + "成功");
        data.put("rule_point", point);
        data.put("rule_point_name", "+" + point + "积分");
        return Server.ok(data);
    }

    private Map<String, Object> questionPage(Request req, String kind, boolean answer) {
        Store.Member m = server.store.byToken(req.token());
        if (m == null) {
            return rest(401, "请先登录", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (int id : questionsOf(m.member_id).get(kind)) {
                Map<String, Object> question = question(id);
                if (question != null) {
                    if (answer) {
                        question.put("answer_id", id * 10 + 1);
                    }
                    list.add(question);
                }
            }
        }
        List<Map<String, Object>> page = page(list, req.num("page"), req.num("pagesize"));
        if (!answer) {
            return rest(200, "ok", page);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("questions", page);
        return rest(200, "ok", data);
    }

    private Map<String, Object> question(int id) {
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                @SuppressWarnings("unchecked")
                Map<String, Object> question = SEED.fromJson(e, LinkedHashMap.class);
                question.put("id", id);
                return question;
            }
        }
        return null;
    }

    private Map<String, Object> coupon(JsonObject kind) {
        @SuppressWarnings("unchecked")
        Map<String, Object> coupon = SEED.fromJson(kind, LinkedHashMap.class);
        String expiry;
        if (kind.has("expiry_time")) {
            expiry = kind.get("expiry_time").getAsString();
        } else {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, kind.get("valid_days").getAsInt());
            expiry = day(c.getTime());
        }
        coupon.remove("valid_days");
        // The app shows the expiry without its last 7 characters.
        coupon.put("expiry_time", expiry + " 23:59:59.000000");
        coupon.put("isExpriry", expiry.compareTo(day(new Date())) < 0 ? "1" : "0");
        coupon.put("id", nextId++);
        coupon.put("use_flag", 0);
        return coupon;
    }

    private List<Map<String, Object>> messagesOf(int memberId) {
        List<Map<String, Object>> list = messages.get(memberId);
        if (list == null) {
            list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject o = e.getAsJsonObject();
                list.add(message(o.get("type_id").getAsInt(), o.get("type_name").getAsString(), o.get("title").getAsString(), o.get("target_id").getAsString()));
            }
            messages.put(memberId, list);
        }
        return list;
    }

    private Map<String, Object> message(int typeId, String typeName, String title, String targetId) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", nextId++);
        message.put("type_id", typeId);
        message.put("type_name", typeName);
        message.put("title", title);
        message.put("icon", "");
        message.put("is_read", 0);
        message.put("target_id", targetId);
        return message;
    }

    private synchronized int unread(int memberId) {
        int n = 0;
        for (Map<String, Object> message : messagesOf(memberId)) {
            if (((Number) message.get("is_read")).intValue() == 0) {
                n++;
            }
        }
        return n;
    }

    private synchronized List<Map<String, Object>> packetsOf(int memberId) {
        List<Map<String, Object>> list = packets.get(memberId);
        if (list == null) {
            list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("red_packets")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> packet = SEED.fromJson(e, LinkedHashMap.class);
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
            packets.put(memberId, list);
        }
        return list;
    }

    private List<Map<String, Object>> favouritesOf(int memberId) {
        List<Map<String, Object>> list = favourites.get(memberId);
        if (list == null) {
            list = new ArrayList<>();
            favourites.put(memberId, list);
        }
        return list;
    }

    private Map<String, List<Integer>> questionsOf(int memberId) {
        Map<String, List<Integer>> lists = questions.get(memberId);
        if (lists == null) {
            lists = new HashMap<>();
            JsonObject mineSeed = seed.getAsJsonObject("my_questions");
            for (String kind : new String[]{"follow", "member", "answer"}) {
                List<Integer> ids = new ArrayList<>();
                for (JsonElement e : mineSeed.getAsJsonArray(kind)) {
                    ids.add(e.getAsInt());
                }
                lists.put(kind, ids);
            }
            questions.put(memberId, lists);
        }
        return lists;
    }

    private Map<Integer, String> tasksOf(int memberId) {
        Map<Integer, String> done = tasks.get(memberId);
        if (done == null) {
            done = new HashMap<>();
            tasks.put(memberId, done);
        }
        return done;
    }

    private JsonObject taskRule(int taskCode) {
        JsonObject rules = seed.getAsJsonObject("tasks");
        return rules == null ? null : rules.getAsJsonObject(String.valueOf(taskCode));
    }

    // ---- helpers ----

    /** A success whose message the app shows. */
    private static Map<String, Object> done(String msg) {
        Map<String, Object> body = Server.ok(null);
        body.put("msg", msg);
        return body;
    }

    /** The community REST envelope: {status, message, data}. */
    private static Map<String, Object> rest(int status, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("message", message);
        body.put("data", data);
        return body;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        page = Math.max(1, page);
        size = size <= 0 ? 20 : size;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** True when version a (e.g. "1.2") is older than b; an empty or unreadable version is the oldest. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return a.trim().isEmpty() && !b.trim().isEmpty();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** DES/ECB/PKCS5Padding with the key's first 8 UTF-8 bytes, Base64: as the app's DesUtil decrypts. */
    static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
    }
}
