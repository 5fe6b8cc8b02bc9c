// Stand-in for the renamed play-services GetServiceRequest parcel; GetServiceRequestCreator reads what
// writeToParcel writes.
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class GetServiceRequest extends eo {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();

    public final int version, serviceId, clientVersion;
    public final String callingPackage;
    public final IBinder accountAccessor;
    public final Scope[] scopes;
    public final Bundle extraArgs;
    public final Account account;
    public final Feature[] defaultFeatures, apiFeatures;
    public final boolean requestingTelemetry;

    public GetServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor,
            Scope[] scopes, Bundle extraArgs, Account account, Feature[] defaultFeatures, Feature[] apiFeatures,
            boolean requestingTelemetry) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountAccessor = accountAccessor;
        // Play services' GetServiceRequest replaces null scopes, extra arguments and feature
        // arrays with empty ones; this stub keeps each as given, null included.
        this.scopes = scopes;
        this.extraArgs = extraArgs;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.requestingTelemetry = requestingTelemetry;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = Preconditions.beginWrite(dest);
        Preconditions.writeInt(dest, 1, version);
        Preconditions.writeInt(dest, 2, serviceId);
        Preconditions.writeInt(dest, 3, clientVersion);
        Preconditions.writeString(dest, 4, callingPackage);
        Preconditions.writeIBinder(dest, 5, accountAccessor);
        Preconditions.writeTypedArray(dest, 6, scopes, flags, false);
        Preconditions.writeBundle(dest, 7, extraArgs, false);
        Preconditions.writeParcelable(dest, 8, account, flags);
        Preconditions.writeTypedArray(dest, 10, defaultFeatures, flags, false);
        Preconditions.writeTypedArray(dest, 11, apiFeatures, flags, false);
        Preconditions.writeInt(dest, 12, requestingTelemetry ? 1 : 0);
        Preconditions.finishWrite(dest, start);
    }
}
