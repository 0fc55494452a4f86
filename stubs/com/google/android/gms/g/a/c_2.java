package com.google.android.gms.g.a;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.c.a.j;

/**
 * Stand-in for the Play services parcelable that k writes and builds: a version, an account,
 * entries and a string.
 */
public class c_2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new k();

    final int a;
    private final Account account;
    private final j[] entries;
    private final String value;

    c_2(int a, Account account, j[] entries, String value) {
        this.a = a;
        this.account = account;
        this.entries = entries;
        this.value = value;
    }

    public Account a() {
        return account;
    }

    public j[] b() {
        return entries;
    }

    public String c() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        k.a(this, out, flags);
    }
}
