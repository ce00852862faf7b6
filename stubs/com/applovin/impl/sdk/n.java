package com.applovin.impl.sdk;

/**
 * Stand-in for AppLovin's SDK core object (the vendor build's obfuscated {@code n}; AppLovin is not
 * served). The stand-in SDK loads no ad, so no full-screen ad ever holds one.
 */
public class n {
}
