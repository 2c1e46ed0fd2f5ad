/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk.api;

public class ClientInfo {
    private final String baseUrl;
    private final String carrierId;

    private ClientInfo(String baseUrl, String carrierId) {
        this.baseUrl = baseUrl;
        this.carrierId = carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return carrierId + "@" + baseUrl;
    }

    public static class Builder {
        private String baseUrl;
        private String carrierId;

        public Builder d(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder f(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo e() {
            return new ClientInfo(baseUrl, carrierId);
        }
    }
}
