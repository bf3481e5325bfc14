/*
 * Declares an empty class with only what Object provides.
 */
package com.norvinex.tc5.bean.kecheng;

public class QuerenDinddan {
}
