/*
 * Checks that starting a libbox service passes the platform the tun settings from its JSON config.
 * The platform proxy records the first argument of any call as TunOptions and then throws. Because
 * of that, start fails before any descriptor is needed, and the test inspects the recorded
 * options.
 */
package io.nekohasekai.libbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BoxServiceTest {

    @Test
    public void startAsksPlatformForTunFromConfig() throws Exception {
        // The platform refuses the tun, as an unprepared VpnService does, so no descriptor is needed.
        List<TunOptions> asked = new ArrayList<>();
        PlatformInterface platform = (PlatformInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PlatformInterface.class}, (proxy, method, args) -> {
                    // The cast expects the first platform call to carry TunOptions first; any
                    // other call would end start with a different exception and fail assertThrows.
                    asked.add((TunOptions) args[0]);
                    throw new IllegalStateException("not prepared");
                });
        String config = "{\"inbounds\":[{\"type\":\"mixed\"},{\"type\":\"tun\",\"address\":[\"172.19.0.1/30\",\"fdfe::1/126\"],"
                + "\"mtu\":1400,\"auto_route\":true,\"route_exclude_address\":\"10.0.0.0/8\"}]}";

        assertThrows(IllegalStateException.class, () -> Libbox.newService(config, platform).start());

        TunOptions options = asked.get(0);
        assertEquals(1400, options.getMtu());
        assertTrue(options.getAutoRoute());
        RoutePrefixIterator addresses = options.getInet4Address();
        RoutePrefix address = addresses.next();
        assertEquals("172.19.0.1/30", address.address() + "/" + address.prefix());
        assertEquals(false, addresses.hasNext());
        // The config names no DNS server; the value comes from the /30 tun address as the next
        // host after 172.19.0.1.
        assertEquals("172.19.0.2", options.getDnsServerAddress().value);
        assertEquals("10.0.0.0", options.getInet4RouteExcludeAddress().next().address());
        assertEquals("0.0.0.0", options.getInet4RouteRange().next().address());
    }
}
