// Stand-in for the AppsFlyer purchase connector (com.appsflyer:purchase-connector), which no
// registry serves: the store a purchase client observes.
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
