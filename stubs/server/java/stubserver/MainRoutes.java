/* Part of the backend replacement (stubs/server): the endpoints of the main screen: start-up dialogs, red dots, push (jobs A2-A4). */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MainRoutes {

    private MainRoutes() {
    }

    static void register(Server server) {
        Store store = server.store;
        JsonObject seed = server.seed("main") == null ? new JsonObject() : server.seed("main").getAsJsonObject();
        if (seed.has("min_version")) {
            store.minVersion = seed.get("min_version").getAsString();
        }

        // The channel's first page, shown to guests and new members as a popup over the main screen.
        server.route("bandSample/selectFirstPage.json", req -> {
            JsonObject pages = seed.getAsJsonObject("first_pages");
            String channel = req.str("channel_package_id", "");
            if (pages == null || !pages.has(channel)) {
                return Server.fail(201, "该渠道没有首页弹框");
            }
            return Server.ok(pages.get(channel));
        });

        // The new-user red packet offered to guests.
        server.route("sFBack/selectHb.json", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hb_amount", seed.get("red_packet"));
            return Server.ok(data);
        });

        // The service-terms consent: data true while the member has not agreed to the current terms.
        server.route("app_report/showServiceLoer.json", req -> {
            Store.Member member = store.byId(req.num("member_id"));
            return member == null ? Server.fail(201, "用户不存在") : Server.ok(!member.agreedService);
        });

        server.route("app_report/updateService.json", req -> {
            Store.Member member = store.byId(req.num("member_id"));
            if (member == null) {
                return Server.fail(201, "用户不存在");
            }
            member.agreedService = true;
            return Server.ok(true);
        });

        server.route("app_report/updateMemberService.json", req -> {
            Store.Member member = store.byId(req.num("member_id"));
            if (member == null || !("y".equals(req.str("title")) || "n".equals(req.str("title")))) {
                return Server.fail(201, "参数错误");
            }
            member.researchConsent = req.str("title");
            return Server.ok(true);
        });

        server.route("user/agreeUpToPro.json", req -> {
            Store.Member member = store.byId(req.num("member_id"));
            if (member == null) {
                return Server.fail(201, "用户不存在");
            }
            member.agreedService = true;
            member.agreedPro = true;
            return Server.ok(true);
        });

        // Forced update: data true when the app's version is older than the lowest one still allowed.
        server.route("user/upVersion.json", req -> Server.ok(older(req.str("version", ""), store.minVersion)));

        server.route("integral/projectState.json", req -> {
            Store.Member member = store.byId(req.num("member_id"));
            if (member == null) {
                return Server.fail(201, "用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("project_state", member.newReport ? "new" : "old");
            return Server.ok(data);
        });

        server.route("integral/addMemberPlatform.json", req -> {
            Store.Member member = store.byId(req.num("member_id"));
            if (member == null) {
                return Server.fail(201, "用户不存在");
            }
            for (String key : new String[]{"imei", "platform", "type", "version", "push_flag"}) {
                member.platform.put(key, req.str(key));
            }
            return Server.ok(null);
        });

        server.route("user/clickPush.json", req -> {
            Store.Member member = store.byId(req.num("member_id"));
            if (member != null) {
                member.pushClicks++;
            }
            return Server.ok(null);
        });

        // The member's local reminders: each seed entry falls due after_minutes from now.
        server.route("push/getLocalPushByMmeberId.json", req -> {
            if (store.byId(req.num("member_id")) == null) {
                return Server.fail(201, "用户不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            if (seed.has("local_push")) {
                for (JsonElement element : seed.getAsJsonArray("local_push")) {
                    JsonObject entry = element.getAsJsonObject();
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("article_id", entry.get("article_id").getAsString());
                    item.put("push_msg", entry.get("push_msg").getAsString());
                    item.put("link_url", entry.get("link_url").getAsString());
                    item.put("type", entry.get("type").getAsInt());
                    long due = System.currentTimeMillis() + entry.get("after_minutes").getAsLong() * 60000L;
                    item.put("push_time", format.format(new Date(due)));
                    list.add(item);
                }
            }
            return Server.ok(list);
        });

        // Community REST: the signed-in member's role and which entries the app shows.
        server.route("community/meta", req -> {
            Store.Member member = store.byToken(req.token());
            if (member == null) {
                return Server.fail(401, "未登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("member_role", member.member_role);
            data.put("discover_enter_show", true);
            data.put("ucenter_enter_show", true);
            return Server.ok(data);
        });
    }

    /** Compares dotted versions by number ("1.10" is newer than "1.9"); a missing part counts as 0. */
    static boolean older(String version, String than) {
        String[] a = version.isEmpty() ? new String[0] : version.split("\\.");
        String[] b = than.isEmpty() ? new String[0] : than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }
}
