/*
 * Parcelable holder for a province id and name. writeToParcel flattens it, and CREATOR rebuilds it
 * through the Parcel constructor so Android can pass it between components.
 */
package com.norvinex.tc5.bean.route;

import android.os.Parcel;
import android.os.Parcelable;

public class Province implements Parcelable
{
	public  int id;
	public String Province;
	public boolean pinyin;
	

	@Override
	public int describeContents()
	{
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags)
{
		// The write order, id then name, must match the reads in the Parcel constructor. Only
		// these two fields go into the parcel.
		dest.writeInt(this.id);
		dest.writeString(this.Province);
}
	public Province()
	{
	}
	public Province(int id, String province)
	{
		this.id = id;
		Province = province;
	}
	protected Province(Parcel in)
	{
		this.id = in.readInt();
		this.Province = in.readString();
	}
	public static final Creator<Province> CREATOR = new Creator<Province>()
	{
		@Override
		public Province createFromParcel(Parcel source)
{
			return new Province(source);
		}

		@Override
		public Province[] newArray(int size)
		{
			return new Province[size];
		}
	};

}
