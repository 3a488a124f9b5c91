/* Part of the backend replacement (stubs/server): the members, their sessions, the SMS codes it sends and the state of each part. */
package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

public class Store {

    public static class Member {
        public int member_id;
        public String mobile;
        /** The password as the app sends it (an MD5 hex string). */
        public String password;
        public String name = "";
        public String nickname = "";
        public String icon = "";
        public int sex;
        public String birthday = "";
        public String open_id;
        /** The community token the app sends back in x-syvonix-token. */
        public String token = UUID.randomUUID().toString();
        public int points;
        public String real_name = "";
        /** 1 once the member has bound a sample kit. */
        public int sample_id;
        /** "2": after registration the app asks bandSample/selectFirstPage for the channel's first page. */
        public String openPage = "1";
        public String pay_type = "0";
        public String heal_corp_name = "";
        public String heal_corp_name_en = "";
        /** Whether the member agreed to the current service terms (the start-up consent dialog asks until then). */
        public boolean agreedService;
        /** The research consent answered in that dialog: "y" or "n". */
        public String researchConsent;
        /** Agreed to the upgrade to the Pro service. */
        public boolean agreedPro;
        /** A gene report changed since the member last looked: the gene tab shows a red dot. */
        public boolean newReport;
        /** The phone the app last reported (integral/addMemberPlatform). */
        public Map<String, String> platform = new HashMap<>();
        /** Push notifications the member opened. */
        public int pushClicks;
        /** The member's role in the community (REST community/meta). */
        public int member_role;

        /** The member as the app's LoginInfo.data reads it. */
        public Map<String, Object> loginData() {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("member_id", member_id);
            data.put("mobile", mobile);
            data.put("password", password == null || password.isEmpty() ? "" : "******");
            data.put("name", name);
            data.put("nickname", nickname);
            data.put("real_name", real_name);
            data.put("icon", icon);
            data.put("sex", sex);
            data.put("birthday", birthday);
            data.put("open_id", open_id);
            data.put("token", token);
            data.put("des", "");
            data.put("company_user_name", mobile);
            data.put("sample_id", sample_id);
            data.put("openPage", openPage);
            data.put("pay_type", pay_type);
            data.put("heal_corp_name", heal_corp_name);
            data.put("heal_corp_name_en", heal_corp_name_en);
            Map<String, Object> testConfig = new LinkedHashMap<>();
            testConfig.put("id", 1);
            testConfig.put("testName", "A");
            testConfig.put("product_id", 0);
            data.put("testConfig", testConfig);
            return data;
        }
    }

    /** The server this store belongs to. */
    final Server server;
    private final Map<Class<?>, Object> parts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Member> members = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** The lowest app version that may still be used; older ones must update (user/upVersion). */
    public volatile String minVersion = "0";
    private int nextId = 1000;

    Store(Server server) {
        this.server = server;
    }

    /** The state that a part of the replacement keeps on this server: made by make on first use, the same after. */
    synchronized <T> T part(Class<T> type, Supplier<? extends T> make) {
        Object part = parts.get(type);
        if (part == null) {
            part = make.get();
            parts.put(type, part);
        }
        return type.cast(part);
    }

    public synchronized Member byId(int memberId) {
        return members.get(memberId);
    }

    public synchronized Member byMobile(String mobile) {
        for (Member m : members.values()) {
            if (m.mobile != null && m.mobile.equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member byOpenId(String openId) {
        for (Member m : members.values()) {
            if (openId != null && openId.equals(m.open_id)) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member byToken(String token) {
        for (Member m : members.values()) {
            if (m.token.equals(token)) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member create(String mobile) {
        Member m = new Member();
        m.member_id = ++nextId;
        m.mobile = mobile;
        members.put(m.member_id, m);
        return m;
    }

    /** "Sends" a new code to the phone: the SMS gateway isn't rebuilt, so the code goes to the log. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        Server.log("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The code last sent to the phone and not used yet (as the SMS log shows it). */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** True once for the code last sent to the phone. */
    public synchronized boolean checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }
}
