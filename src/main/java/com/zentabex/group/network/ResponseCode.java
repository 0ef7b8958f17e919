/*
 * Integer result codes. RestCallback compares the server's result code with SUCCESS and
 * EXPIRE_TOKEN, and the callbacks create the negative codes locally for failures.
 */
package com.zentabex.group.network;

public class ResponseCode {

  public static final int EMPTY_LIST = 0;
  public static final int SUCCESS = 1;
  public static final int ERROR = 9;
  public static final int NETWORK_FAIL = -101;
  public static final int CONNECTION_FAIL = -102;
  public static final int UNKNOWN_ERROR = -103;


  public static final int EXPIRE_TOKEN = 3;

}
