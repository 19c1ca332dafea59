/*
 * Carries a room id and a bitmap through a Parcel; both are fixed when the object is built and
 * read back by the two getters. writeToParcel and the creator must keep the same field order, the
 * int and then the bitmap, or the bitmap is read from the wrong place.
 */
package com.live.xingchat.entity.net;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class RoomInfoEntity implements Parcelable {
    private final int roomId;
    private final Bitmap loadBitmap;

    public RoomInfoEntity(int roomId, Bitmap loadBitmap) {
        this.roomId = roomId;
        this.loadBitmap = loadBitmap;
    }

    public int getRoomId() {
        return roomId;
    }

    public Bitmap getLoadBitmap() {
        return loadBitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(roomId);
        dest.writeParcelable(loadBitmap, flags);
    }

    public static final Creator<RoomInfoEntity> CREATOR = new Creator<RoomInfoEntity>() {
        @Override
        public RoomInfoEntity createFromParcel(Parcel in) {
            // The bitmap is read with the Bitmap class loader, and it comes back null if null was
            // written.
            return new RoomInfoEntity(in.readInt(), in.readParcelable(Bitmap.class.getClassLoader()));
        }

        @Override
        public RoomInfoEntity[] newArray(int size) {
            return new RoomInfoEntity[size];
        }
    };
}
