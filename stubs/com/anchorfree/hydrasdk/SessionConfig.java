/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.dns.DnsRule;

public class SessionConfig {
    final String reason;
    final String country;
    final DnsRule dnsRule;

    SessionConfig(b_2 builder) {
        reason = builder.reason;
        country = builder.country;
        dnsRule = builder.dnsRule;
    }

    public static class b_2 {
        private String reason;
        private String country = "";
        private DnsRule dnsRule;

        public b_2 o(String reason) {
            this.reason = reason;
            return this;
        }

        public b_2 q(String country) {
            this.country = country;
            return this;
        }

        public b_2 j(DnsRule dnsRule) {
            this.dnsRule = dnsRule;
            return this;
        }

        public SessionConfig l() {
            return new SessionConfig(this);
        }
    }
}
