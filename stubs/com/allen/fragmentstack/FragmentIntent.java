/*
 * Stand-in for the fragment stack library's launch request (not served by any registry): the
 * screen class to open, a launch flag and the screen's arguments, parcelable so that it travels
 * in an Intent. BaseActivity reads it to stack the screen.
 */
package com.allen.fragmentstack;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class FragmentIntent implements Parcelable {
    public final Class<?> cls;
    private int launchFlag;
    private final Bundle extras;

    public FragmentIntent(Class<?> cls) {
        this(cls, 0, new Bundle());
    }

    private FragmentIntent(Class<?> cls, int launchFlag, Bundle extras) {
        this.cls = cls;
        this.launchFlag = launchFlag;
        this.extras = extras;
    }

    public void setLaunchFlag(int launchFlag) {
        this.launchFlag = launchFlag;
    }

    public int getLaunchFlag() {
        return launchFlag;
    }

    public void putString(String key, String value) {
        extras.putString(key, value);
    }

    public void putBundle(String key, Bundle value) {
        extras.putBundle(key, value);
    }

    public String getString(String key) {
        return extras.getString(key);
    }

    public boolean getBoolean(String key) {
        return extras.getBoolean(key);
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cls.getName());
        dest.writeInt(launchFlag);
        dest.writeBundle(extras);
    }

    public static final Creator<FragmentIntent> CREATOR = new Creator<FragmentIntent>() {
        @Override
        public FragmentIntent createFromParcel(Parcel in) {
            try {
                return new FragmentIntent(Class.forName(in.readString()), in.readInt(), in.readBundle(FragmentIntent.class.getClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public FragmentIntent[] newArray(int size) {
            return new FragmentIntent[size];
        }
    };
}
