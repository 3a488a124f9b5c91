/* Part of the backend replacement (stubs/server): the members, their sessions and the SMS codes it sends. */
package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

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
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Member> members = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private int nextId = 1000;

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

    /** True once for the code last sent to the phone. */
    public synchronized boolean checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }
}
