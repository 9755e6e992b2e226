package app.billing;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Account extends
        com.google.protobuf.GeneratedMessageLite<
                Account,
                Account.AccountBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Account DEFAULT_INSTANCE;
    public static final int ACCOUNT_ID_FIELD_NUMBER = 1;
    public static final int DEVICES_FIELD_NUMBER = 7;
    public static final int DEVICE_LIMIT_FIELD_NUMBER = 26;
    public static final int DIIA_VERIFIED_FIELD_NUMBER = 22;
    public static final int EMAIL_CAN_BE_VERIFIED_FIELD_NUMBER = 14;
    public static final int EMAIL_FIELD_NUMBER = 3;
    public static final int EMAIL_VERIFIED_FIELD_NUMBER = 4;
    public static final int IS_EMAIL_SET_FIELD_NUMBER = 10;
    public static final int IS_PASSWORD_SET_FIELD_NUMBER = 12;
    public static final int LOCALE_FIELD_NUMBER = 25;
    public static final int MARKED_FOR_TERMINATION_FIELD_NUMBER = 20;
    public static final int NOTIFICATION_DATA_FIELD_NUMBER = 19;
    public static final int NOTIFICATION_ID_FIELD_NUMBER = 17;
    private static volatile com.google.protobuf.Parser<Account> PARSER;
    public static final int PAYLOAD_FIELD_NUMBER = 23;
    public static final int PAYMENT_DATA_FIELD_NUMBER = 15;
    public static final int REFERRAL_FIELD_NUMBER = 21;
    public static final int REGISTRATION_DATE_FIELD_NUMBER = 24;
    public static final int ROLE_FIELD_NUMBER = 27;
    public static final int STATE_FIELD_NUMBER = 9;
    public static final int SUBSCRIPTION_FIELD_NUMBER = 6;
    public static final int TYPE_FIELD_NUMBER = 8;
    public static final int USER_SETTINGS_FIELD_NUMBER = 13;
    public static final int VPN_USER_CREDENTIALS_FIELD_NUMBER = 11;
    private int deviceLimit_;
    private boolean diiaVerified_;
    private boolean emailCanBeVerified_;
    private boolean emailVerified_;
    private boolean isEmailSet_;
    private boolean isPasswordSet_;
    private boolean markedForTermination_;
    private NotificationData notificationData_;
    private PaymentData paymentData_;
    private ReferralInfo referral_;
    private com.google.protobuf.Timestamp registrationDate_;
    private int role_;
    private int state_;
    private Subscription subscription_;
    private int type_;
    private NewsletterPreference userSettings_;
    private VpnUserCredentials vpnUserCredentials_;
    private com.google.protobuf.MapFieldLite<String, String> payload_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private String accountId_ = "";
    private String email_ = "";
    private com.google.protobuf.Internal.ProtobufList<Device> devices_ =
            emptyProtobufList();
    private String notificationId_ = "";
    private String locale_ = "";

    public static final class PayloadEntryDefaults {

        public static final com.google.protobuf.MapEntryLite<String, String> payloadEntryDefault;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            payloadEntryDefault = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }
    }

    static {
        Account defaultInstance = new Account();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Account.class,
                defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // operation requested by the message runtime, selected by its ordinal
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "accountId_",
                        "email_",
                        "emailVerified_",
                        "subscription_",
                        "devices_",
                        Device.class,
                        "type_",
                        "state_",
                        "isEmailSet_",
                        "vpnUserCredentials_",
                        "isPasswordSet_",
                        "userSettings_",
                        "emailCanBeVerified_",
                        "paymentData_",
                        "notificationId_",
                        "notificationData_",
                        "markedForTermination_",
                        "referral_",
                        "diiaVerified_",
                        "payload_",
                        PayloadEntryDefaults.payloadEntryDefault,
                        "registrationDate_",
                        "locale_",
                        "deviceLimit_",
                        "role_",
                };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0017\u0000\u0000\u0001\u001b\u0017\u0001\u0001\u0000\u0001\u0208\u0003\u0208\u0004\u0007\u0006\u0009\u0007\u001b\u0008\u000c\u0009\u000c\n\u0007\u000b\u0009\u000c\u0007\r\u0009\u000e\u0007\u000f\u0009\u0011\u0208\u0013\u0009\u0014\u0007\u0015\u0009\u0016\u0007\u00172\u0018\u0009\u0019\u0208\u001a\u0004\u001b\u000c", objects);
            }
            case 3:
                return new Account();
            case 4:
                return new AccountBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<Account> parser = PARSER;
                if (parser == null) {
                    synchronized (Account.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Account>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getDeviceLimit() {
        return deviceLimit_;
    }

    public List<Device> getDevicesList() {
        return devices_;
    }

    public boolean getDiiaVerified() {
        return diiaVerified_;
    }

    public String getEmail() {
        return email_;
    }

    public Map<String, String> getPayloadMap() {
        return Collections.unmodifiableMap(
                payload_);
    }

    public boolean getEmailVerified() {
        return emailVerified_;
    }

    public boolean isEmailSet() {
        return isEmailSet_;
    }

    public ReferralInfo getReferral() {
        return referral_ == null ? ReferralInfo.defaultInstance() : referral_;
    }

    public com.google.protobuf.Timestamp getRegistrationDate() {
        return registrationDate_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : registrationDate_;
    }

    public Subscription getSubscription() {
        return subscription_ == null ? Subscription.getDefaultInstanceValue() : subscription_;
    }

    public NewsletterPreference getUserSettings() {
        return userSettings_ == null ? NewsletterPreference.getDefault() : userSettings_;
    }

    public Role getRole() {
        Role result = Role.forNumber(role_);
        return result == null ? Role.UNRECOGNIZED : result;
    }

    public AccountState getState() {
        AccountState result = AccountState.forNumber(state_);
        return result == null ? AccountState.UNRECOGNIZED : result;
    }

    public AccountType getType() {
        AccountType result = AccountType.forNumber(type_);
        return result == null ? AccountType.UNRECOGNIZED : result;
    }

    public VpnUserCredentials getVpnUserCredentials() {
        return vpnUserCredentials_ == null ? VpnUserCredentials.getDefaultInstance() : vpnUserCredentials_;
    }

    public String getAccountId() {
        return accountId_;
    }

    public static final class AccountBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<
            Account, AccountBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

        public AccountBuilder() {
            super(Account.defaultInstance());
        }
    }

    public static Account getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Account defaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
