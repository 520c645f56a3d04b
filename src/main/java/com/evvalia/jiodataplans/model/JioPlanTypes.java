package com.evvalia.jiodataplans.model;

/**
 * Recharge categories; each name is a top-level key of the plans JSON.
 */
public enum JioPlanTypes {
    ALL_PLANS, CRICKET, DATA_VOUCHER, JIO_PHONE, ISD, TOP_UP
}
