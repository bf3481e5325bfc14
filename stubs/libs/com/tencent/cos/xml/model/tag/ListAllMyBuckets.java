// Stand-in for the Tencent COS ListAllMyBuckets: the bucket list, read from the COS host's JSON
// reply {"Buckets":[{"Name":..,"Location":..,"CreateDate":..}]}; the app reads no bucket field.
package com.tencent.cos.xml.model.tag;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListAllMyBuckets {

    @SerializedName("Buckets")
    public List<Bucket> buckets = new ArrayList<>();

    public static class Bucket {
    }
}
