package com.taldania.taldania.interfaces;

/**
 * An order list page that reloads from page 1 with the filter its activity collected: a date
 * range and four page-specific criteria.
 */
public interface FilterOrder {
    void onSelectSureDay(String startTime, String endTime, String criterion1, String criterion2,
                         String criterion3, String criterion4);
}
