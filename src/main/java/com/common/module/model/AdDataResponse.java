/*
 * Holds the ad server's reply. BaseActivity saves it as JSON and only checks whether changeStatus
 * is null.
 */
package com.common.module.model;

/**
 * The ad server's answer for this app; changeStatus is present only when the server flags a change.
 */
public class AdDataResponse {
    private ChangeStatus changeStatus;

    public ChangeStatus getChangeStatus() {
        return changeStatus;
    }
}
