/*
 * Decodes binder transactions for the measurement service and sends each one to the matching
 * AppMeasurementService method. For each transaction code, onTransact reads arguments from the
 * request parcel in a fixed order and calls ParcelHelper.checkConsumed on it. It then casts this
 * stub to AppMeasurementService and either calls the method directly or wraps the work in a task
 * for runOnWorker or runImmediately. Any result goes into the reply after writeNoException, so the
 * caller must read the reply in that same order. Codes without a case make onTransact return
 * false.
 */
package app.async;

import android.os.Bundle;
import android.os.Parcel;

import analytics.ParcelHelper;
import analytics.BaseBinder;
import tasks.ServiceTask;
import app.vpn.ServiceRunnable;
import tasks.ServiceAction;
import common.Checks;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class MeasurementServiceStub extends BaseBinder implements MeasurementServiceInterface {
    public MeasurementServiceStub() {
        // Passes the interface descriptor string to the base class.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean onTransact(int i10, Parcel parcel, Parcel parcel2) {
        // i10 is the transaction code, parcel holds the request and parcel2 receives the reply.
        // Every case casts this to AppMeasurementService, so a subclass of any other type fails
        // with a ClassCastException on its first handled transaction.
        switch (i10) {
            case 1:
                // Arguments are read in exactly the order the sender wrote them, the event first
                // and then the app metadata. Reordering these reads would misparse every field
                // after the first.
                EventParcel eventParcel = (EventParcel) ParcelHelper.readTyped(parcel, EventParcel.CREATOR);
                AppMetadata appMetadata = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                AppMeasurementService appMeasurementService = (AppMeasurementService) this;
                appMeasurementService.logEvent(eventParcel, appMetadata);
                // The empty exception header alone marks success, because this code returns no
                // value.
                parcel2.writeNoException();
                break;
            case 2:
                UserAttributeParcel userAttributeParcel = (UserAttributeParcel) ParcelHelper.readTyped(parcel, UserAttributeParcel.CREATOR);
                AppMetadata appMetadata2 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                AppMeasurementService appMeasurementService2 = (AppMeasurementService) this;
                // A null user attribute is rejected here, before the metadata check and before any
                // task is queued.
                Objects.requireNonNull(userAttributeParcel, "null reference");
                appMeasurementService2.checkAppMetadata(appMetadata2);
                // The work runs as a UserPropertyTask through runOnWorker, and no result value is
                // written to the reply.
                appMeasurementService2.runOnWorker(new UserPropertyTask(appMeasurementService2, userAttributeParcel, appMetadata2));
                parcel2.writeNoException();
                break;
            case 4:
                AppMetadata appMetadata3 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                AppMeasurementService appMeasurementService3 = (AppMeasurementService) this;
                appMeasurementService3.checkAppMetadata(appMetadata3);
                // Follows the same pattern with a ServiceRunnable of kind 1: the metadata is
                // checked, the task is handed over, and the reply carries no value.
                appMeasurementService3.runOnWorker(new ServiceRunnable(appMeasurementService3, appMetadata3, 1));
                parcel2.writeNoException();
                break;
            case 5:
                EventParcel eventParcel2 = (EventParcel) ParcelHelper.readTyped(parcel, EventParcel.CREATOR);
                // Two strings follow the event parcel and are passed unchanged to logEventForApp.
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                ParcelHelper.checkConsumed(parcel);
                ((AppMeasurementService) this).logEventForApp(eventParcel2, readString, readString2);
                parcel2.writeNoException();
                break;
            case 6:
                AppMetadata appMetadata4 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                AppMeasurementService appMeasurementService4 = (AppMeasurementService) this;
                appMeasurementService4.checkAppMetadata(appMetadata4);
                appMeasurementService4.runOnWorker(new ServiceAction(appMeasurementService4, appMetadata4, 1));
                parcel2.writeNoException();
                break;
            case 7:
                AppMetadata appMetadata5 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                // A nonzero int means true, and this flag decides below whether reserved property
                // names are included.
                boolean z10 = parcel.readInt() != 0;
                ParcelHelper.checkConsumed(parcel);
                AppMeasurementService appMeasurementService5 = (AppMeasurementService) this;
                appMeasurementService5.checkAppMetadata(appMetadata5);
                String str = appMetadata5.appId;
                Checks.checkNotNull(str);
                // The property lookup is submitted to the scheduler, and this thread blocks on
                // get() until the lookup finishes. The cast requires submit to return a
                // FutureTask.
                Future u10 = appMeasurementService5.helper.scheduler().submit(new UserPropertiesCall(appMeasurementService5, str));
                // This stays null if the lookup fails, so the reply then holds a null list rather
                // than an empty one.
                ArrayList arrayList = null;
                try {
                    List<UserPropertyRecord> list = (List) ((FutureTask) u10).get();
                    // The capacity is the unfiltered size, which is an upper bound because
                    // filtering can drop records. For example, three records with one reserved
                    // name and z10 false yield two parcels.
                    arrayList = new ArrayList(list.size());
                    for (UserPropertyRecord record : list) {
                        // Reserved properties are only returned when explicitly requested
                        if (z10 || !NameUtils.isReservedName(record.name)) {
                            arrayList.add(new UserAttributeParcel(record));
                        }
                    }
                } catch (InterruptedException | ExecutionException e10) {
                    // An interrupted or failed lookup is logged with the app id passed through
                    // Logger.safeAppId and is not rethrown, so the reply still reports success.
                    Logger k10 = appMeasurementService5.helper.logger();
                    k10.error.logArgs("Failed to get user properties. appId", Logger.safeAppId(appMetadata5.appId), e10);
                }
                parcel2.writeNoException();
                // writeTypedList writes a length of -1 for a null list, which the reader decodes
                // back to null.
                parcel2.writeTypedList(arrayList);
                break;
            case 9:
                EventParcel eventParcel3 = (EventParcel) ParcelHelper.readTyped(parcel, EventParcel.CREATOR);
                String readString3 = parcel.readString();
                ParcelHelper.checkConsumed(parcel);
                // The returned byte array goes straight into the reply, and a null array is
                // written as length -1.
                byte[] eventBytes = ((AppMeasurementService) this).getEventBytes(eventParcel3, readString3);
                parcel2.writeNoException();
                parcel2.writeByteArray(eventBytes);
                break;
            case 10:
                // The long comes before the three strings in the request, and all four go to
                // setCurrentScreen in that order.
                long readLong = parcel.readLong();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                ParcelHelper.checkConsumed(parcel);
                ((AppMeasurementService) this).setCurrentScreen(readLong, readString4, readString5, readString6);
                parcel2.writeNoException();
                break;
            case 11:
                AppMetadata appMetadata6 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                String z11 = ((AppMeasurementService) this).getAppInstanceId(appMetadata6);
                parcel2.writeNoException();
                // The app instance id is written as a plain string, which may be null.
                parcel2.writeString(z11);
                break;
            case 12:
                ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) ParcelHelper.readTyped(parcel, ConditionalUserProperty.CREATOR);
                AppMetadata appMetadata7 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                ((AppMeasurementService) this).setConditionalProperty(conditionalUserProperty, appMetadata7);
                parcel2.writeNoException();
                break;
            case 13:
                ConditionalUserProperty conditionalUserProperty2 = (ConditionalUserProperty) ParcelHelper.readTyped(parcel, ConditionalUserProperty.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                ((AppMeasurementService) this).putConditionalProperty(conditionalUserProperty2);
                parcel2.writeNoException();
                break;
            case 14:
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                ClassLoader classLoader = ParcelHelper.classLoader;
                // Booleans travel as ints, and any nonzero value reads as true. The two strings
                // come before it and the app metadata comes after it.
                boolean z12 = parcel.readInt() != 0;
                AppMetadata appMetadata8 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                List b02 = ((AppMeasurementService) this).getUserProperties(readString7, readString8, z12, appMetadata8);
                parcel2.writeNoException();
                parcel2.writeTypedList(b02);
                break;
            case 15:
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                ClassLoader classLoader2 = ParcelHelper.classLoader;
                // Here the flag follows three strings, and no app metadata is read.
                boolean z13 = parcel.readInt() != 0;
                ParcelHelper.checkConsumed(parcel);
                List o10 = ((AppMeasurementService) this).getUserPropertiesForApp(readString9, readString10, readString11, z13);
                parcel2.writeNoException();
                parcel2.writeTypedList(o10);
                break;
            case 16:
                String readString12 = parcel.readString();
                String readString13 = parcel.readString();
                AppMetadata appMetadata9 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                List conditionalProperties = ((AppMeasurementService) this).getConditionalProperties(readString12, readString13, appMetadata9);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionalProperties);
                break;
            case 17:
                String readString14 = parcel.readString();
                String readString15 = parcel.readString();
                String readString16 = parcel.readString();
                ParcelHelper.checkConsumed(parcel);
                // Unlike code 16, this variant reads three strings and no app metadata.
                List y10 = ((AppMeasurementService) this).getConditionalPropertiesForApp(readString14, readString15, readString16);
                parcel2.writeNoException();
                parcel2.writeTypedList(y10);
                break;
            case 18:
                AppMetadata appMetadata10 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                AppMeasurementService appMeasurementService6 = (AppMeasurementService) this;
                // Unlike most codes, this one only requires a non-empty app id. It runs
                // checkCaller(appId, false) instead of checkAppMetadata before the AppDataTask is
                // handed to runOnWorker.
                Checks.checkNotEmpty(appMetadata10.appId);
                appMeasurementService6.checkCaller(appMetadata10.appId, false);
                appMeasurementService6.runOnWorker(new AppDataTask(appMeasurementService6, appMetadata10));
                parcel2.writeNoException();
                break;
            case 19:
                // The bundle is read before the app metadata, the reverse of code 24.
                Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                AppMetadata appMetadata11 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                AppMeasurementService appMeasurementService7 = (AppMeasurementService) this;
                appMeasurementService7.checkAppMetadata(appMetadata11);
                String str2 = appMetadata11.appId;
                Checks.checkNotNull(str2);
                // Only the checked app id and the bundle are handed to DefaultParamsTask, not the
                // whole metadata.
                appMeasurementService7.runOnWorker(new DefaultParamsTask(appMeasurementService7, str2, bundle));
                parcel2.writeNoException();
                break;
            case 20:
                AppMetadata appMetadata12 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                AppMeasurementService appMeasurementService8 = (AppMeasurementService) this;
                // Codes 20, 25 and 26 require a non-empty app id and a non-null secondaryId, and
                // they use runImmediately instead of runOnWorker.
                Checks.checkNotEmpty(appMetadata12.appId);
                Checks.checkNotNull(appMetadata12.secondaryId);
                appMeasurementService8.runImmediately(new WorkerTask(appMeasurementService8, appMetadata12, 0));
                parcel2.writeNoException();
                break;
            case 21:
                AppMetadata appMetadata13 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                EventParcelable t10 = ((AppMeasurementService) this).getEventParcelable(appMetadata13);
                parcel2.writeNoException();
                // The optional result is framed by a presence int. The int is 0 for null with
                // nothing after it, or 1 followed by the object written with flag 1, which is
                // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                if (t10 == null) {
                    parcel2.writeInt(0);
                    break;
                } else {
                    parcel2.writeInt(1);
                    t10.writeToParcel(parcel2, 1);
                    break;
                }
            case 24:
                AppMetadata appMetadata14 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                // Here the app metadata comes before the bundle.
                Bundle bundle2 = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                List r10 = ((AppMeasurementService) this).queryList(appMetadata14, bundle2);
                parcel2.writeNoException();
                parcel2.writeTypedList(r10);
                break;
            case 25:
                AppMetadata appMetadata15 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                AppMeasurementService appMeasurementService9 = (AppMeasurementService) this;
                Checks.checkNotEmpty(appMetadata15.appId);
                Checks.checkNotNull(appMetadata15.secondaryId);
                appMeasurementService9.runImmediately(new ServiceTask(appMeasurementService9, appMetadata15, 1));
                parcel2.writeNoException();
                break;
            case 26:
                AppMetadata appMetadata16 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                AppMeasurementService appMeasurementService10 = (AppMeasurementService) this;
                Checks.checkNotEmpty(appMetadata16.appId);
                Checks.checkNotNull(appMetadata16.secondaryId);
                appMeasurementService10.runImmediately(new AppWorkerTask(appMeasurementService10, appMetadata16));
                parcel2.writeNoException();
                break;
            default:
                // Unhandled codes, such as 3, 8, 22 and 23, return false and write nothing to the
                // reply.
                return false;
        }
        // Each handled code ends here and reports the transaction as handled.
        return true;
    }
}
