/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk.api.data;

import java.util.Collections;
import java.util.List;

public class ServerCredentials {
    private final String country;
    private final List<Server> servers;

    public ServerCredentials(String country, String address) {
        this.country = country;
        this.servers = Collections.singletonList(new Server(address));
    }

    public String getCountry() {
        return country;
    }

    public List<Server> getServers() {
        return servers;
    }

    public static class Server {
        private final String address;

        Server(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }
    }
}
