/*
 * Carries one notification message and implements Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order and with the same types. CREATOR rebuilds instances by calling that constructor.
 */
package com.norvinex.tc5.bean.notify;

import android.os.Parcel;
import android.os.Parcelable;

public class NewNotifyMsg implements Parcelable {
    public int msgid;
    public int type;
    public int send_userid;//发送者id
    public String title;
    public String des;
    public long time;
    public int isRead;//是否已读

    /**
     * isSelected is written to the Parcel as well, so a selection state survives the trip.
     */
    public boolean isSelected;  //是否选中

    @Override
    public int describeContents() {
        // Returning zero means the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msgid);
        dest.writeInt(this.type);
        dest.writeInt(this.send_userid);
        dest.writeString(this.title);
        dest.writeString(this.des);
        dest.writeLong(this.time);
        dest.writeInt(this.isRead);
        // The boolean is written as one byte, 1 for true and 0 for false, and the constructor
        // turns any nonzero byte back into true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public NewNotifyMsg() {
    }

    protected NewNotifyMsg(Parcel in) {
        this.msgid = in.readInt();
        this.type = in.readInt();
        this.send_userid = in.readInt();
        this.title = in.readString();
        this.des = in.readString();
        this.time = in.readLong();
        this.isRead = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewNotifyMsg> CREATOR = new Parcelable.Creator<NewNotifyMsg>() {
        @Override
        public NewNotifyMsg createFromParcel(Parcel source) {
            return new NewNotifyMsg(source);
        }

        @Override
        public NewNotifyMsg[] newArray(int size) {
            return new NewNotifyMsg[size];
        }
    };
}
