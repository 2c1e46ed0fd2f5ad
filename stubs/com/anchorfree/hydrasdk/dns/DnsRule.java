/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk.dns;

import java.util.ArrayList;
import java.util.List;

/** Domains whose DNS requests bypass the tunnel. */
public class DnsRule {
    private final List<String> domains;

    private DnsRule(List<String> domains) {
        this.domains = domains;
    }

    public List<String> getDomains() {
        return domains;
    }

    public static class Builder {
        public static Builder bypass() {
            return new Builder();
        }

        public DnsRule fromDomains(List<String> domains) {
            return new DnsRule(new ArrayList<>(domains));
        }
    }
}
