// Stand-in for the Tencent COS CosXmlResult: the base of the results handed to result listeners.
package com.tencent.cos.xml.model;

public class CosXmlResult {
}
