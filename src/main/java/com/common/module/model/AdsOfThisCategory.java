/*
 * Holds one listed app's logo and name, which can only be read.
 */
package com.common.module.model;

public class AdsOfThisCategory {
    private String appLogo;
    private String appName;

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppName() {
        return appName;
    }
}
