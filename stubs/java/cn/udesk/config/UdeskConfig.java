/* Stand-in for the Udesk SDK: a plain stand-in, the service itself is not rebuilt here (called members only). */
package cn.udesk.config;

import java.util.Map;

/**
 * The settings of one chat session, made with a Builder. No chat is opened here (see UdeskSDKManager),
 * so the settings are taken and not kept.
 */
public class UdeskConfig {

    private UdeskConfig() {
    }

    public static class Builder {

        /** The customer's avatar URL. */
        public Builder setCustomerUrl(String customerUrl) {
            return this;
        }

        /** The customer's fields (sdk_token, nick_name, cellphone ...). */
        public Builder setDefualtUserInfo(Map<String, String> info) {
            return this;
        }

        /** The agent the chat goes to, and whether it may be transferred. */
        public Builder setAgentId(String agentId, boolean isTransfer) {
            return this;
        }

        public UdeskConfig build() {
            return new UdeskConfig();
        }
    }
}
