package com.common.module.model;

/**
 * The consent server's reply to a posted choice; the app reads none of it.
 */
public class ConsentResponse {
}
