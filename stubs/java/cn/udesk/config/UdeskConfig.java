/* Stand-in for the Udesk SDK: a plain stand-in, the service itself is not rebuilt here (called members only). */
package cn.udesk.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The settings of one chat session, made with a Builder. */
public class UdeskConfig {

    public final String customerUrl;
    public final Map<String, String> defaultUserInfo;
    public final String agentId;
    public final boolean isTransfer;

    private UdeskConfig(Builder builder) {
        customerUrl = builder.customerUrl;
        defaultUserInfo = Collections.unmodifiableMap(new HashMap<>(builder.defaultUserInfo));
        agentId = builder.agentId;
        isTransfer = builder.isTransfer;
    }

    public static class Builder {
        private String customerUrl;
        private final Map<String, String> defaultUserInfo = new HashMap<>();
        private String agentId;
        private boolean isTransfer;

        /** The customer's avatar URL. */
        public Builder setCustomerUrl(String customerUrl) {
            this.customerUrl = customerUrl;
            return this;
        }

        /** The customer's fields (sdk_token, nick_name, cellphone ...). */
        public Builder setDefualtUserInfo(Map<String, String> info) {
            defaultUserInfo.clear();
            if (info != null) {
                defaultUserInfo.putAll(info);
            }
            return this;
        }

        /** The agent the chat goes to, and whether it may be transferred. */
        public Builder setAgentId(String agentId, boolean isTransfer) {
            this.agentId = agentId;
            this.isTransfer = isTransfer;
            return this;
        }

        public UdeskConfig build() {
            return new UdeskConfig(this);
        }
    }
}
