/*
 * Empty class with no fields or methods, so it carries no behavior.
 */
package com.callenix.app.hy;

public class DataBindingInfo {
}
