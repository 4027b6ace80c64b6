/*
 * A class with no fields or methods.
 */
package com.elredex.youtu.modle.bean;

public class MySendCompanion {
}
