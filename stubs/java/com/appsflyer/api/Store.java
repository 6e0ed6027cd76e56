/*
 * Plain stand-in for the AppsFlyer purchase connector's Store (the connector is not served here):
 * the store whose purchases it would watch.
 */
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
