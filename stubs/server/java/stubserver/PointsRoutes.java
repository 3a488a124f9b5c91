/*
 * Part of the backend replacement (stubs/server): the endpoints of points, the points shop, invitations and knowledge cards.
 *
 * A member's points are Store.Member.points: exchanging an item spends them and is refused when they are too few; the
 * tasks that earn them are credited by MineRoutes (integral/addIntegral.json) and, for binding the first kit, by
 * KitRoutes through bindTaskDone. Per-member state here: the exchanges (the history), what is left of each item, the
 * invitation gift claimed, and the friends who accepted an invitation (the invitation page the friend opens is an H5
 * page, which is not served: invited(server, member, icon) records its result). Read-only content (the items, their
 * groups, the task list, the knowledge card, the invitation activity) is stubs/server/seed/points.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class PointsRoutes {

    /** One exchange (an order paid with points, or an invitation gift claimed). */
    static final class Exchange {
        int exchange_id;
        int member_id;
        JsonObject item;
        int buy_num;
        /** The points spent. */
        int price;
        long create_time;
        String order_code;
        String samples;
        Map<String, Object> address;
    }

    private static final class State {
        final Map<Integer, Integer> stock = new HashMap<>();
        final List<Exchange> exchanges = new ArrayList<>();
        final Map<Integer, List<String>> invited = new HashMap<>();
        final Set<Integer> claimed = new HashSet<>();
        final Set<Integer> bindCredited = new HashSet<>();
        int nextExchange = 1;
    }

    private PointsRoutes() {
    }

    private static State state(Server server) {
        return server.store.part(State.class, State::new);
    }

    /** A friend accepted the member's invitation (registered through the shared poster's page). */
    public static void invited(Server server, int memberId, String friendIcon) {
        synchronized (server.store) {
            invited(state(server), memberId).add(friendIcon);
        }
    }

    /** The member bound a kit: the one-time task 1015 "绑定采集器" credits its points the first time. */
    static void bindTaskDone(Server server, Store.Member member) {
        if (state(server).bindCredited.add(member.member_id)) {
            member.points += server.seed("points").getAsJsonObject("rules").getAsJsonObject("1015").get("point").getAsInt();
        }
    }

    /** Whether an invitation activity runs today (the mine tab then shows its entries). */
    static boolean invitationOpen(Server server) {
        JsonObject activity = server.seed("points").getAsJsonObject("invitation");
        String today = Server.today();
        return activity != null && activity.get("start_date").getAsString().compareTo(today) <= 0
                && activity.get("end_date").getAsString().compareTo(today) >= 0;
    }

    static void register(final Server server) {
        final Store store = server.store;
        final State st = state(server);
        final JsonObject seed = server.seed("points");

        // The points shop
        server.route("integral/contIntegral.json", req -> Server.ok(req.member().points));
        server.route("exchange/exchangeList.json", req -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            int total = 0;
            for (JsonElement g : seed.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject();
                List<Map<String, Object>> products = new ArrayList<>();
                for (JsonElement id : group.getAsJsonArray("items")) {
                    JsonObject item = item(seed, id.getAsInt());
                    Map<String, Object> product = new LinkedHashMap<>();
                    product.put("product_point_id", item.get("product_point_id").getAsInt());
                    product.put("product_name", item.get("product_name").getAsString());
                    product.put("icon", item.get("icon").getAsString());
                    product.put("price", item.get("price").getAsInt());
                    product.put("total_price", item.get("total_price").getAsInt());
                    product.put("show_type", item.get("show_type").getAsInt());
                    products.add(product);
                }
                total += products.size();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", group.get("type").getAsInt());
                row.put("title", group.get("title").getAsString());
                row.put("item", products);
                groups.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", total);
            data.put("is_discount", seed.get("is_discount").getAsInt());
            data.put("item", groups);
            return Server.ok(data);
        });
        server.route("exchange/changeDetail.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            JsonObject item = item(seed, req.num("product_point_id"));
            if (m == null || item == null || item.has("gift")) {
                return Server.fail(201, "商品不存在");
            }
            return Server.ok(detail(server, m, item, changeState(st, m, item)));
        });
        server.route("exchange/changeOrder.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            JsonObject item = item(seed, req.num("product_point_id"));
            if (m == null || item == null || item.has("gift")) {
                return Server.fail(201, "商品不存在");
            }
            String state = changeState(st, m, item);
            if ("KCBZ".equals(state)) {
                return Server.fail(201, "商品缺货，改天再来看看吧");
            }
            if ("YDH".equals(state)) {
                return Server.fail(201, "已兑换，该商品仅限兑换一次");
            }
            int showType = item.get("show_type").getAsInt();
            int num = Math.max(1, req.num("buy_num"));
            String samples = null;
            Map<String, Object> address = null;
            if (showType == 1 || showType == 2) {
                address = ShopRoutes.address(store, m.member_id, req.num("address_id"));
                if (address == null) {
                    return Server.fail(201, "请填写收货地址");
                }
            } else if (showType == 3) {
                samples = req.str("sample_snList", "");
                List<String> own = new ArrayList<>();
                for (GeneRoutes.Sample s : GeneRoutes.boundSamples(store, m.member_id, "gene")) {
                    own.add(s.sample_sn);
                }
                String[] picked = samples.isEmpty() ? new String[0] : samples.split(",");
                if (picked.length == 0) {
                    return Server.fail(201, "至少选择一个样本");
                }
                for (String sn : picked) {
                    if (!own.contains(sn)) {
                        return Server.fail(201, "样本不存在");
                    }
                }
                num = picked.length;
            }
            int cost = item.get("price").getAsInt() * num;
            if (m.points < cost) {
                return Server.fail(201, "积分不足，还差" + (cost - m.points) + "积分");
            }
            m.points -= cost;
            st.stock.put(item.get("product_point_id").getAsInt(), stock(st, item) - num);
            Exchange e = exchange(st, m, item, num, cost);
            e.samples = samples;
            e.address = address;
            if (showType == 4) {
                // The coupon bought goes into the member's coupons (the mine tab's list).
                JsonObject kind = item.getAsJsonObject("coupon").deepCopy();
                kind.add("valid_days", item.get("valid_days"));
                MineRoutes mine = MineRoutes.of(server);
                mine.couponsOf(m.member_id).add(0, mine.coupon(kind));
            }
            Map<String, Object> body = Server.ok(result(e));
            body.put("card", item.has("card") ? item.get("card").getAsString() : "ZHOUBIAN");
            return body;
        });
        server.route("exchange/historyList.json", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = st.exchanges.size() - 1; i >= 0; i--) {
                Exchange e = st.exchanges.get(i);
                if (e.member_id != req.num("member_id")) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("exchange_id", e.exchange_id);
                row.put("show_type", e.item.get("show_type").getAsInt());
                row.put("icon", e.item.get("icon").getAsString());
                row.put("icon_detail", e.item.get("icon_detail").getAsString());
                row.put("price", e.price);
                row.put("total_price", e.item.get("total_price").getAsInt() * e.buy_num);
                row.put("create_time", e.create_time);
                row.put("product_name", e.item.get("product_name").getAsString());
                list.add(row);
            }
            return Server.ok(list);
        });
        server.route("exchange/historyDetail.json", req -> {
            for (Exchange e : st.exchanges) {
                if (e.exchange_id == req.num("exchange_id")) {
                    return Server.ok(historyDetail(e));
                }
            }
            return Server.fail(201, "兑换记录不存在");
        });

        // Earning points: the tasks and whether each is done
        server.route("integral/integralList.json", req -> {
            Store.Member m = req.member();
            MineRoutes mine = MineRoutes.of(server);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonElement g : seed.getAsJsonArray("tasks")) {
                JsonObject group = g.getAsJsonObject();
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement c : group.getAsJsonArray("codes")) {
                    int code = c.getAsInt();
                    JsonObject rule = seed.getAsJsonObject("rules").has(String.valueOf(code))
                            ? seed.getAsJsonObject("rules").getAsJsonObject(String.valueOf(code))
                            : mine.taskRule(code);
                    boolean done = code == 1015 ? st.bindCredited.contains(m.member_id) : mine.taskDone(m.member_id, code);
                    Map<String, Object> task = new LinkedHashMap<>();
                    task.put("rule_code", code);
                    task.put("rule_name", rule.get("name").getAsString());
                    task.put("rule_type", group.get("rule_type").getAsString());
                    task.put("rule_point_name", rule.has("point_name") ? rule.get("point_name").getAsString() : "+" + rule.get("point").getAsInt() + "积分");
                    task.put("icon", seed.get("task_icon").getAsString());
                    task.put("num", code == 1016 ? 0 : 1);
                    task.put("count", done ? 1 : 0);
                    items.add(task);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", group.get("title").getAsString());
                row.put("is_use_sample", m.sample_id > 0 ? 1 : 0);
                row.put("item", items);
                groups.add(row);
            }
            return Server.ok(groups);
        });

        // Knowledge cards and invitations
        server.route("exchange/selectMyShareCard.json", req -> {
            Store.Member m = req.member("请先登录");
            JsonObject card = seed.getAsJsonObject("knowledge_card").deepCopy();
            card.addProperty("img", qrcode(seed, m.member_id, card.get("id").getAsInt()));
            return Server.ok(card);
        });
        Server.Handler schedule = req -> Server.ok(schedule(seed, st, req.member("请先登录")));
        server.route("exchange/selectMyShareActivity.json", schedule);
        server.route("exchange/selectNewMyShareActivity.json", schedule);
        server.route("exchange/shareQrcode.json", req -> {
            Store.Member m = req.member("请先登录");
            if (Server.find(seed.getAsJsonObject("invitation").getAsJsonArray("cards"), "id", req.num("crad_id")) == null) {
                return Server.fail(201, "卡片不存在");
            }
            return Server.ok(qrcode(seed, m.member_id, req.num("crad_id")));
        });
        server.route("exchange/receiveDetail.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            JsonObject item = item(seed, req.num("product_point_id"));
            if (m == null || item == null || !item.has("gift")) {
                return Server.fail(201, "礼品不存在");
            }
            return Server.ok(detail(server, m, item, receiveState(seed, st, m)));
        });
        server.route("exchange/receiveOrder.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            JsonObject item = item(seed, req.num("product_point_id"));
            if (m == null || item == null || !item.has("gift")) {
                return Server.fail(201, "礼品不存在");
            }
            String state = receiveState(seed, st, m);
            if ("YLH".equals(state)) {
                return Server.fail(201, "已领取成功");
            }
            if ("YQBZ".equals(state)) {
                return Server.fail(201, "邀请人数不足");
            }
            if ("HDGQ".equals(state)) {
                return Server.fail(201, "活动已结束");
            }
            Map<String, Object> address = ShopRoutes.address(store, m.member_id, req.num("address_id"));
            if (address == null) {
                return Server.fail(201, "请填写收货地址");
            }
            st.claimed.add(m.member_id);
            Exchange e = exchange(st, m, item, 1, 0);
            e.address = address;
            return Server.ok(result(e));
        });
    }

    // ---- the work behind the endpoints ----

    private static JsonObject item(JsonObject seed, int id) {
        return Server.find(seed.getAsJsonArray("items"), "product_point_id", id);
    }

    private static List<String> invited(State st, int memberId) {
        return st.invited.computeIfAbsent(memberId, k -> new ArrayList<>());
    }

    private static int stock(State st, JsonObject item) {
        Integer left = st.stock.get(item.get("product_point_id").getAsInt());
        return left == null ? item.get("stock").getAsInt() : left;
    }

    /** ZC can exchange, KCBZ out of stock, YDH exchanged already (once-only items), JFBZ too few points. */
    private static String changeState(State st, Store.Member m, JsonObject item) {
        if (stock(st, item) <= 0) {
            return "KCBZ";
        }
        if (item.has("once") && item.get("once").getAsBoolean()) {
            for (Exchange e : st.exchanges) {
                if (e.member_id == m.member_id && e.item == item) {
                    return "YDH";
                }
            }
        }
        return m.points < item.get("price").getAsInt() ? "JFBZ" : "ZC";
    }

    /** ZC can claim the gift, YLH claimed, YQBZ too few friends invited, HDGQ the activity is over. */
    private static String receiveState(JsonObject seed, State st, Store.Member m) {
        JsonObject activity = seed.getAsJsonObject("invitation");
        if (st.claimed.contains(m.member_id)) {
            return "YLH";
        }
        if (activity.get("end_date").getAsString().compareTo(Server.today()) < 0) {
            return "HDGQ";
        }
        return invited(st, m.member_id).size() < activity.get("max_num").getAsInt() ? "YQBZ" : "ZC";
    }

    private static Map<String, Object> detail(Server server, Store.Member m, JsonObject item, String isUse) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("product_name", item.get("product_name").getAsString());
        data.put("icon", item.get("icon_detail").getAsString());
        data.put("price", item.get("price").getAsInt());
        data.put("total_price", item.get("total_price").getAsInt());
        data.put("total", m.points);
        data.put("is_use", isUse);
        List<Map<String, Object>> imgs = new ArrayList<>();
        for (JsonElement img : item.getAsJsonArray("imgs")) {
            imgs.add(Collections.singletonMap("icon", img.getAsString()));
        }
        data.put("imgs", imgs);
        int showType = item.get("show_type").getAsInt();
        if (showType == 1 || showType == 2) {
            data.put("memberAddress", ShopRoutes.address(server.store, m.member_id, 0));
        }
        if (showType == 3) {
            List<Map<String, Object>> samples = new ArrayList<>();
            for (GeneRoutes.Sample s : GeneRoutes.boundSamples(server.store, m.member_id, "gene")) {
                Map<String, Object> sample = new LinkedHashMap<>();
                sample.put("sample_sn", s.sample_sn);
                sample.put("name", s.name);
                sample.put("product_name", item.get("product_name").getAsString());
                samples.add(sample);
            }
            data.put("samples", samples);
        }
        if (showType == 4) {
            Calendar c = Calendar.getInstance();
            data.put("start_time", String.valueOf(c.getTimeInMillis()));
            c.add(Calendar.DAY_OF_YEAR, item.get("valid_days").getAsInt());
            data.put("end_time", String.valueOf(c.getTimeInMillis()));
        }
        return data;
    }

    private static Exchange exchange(State st, Store.Member m, JsonObject item, int num, int cost) {
        Exchange e = new Exchange();
        e.exchange_id = st.nextExchange++;
        e.member_id = m.member_id;
        e.item = item;
        e.buy_num = num;
        e.price = cost;
        e.create_time = System.currentTimeMillis();
        e.order_code = "JF" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format("%06d", e.exchange_id);
        st.exchanges.add(e);
        return e;
    }

    private static Map<String, Object> result(Exchange e) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exchange_id", e.exchange_id);
        data.put("show_type", e.item.get("show_type").getAsInt());
        data.put("product_id", e.item.get("product_point_id").getAsInt());
        data.put("order_code", e.order_code);
        return data;
    }

    private static Map<String, Object> historyDetail(Exchange e) {
        int showType = e.item.get("show_type").getAsInt();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("product_name", e.item.get("product_name").getAsString());
        data.put("icon", e.item.get("icon").getAsString());
        data.put("icon_detail", e.item.get("icon_detail").getAsString());
        data.put("buy_num", e.buy_num);
        data.put("price", e.price);
        data.put("d_price", e.item.get("price").getAsInt());
        data.put("total_price", e.item.get("total_price").getAsInt() * e.buy_num);
        data.put("create_time", e.create_time);
        data.put("order_create_time", e.create_time);
        data.put("order_code", e.order_code);
        data.put("sku_param", e.samples == null ? "" : e.samples);
        // 1 processed (waiting to be sent), 5 paid (a coupon or an upgrade takes effect at once)
        data.put("order_state_check", showType == 1 || showType == 2 ? 1 : 5);
        data.put("express_name", "");
        data.put("express_num", "");
        if (e.address != null) {
            data.put("receive_name", e.address.get("name"));
            data.put("receive_mobile", e.address.get("mobile"));
            data.put("receive_address", "" + e.address.get("province_name") + e.address.get("city_name") + e.address.get("address"));
        }
        return data;
    }

    private static Map<String, Object> schedule(JsonObject seed, State st, Store.Member m) {
        JsonObject activity = seed.getAsJsonObject("invitation");
        JsonObject gift = item(seed, activity.get("product_point_id").getAsInt());
        Map<String, Object> data = new LinkedHashMap<>();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement c : activity.getAsJsonArray("cards")) {
            JsonObject card = c.getAsJsonObject().deepCopy();
            card.add("share_id", activity.get("id"));
            cards.add(card);
        }
        data.put("cards", cards);
        data.put("users", new ArrayList<>(invited(st, m.member_id)));
        data.put("max_num", activity.get("max_num").getAsInt());
        data.put("banner", activity.get("banner").getAsString());
        data.put("content", activity.get("content").getAsString());
        data.put("start_date", activity.get("start_date").getAsString());
        data.put("end_date", activity.get("end_date").getAsString());
        data.put("is_overdue", activity.get("end_date").getAsString().compareTo(Server.today()) < 0 ? 0 : 1);
        data.put("is_use", st.claimed.contains(m.member_id) ? "YLH" : "ZC");
        data.put("product_point_id", gift.get("product_point_id").getAsInt());
        data.put("show_type", gift.get("show_type").getAsInt());
        data.put("product_name", gift.get("product_name").getAsString());
        data.put("name", gift.get("product_name").getAsString());
        data.put("icon", gift.get("icon").getAsString());
        data.put("price", gift.get("price").getAsInt());
        data.put("num", 1);
        return data;
    }

    private static String qrcode(JsonObject seed, int memberId, int cardId) {
        return seed.get("qrcode").getAsString() + "?member_id=" + memberId + "&card_id=" + cardId;
    }
}
