package com.norvinex.tc5.bean.kecheng;

/**
 * The reply of ZiXun/LoadZiXunDetail; the page itself is shown from its html, so no code reads
 * its fields.
 */
public class ZiXunDetail {
}
