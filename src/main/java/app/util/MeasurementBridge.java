/*
 * Adapter that implements zzil by forwarding every call to a wrapped zzef. Arguments pass through
 * in the same order, and the delegate's result is returned as is. The interface and delegate
 * method names do not match one to one, so each method calls a differently named delegate method
 * (only zza and zzb share names). The pairings shown are the whole mapping and must be kept
 * exactly as written.
 */
package app.util;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements zzil {
    public final zzef delegate;

    /**
     * The delegate is stored with no null check, so a null zzef fails on the first forwarded call
     * rather than here.
     */
    public MeasurementBridge(zzef zzefVar) {
        this.delegate = zzefVar;
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final Object zzg(int i) {
        // The int index passes straight to zzi, and the Object it returns is handed back uncast.
        return this.delegate.zzi(i);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final String zzh() {
        // The four no-argument String getters zzh, zzi, zzj and zzk map in order to zzm, zzn, zzo
        // and zzp.
        return this.delegate.zzm();
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final List zzm(String str, String str2) {
        return this.delegate.zzq(str, str2);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final Map zzo(String str, String str2, boolean flag) {
        return this.delegate.zzr(str, str2, flag);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzp(String str) {
        // zzp and zzr both take one String, yet they reach different delegate methods, zzv and
        // zzx; swapping them changes which call runs.
        this.delegate.zzv(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzq(String str, String str2, Bundle bundle) {
        // zzq and zzs share the signature (String, String, Bundle) but forward to zzw and zzz
        // respectively.
        this.delegate.zzw(str, str2, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzr(String str) {
        this.delegate.zzx(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzz(str, str2, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzt(String str, String str2, Bundle bundle, long value) {
        // The long travels as the fourth argument, after the bundle, to zzA.
        this.delegate.zzA(str, str2, bundle, value);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzu(zzhg zzhgVar) {
        // zzu and zzx both take a zzhg but reach zzC and zzP, so the pairing matters even though
        // the argument types match.
        this.delegate.zzC(zzhgVar);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzw(zzhf zzhfVar) {
        this.delegate.zzK(zzhfVar);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzx(zzhg zzhgVar) {
        this.delegate.zzP(zzhgVar);
    }
}
