/*
 * Holds one exam entry and implements Parcelable so it can be passed between Android components.
 */
package com.norvinex.tc5.bean.personal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 感兴趣的考试
 */

public class InterestedExam implements Parcelable {
    public int id;
    public int cid; //分类ID
    public int sid; //科目ID
    public int tid; //科类ID
    public String sName; //科目
    public String tName; //科类
    public long time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.cid);
        dest.writeInt(this.sid);
        dest.writeInt(this.tid);
        dest.writeString(this.sName);
        dest.writeString(this.tName);
        // time is written as a long to match the readLong call in the constructor.
        dest.writeLong(this.time);
    }

    public InterestedExam() {
    }

    protected InterestedExam(Parcel in) {
        this.id = in.readInt();
        this.cid = in.readInt();
        this.sid = in.readInt();
        this.tid = in.readInt();
        this.sName = in.readString();
        this.tName = in.readString();
        this.time = in.readLong();
    }

    /**
     * Android uses CREATOR to rebuild instances; newArray returns an array whose slots are all
     * null.
     */
    public static final Parcelable.Creator<InterestedExam> CREATOR = new Parcelable.Creator<InterestedExam>() {
        @Override
        public InterestedExam createFromParcel(Parcel source) {
            return new InterestedExam(source);
        }

        @Override
        public InterestedExam[] newArray(int size) {
            return new InterestedExam[size];
        }
    };
}
