/*
 * Declares an empty class with no fields or methods.
 */
package com.callenix.peiwan.mvp.detail;

public class OrderPayUtils {
}
