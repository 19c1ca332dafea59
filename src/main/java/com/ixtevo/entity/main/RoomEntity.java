/*
 * Holds one final room id. It can only be made through Builder, since the constructor is private,
 * and a build with no roomId call gives 0.
 */
package com.ixtevo.entity.main;

public class RoomEntity {
    private final int roomId;

    private RoomEntity(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public static class Builder {
        private int roomId;

        public Builder roomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public RoomEntity build() {
            return new RoomEntity(roomId);
        }
    }
}
