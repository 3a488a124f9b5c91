/* Part of the backend replacement (stubs/server): the endpoints of the older screens. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The v1 main screen's record of a member's free kit (the newest coupon of the kind "one piece free" exchanged by
 * code, kept by MineRoutes; its use_flag turns 1 when its delivery address is confirmed), the provinces and cities
 * of the app's assets/city.json, the product update log and the home calendar's monthly activities (days of the
 * month, placed in the month asked for) from stubs/server/seed/old.json, with the member's daily sign-in state.
 */
final class OldRoutes {

    private OldRoutes() {
    }

    static void register(Server server) {
        final Store store = server.store;
        final JsonObject seed = server.seed("old");
        final MineRoutes mine = MineRoutes.of(server);

        server.route("content/getCoupon.json", req -> {
            Store.Member m = req.member();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_have_sample", m.sample_id > 0 ? 1 : 0);
            data.put("is_have_coupon", 0);
            data.put("use_flag", 0);
            data.put("coupon_code", "");
            data.put("yh_id", 0);
            data.put("show_message", m.sample_id > 0 && seed.has("sample_message") ? seed.get("sample_message").getAsString() : "");
            data.put("show_message_url", "");
            for (Map<String, Object> coupon : mine.couponsOf(m.member_id)) {
                if ("00".equals(coupon.get("couponType")) && coupon.get("coupon_code") != null) {
                    data.put("is_have_coupon", 1);
                    data.put("use_flag", ((Number) coupon.get("use_flag")).intValue());
                    data.put("coupon_code", coupon.get("coupon_code"));
                    data.put("yh_id", coupon.get("id"));
                    break;
                }
            }
            return Server.ok(data);
        });

        final JsonArray provinces = Server.provinces();
        server.route("content/getArea.json", req -> {
            int parentId = req.num("parent_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement p : provinces) {
                JsonObject province = p.getAsJsonObject();
                if (parentId == 0) {
                    list.add(area(province.get("id").getAsString(), province.get("name").getAsString()));
                } else if (province.get("id").getAsString().equals(String.valueOf(parentId))) {
                    for (JsonElement c : province.getAsJsonObject("city_list").getAsJsonArray("city")) {
                        JsonObject city = c.getAsJsonObject();
                        list.add(area(city.get("city_id").getAsString(), city.get("city_name").getAsString()));
                    }
                }
            }
            return list.isEmpty() ? Server.fail(201, "暂无区域信息") : Server.ok(list);
        });

        server.route("integral/calendarList.json", req -> {
            Store.Member m = store.byId(req.num("member_id"));
            String month = req.str("yaerYue", new SimpleDateFormat("yyyy-MM").format(new Date()));
            List<Map<String, Object>> items = new ArrayList<>();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (JsonElement e : seed.getAsJsonArray("calendar")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("activity_start_time", day.parse(String.format("%s-%02d 09:00", month, o.get("day").getAsInt())).getTime());
                item.put("activity_name", o.get("activity_name").getAsString());
                item.put("icon", o.get("icon").getAsString());
                item.put("type", o.get("type").getAsInt());
                item.put("project_state", 0);
                item.put("article_url", o.get("article_url").getAsString());
                items.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rule_point", mine.taskRule(1005).get("point").getAsInt());
            data.put("is_sign", m != null && mine.taskDone(m.member_id, 1005));
            data.put("items", items);
            return Server.ok(data);
        });

        server.route("sFBack/selectIteamsLog.json", req -> Server.ok(seed.has("update_log") ? seed.get("update_log") : new ArrayList<>()));
    }

    private static Map<String, Object> area(String id, String name) {
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("id", Integer.parseInt(id));
        area.put("name", name);
        return area;
    }
}
