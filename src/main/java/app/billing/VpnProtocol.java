/*
 * Maps enum constants to fixed integers and back as a protobuf lite enum: each constructor stores
 * its number, getNumber returns it, and forNumber turns an integer into its constant.
 */
package app.billing;

public enum VpnProtocol implements com.google.protobuf.Internal.EnumLite {
    Protocol_OpenVPN_UDP(0),
    Protocol_OpenVPN_TCP(1),
    Protocol_IKEv2(2),
    Protocol_WireGuard(3),
    Protocol_GRPC(4),
    Protocol_LocalDNS(5),
    Protocol_CustomDNSConfigurations(6),
    Protocol_L2TPOverIPSEC(7),
    Protocol_IKEv1(8),
    Protocol_Hysteria(9),
    Protocol_Hysteria2(10),
    /**
     * forNumber never maps any integer to UNRECOGNIZED and getNumber throws for it, so its -1 can
     * be read only through the public number field.
     */
    UNRECOGNIZED(-1);

    

    public final int number;

    VpnProtocol(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return number;
    }

    public static VpnProtocol forNumber(int value) {
        switch (value) {
            case 0: return Protocol_OpenVPN_UDP;
            case 1: return Protocol_OpenVPN_TCP;
            case 2: return Protocol_IKEv2;
            case 3: return Protocol_WireGuard;
            case 4: return Protocol_GRPC;
            case 5: return Protocol_LocalDNS;
            case 6: return Protocol_CustomDNSConfigurations;
            case 7: return Protocol_L2TPOverIPSEC;
            case 8: return Protocol_IKEv1;
            case 9: return Protocol_Hysteria;
            case 10: return Protocol_Hysteria2;
            // Any value outside 0 to 10, including -1, gives null rather than UNRECOGNIZED, so
            // callers must check for null.
            default: return null;
        }
    }

}
