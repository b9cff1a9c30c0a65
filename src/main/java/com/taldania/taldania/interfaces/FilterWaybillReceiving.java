package com.taldania.taldania.interfaces;

/**
 * A waybill list page that reloads from page 1, e.g. after a scan changed a waybill.
 */
public interface FilterWaybillReceiving {
    void onLoad();
}
