// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// the tun interface the box asks the platform to open, read from the config's tun inbound
// ("address", "mtu", "auto_route", "route_address", "route_exclude_address"; the "inet4_" names
// are read too). Only IPv4 prefixes are kept. Each getter returns a fresh iterator.
package io.nekohasekai.libbox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TunOptions {
    private final int mtu;
    private final boolean autoRoute;
    private final List<RoutePrefix> address;
    private final List<RoutePrefix> routeAddress;
    private final List<RoutePrefix> routeExcludeAddress;

    TunOptions(JSONObject tun) {
        mtu = tun.optInt("mtu", 9000);
        autoRoute = tun.optBoolean("auto_route");
        address = prefixes(tun, "address");
        routeAddress = prefixes(tun, "route_address");
        routeExcludeAddress = prefixes(tun, "route_exclude_address");
    }

    /** A field holds one prefix or a list of them. */
    private static List<RoutePrefix> prefixes(JSONObject tun, String key) {
        Object value = tun.has(key) ? tun.opt(key) : tun.opt("inet4_" + key);
        JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray();
        if (value instanceof String) array.put(value);
        List<RoutePrefix> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            String cidr = array.optString(i);
            if (!cidr.contains(":")) list.add(new RoutePrefix(cidr));
        }
        return list;
    }

    public int getMtu() {
        return mtu;
    }

    public boolean getAutoRoute() {
        return autoRoute;
    }

    public RoutePrefixIterator getInet4Address() {
        return iterator(address);
    }

    public RoutePrefixIterator getInet4RouteAddress() {
        return iterator(routeAddress);
    }

    public RoutePrefixIterator getInet4RouteExcludeAddress() {
        return iterator(routeExcludeAddress);
    }

    /** The routes to add where excluded routes cannot be: the route list, else all of IPv4. */
    public RoutePrefixIterator getInet4RouteRange() {
        // libbox also removes the route_exclude_address prefixes from this range; this stub does
        // not.
        return iterator(routeAddress.isEmpty() ? List.of(new RoutePrefix("0.0.0.0/0")) : routeAddress);
    }

    /** The DNS server inside the tun: the host after the tun's first IPv4 address. */
    public StringBox getDnsServerAddress() {
        if (address.isEmpty()) return new StringBox("");
        String[] octets = address.get(0).address().split("\\.");
        long ip = 0;
        for (String octet : octets) ip = ip << 8 | Integer.parseInt(octet);
        ip++;
        return new StringBox((ip >> 24 & 255) + "." + (ip >> 16 & 255) + "." + (ip >> 8 & 255) + "." + (ip & 255));
    }

    private static RoutePrefixIterator iterator(List<RoutePrefix> list) {
        Iterator<RoutePrefix> it = list.iterator();
        return new RoutePrefixIterator() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public RoutePrefix next() {
                return it.next();
            }
        };
    }
}
