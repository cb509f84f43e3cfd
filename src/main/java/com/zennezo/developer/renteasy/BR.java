/*
 * Declares binding resource ids; only _all, at id 0, exists.
 */
package com.zennezo.developer.renteasy;

public class BR {
  public static final int _all = 0;
}
