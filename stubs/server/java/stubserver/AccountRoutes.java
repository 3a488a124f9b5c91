/* Part of the backend replacement (stubs/server): the endpoints of the account: registration, login, SMS codes, passwords. */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Server server) {
        Store store = server.store;

        // The phone screen's "next": a member with a password goes on to the password; anyone else gets a code.
        server.route("user/checkAutoMobile.json", req -> {
            String mobile = mobile(req, "mobile");
            Store.Member member = store.byMobile(mobile);
            if (member != null && hasPassword(member)) {
                return Server.ok("YOUMIMA");
            }
            store.sendCode(mobile);
            return Server.ok(member == null ? "WEIZHUCE" : "MEIMIMA");
        });

        server.route("user/login.json", req -> {
            Store.Member member = store.byMobile(req.str("mobile"));
            if (member == null) {
                return Server.fail(201, "该手机号尚未注册");
            }
            if (!hasPassword(member) || !member.password.equalsIgnoreCase(req.str("password", ""))) {
                return Server.fail(201, "账号或密码错误");
            }
            return Server.ok(member.loginData());
        });

        server.route("user/automaticlanding.json", req -> Server.ok(req.member().loginData()));

        // Login by SMS code: registers the phone on its first login; with open_id it also binds that WeChat user.
        server.route("user/getCodeMember.json", req -> {
            String mobile = req.str("mobile");
            if (!store.checkCode(mobile, req.str("code"))) {
                return Server.fail(201, "验证码错误，请重新输入");
            }
            Store.Member member = store.byMobile(mobile);
            if (member == null) {
                member = store.create(mobile);
            }
            if (req.has("open_id")) {
                bindOpenId(store, member, req.str("open_id"));
            }
            return Server.ok(member.loginData());
        });

        // The codes of the old register and forget-password screens: the app checks the typed code against data.
        server.route("user/message_register.json", req -> {
            String mobile = mobile(req, "mobile");
            Store.Member member = store.byMobile(mobile);
            if (member != null && hasPassword(member)) {
                return Server.fail(201, "该手机号已注册");
            }
            return Server.ok(store.sendCode(mobile));
        });

        server.route("user/message_update.json", req -> {
            String mobile = req.str("mobile");
            if (store.byMobile(mobile) == null) {
                return Server.fail(201, "该手机号尚未注册");
            }
            return Server.ok(store.sendCode(mobile));
        });

        server.route("user/updatePassword.json", req -> {
            Store.Member member = store.byMobile(req.str("mobile"));
            if (member == null) {
                return Server.fail(201, "该手机号尚未注册");
            }
            if (!req.has("password")) {
                return Server.fail(201, "请设置密码");
            }
            member.password = req.str("password");
            return Server.ok(null);
        });

        server.route("user/register.json", req -> {
            String mobile = req.str("mobile");
            if (mobile == null || !mobile.matches("1[0-9]{10}") || !req.has("password")) {
                return Server.fail(201, "请输入手机号和密码");
            }
            Store.Member member = store.byMobile(mobile);
            if (member != null && hasPassword(member)) {
                return Server.fail(201, "该手机号已注册");
            }
            if (member == null) {
                member = store.create(mobile);
            }
            member.password = req.str("password");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("member_id", member.member_id);
            data.put("des", "");
            data.put("open_id", member.open_id);
            return Server.ok(data);
        });

        // WeChat login. Exchanging the code for the user's open_id is WeChat's service, which is not rebuilt:
        // here the code that the WeChat app hands back stands for its user, whose open_id is "wx_" + code.
        server.route("user/loginWx.json", req -> {
            if (!req.has("code")) {
                return Server.fail(201, "微信授权失败");
            }
            String openId = "wx_" + req.str("code");
            Store.Member member = store.byOpenId(openId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isMobile", member != null && member.mobile != null);
            data.put("isOpenId", member != null);
            data.put("open_id", openId);
            data.put("member", member == null ? null : member.loginData());
            return Server.ok(data);
        });

        // Binding a phone to a WeChat user: data true when the phone is bound to another WeChat user (the app asks
        // first); otherwise the code is sent at once.
        server.route("user/checkMobile.json", req -> {
            String mobile = mobile(req, "mobile");
            Store.Member member = store.byMobile(mobile);
            if (member != null && member.open_id != null && !member.open_id.equals(req.str("open_id"))) {
                return Server.ok(true);
            }
            store.sendCode(mobile);
            return Server.ok(false);
        });

        server.route("user/loginCode.json", req -> {
            String mobile = mobile(req, "mobile");
            store.sendCode(mobile);
            return Server.ok(null);
        });
    }

    /** The phone number in the parameter; the request is refused when it is not one. */
    static String mobile(Request req, String name) {
        String mobile = req.str(name);
        if (mobile == null || !mobile.matches("1[0-9]{10}")) {
            throw new Server.Refused(Server.fail(201, "手机号格式不对，确认后再试试"));
        }
        return mobile;
    }

    private static boolean hasPassword(Store.Member member) {
        return member.password != null && !member.password.isEmpty();
    }

    private static void bindOpenId(Store store, Store.Member member, String openId) {
        Store.Member other;
        while ((other = store.byOpenId(openId)) != null && other != member) {
            other.open_id = null;
        }
        member.open_id = openId;
    }
}
