package com.taldania.taldania.interfaces;

/**
 * A list page that reloads from page 1 with the filter its activity collected: a date range and
 * two page-specific criteria.
 */
public interface Filter {
    void onSelectSureDay(String startTime, String endTime, String criterion1, String criterion2);
}
