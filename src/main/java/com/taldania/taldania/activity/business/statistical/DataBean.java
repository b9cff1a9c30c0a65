/*
 * Plain holder for one page of report results: the page count, the current page number, the whole
 * report's row count and that page's rows.
 */
package com.taldania.taldania.activity.business.statistical;

import java.util.List;

public class DataBean {

    /**
     * Number of pages in the report. The activity uses it as the bound for its last-page and
     * next-page buttons.
     */
    private int gridPage;
    /**
     * The page the server returned, which the activity writes into the page number field.
     */
    private int pageNumber;
    /** Row count of the whole report. */
    private int count;
    /**
     * May be null or empty. The activity checks both cases before filling its table.
     */
    private List<CRDataBean> data;



    public int getGridPage() {
        return gridPage;
    }

    public void setGridPage(int gridPage) {
        this.gridPage = gridPage;
    }

    public int getCount() {
        return count;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public List<CRDataBean> getData() {
        return data;
    }

    public void setData(List<CRDataBean> data) {
        this.data = data;
    }

}
