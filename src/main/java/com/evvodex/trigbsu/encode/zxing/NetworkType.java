package com.evvodex.trigbsu.encode.zxing;

/** Represents a type of network authentication, as used in Wi-Fi network configs. */
enum NetworkType {

  WEP,
  WPA,
  NO_PASSWORD;

  /**
   * Maps an intent string to a network type. Null means no password, and matching is exact and
   * case-sensitive.
   */
  static NetworkType forIntentValue(String networkTypeString) {
    if (networkTypeString == null) {
      return NO_PASSWORD;
    }
    if ("WPA".equals(networkTypeString)) {
      return WPA;
    }
    if ("WEP".equals(networkTypeString)) {
      return WEP;
    }
    if ("nopass".equals(networkTypeString)) {
      return NO_PASSWORD;
    }
    // Any other value, such as "wpa" in lower case, fails with the value as the message.
    throw new IllegalArgumentException(networkTypeString);
  }

}
