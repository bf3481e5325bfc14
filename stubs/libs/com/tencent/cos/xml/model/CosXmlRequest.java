// Stand-in for the Tencent COS CosXmlRequest: the request handed back to result listeners.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
