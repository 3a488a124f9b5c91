/* Part of the backend replacement (stubs/server): the endpoints of the main screen: start-up dialogs, red dots, push. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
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
        JsonObject seed = server.seed("main");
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
        server.route("app_report/showServiceLoer.json", req -> Server.ok(!req.member().agreedService));

        server.route("app_report/updateService.json", req -> {
            req.member().agreedService = true;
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
            Store.Member member = req.member();
            member.agreedService = true;
            member.agreedPro = true;
            return Server.ok(true);
        });

        // Forced update: data true when the app's version is older than the lowest one still allowed.
        server.route("user/upVersion.json", req -> Server.ok(Server.older(req.str("version", ""), store.minVersion)));

        server.route("integral/projectState.json", req ->
                Server.ok(Collections.singletonMap("project_state", req.member().newReport ? "new" : "old")));

        server.route("integral/addMemberPlatform.json", req -> {
            Store.Member member = req.member();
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
            req.member();
            List<Map<String, Object>> list = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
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
            return Server.ok(list);
        });

        // Community REST: the signed-in member's role and which entries the app shows.
        server.route("community/meta", req -> {
            Store.Member member = req.signedIn(Server.fail(401, "未登录"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("member_role", member.member_role);
            data.put("discover_enter_show", true);
            data.put("ucenter_enter_show", true);
            return Server.ok(data);
        });
    }
}
